// Stand-in for Play Services' OnFailureListener (shrunk name j4.c_2).
package j4;

public interface c_2 {
    void onFailure(Exception error);
}
