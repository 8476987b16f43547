// Stand-in for Play Services' OnCompleteListener: onComplete = the task completed (the pending
// results use it to take the task's source out of the owner's map).
package com.google.android.gms.tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
