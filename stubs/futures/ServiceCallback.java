// Stand-in for CameraX's FutureCallback, its copy of Guava's (plain name futures.ServiceCallback;
// m0.c_2 stands for the same type): onSuccess = the future's value, onFailure = its failure.
package futures;

public interface ServiceCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
