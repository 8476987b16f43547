// Stand-in for Guava's FutureCallback (plain name futures.ServiceCallback): onSuccess = the
// future's value, onFailure = its failure.
package futures;

public interface ServiceCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
