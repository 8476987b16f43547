// Stand-in for Play Services' queued Task listener (shrunk name j4.i_2): runs a success or a
// failure listener on its executor once the task has its outcome.
package j4;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class i_2 {
    private final Executor executor;
    private final OnSuccessListener success;
    private final OnFailureListener failure;

    public i_2(Executor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.success = listener;
        this.failure = null;
    }

    public i_2(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.success = null;
        this.failure = listener;
    }

    public void run(Task task) {
        if (task.error == null && success != null) {
            executor.execute(() -> success.onSuccess(task.result));
        } else if (task.error != null && failure != null) {
            executor.execute(() -> failure.onFailure(task.error));
        }
    }
}
