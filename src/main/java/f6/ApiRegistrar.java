package f6;

/**
 * What the camera plugin's host APIs share: a() is the codec of their channels.
 */
public class ApiRegistrar {
    private final a6.m_2 codec;

    public ApiRegistrar(a6.m_2 codec) {
        this.codec = codec;
    }

    public a6.m_2 a() {
        return codec;
    }
}
