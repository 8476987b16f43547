// Stand-in for AndroidX core's font-failure Runnable (plain name fontfailures.FailureTask): tells
// the callback the request failed with reason.
package fontfailures;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

public class FailureTask implements Runnable {
    private final FontRequestCallback callback;
    private final int reason;

    public FailureTask(FontRequestCallback callback, int reason) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
