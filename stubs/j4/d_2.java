// Stand-in for Play Services' OnSuccessListener (shrunk name j4.d_2).
package j4;

public interface d_2 {
    void onSuccess(Object result);
}
