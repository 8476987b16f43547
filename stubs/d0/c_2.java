// Stand-in for CameraX's feature group (shrunk name d0.c_2): the features a session asks for.
package d0;

public interface c_2 {
}
