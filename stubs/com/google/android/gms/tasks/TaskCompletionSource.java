// Stand-in for Play Services' TaskCompletionSource: trySetException completes its task with the
// error, once, and tells the task's completion listeners.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    private final Task task = new Task();

    public Task getTask() {
        return task;
    }

    public void trySetException(Exception error) {
        if (task.error == null) {
            task.error = error;
            for (OnCompleteListener listener : task.listeners) {
                listener.onComplete(task);
            }
        }
    }
}
