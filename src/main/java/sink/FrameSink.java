package sink;

/** Takes the encoded frames pushed to it, in order. */
public interface FrameSink {
    void push(Object frame);
}
