// Stand-in for Play Services' status listener (shrunk name listener.ResponseListener): the
// service's answer to a remote call.
package listener;

public interface ResponseListener {
    void onResult(int statusCode, String message);
}
