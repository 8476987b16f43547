// Stand-in for Play Services' status callback binder (shrunk name remote.CallbackStub): the
// service answers with transaction 1 carrying a status code and message, which reach the listener.
package remote;

import android.os.Binder;
import android.os.Parcel;

public class CallbackStub extends Binder {
    private final listener.ResponseListener listener;

    public CallbackStub(int kind, listener.ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        listener.onResult(data.readInt(), data.readString());
        return true;
    }
}
