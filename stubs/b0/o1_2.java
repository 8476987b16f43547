// Stand-in for CameraX's ImageProxy (shrunk name b0.o1_2): d() = the planes, each with c() = its
// buffer and its row and pixel strides; close() releases the image.
package b0;

import java.nio.ByteBuffer;

public interface o1_2 extends AutoCloseable {
    Plane[] d();

    @Override
    void close();

    interface Plane {
        ByteBuffer c();

        int getRowStride();

        int getPixelStride();
    }
}
