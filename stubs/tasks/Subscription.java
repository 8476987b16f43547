// Stand-in for Play Services' TaskCompletionSource (plain name tasks.Subscription): fail completes
// its task with the error, once, and tells the task's completion listeners.
package tasks;

public class Subscription {
    public final Subscriber task = new Subscriber();

    public void fail(Exception error) {
        if (task.error == null) {
            task.error = error;
            for (FutureListener listener : task.listeners) {
                listener.removeListener(task);
            }
        }
    }
}
