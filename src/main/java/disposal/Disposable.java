package disposal;

/** Something whose resources are let go by release(). */
public interface Disposable {
    void release();
}
