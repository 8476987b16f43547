package t8;

/**
 * Stand-in for MapLibre's LoggerDefinition under its shrunk name. The two-argument methods b, d,
 * e, f and j and the three-argument ones a, c, g, h and i are its log levels; e is the error one.
 */
public interface b_2 {
    void a(String tag, String message, Throwable th);

    void b(String tag, String message);

    void c(String tag, String message, Throwable th);

    void d(String tag, String message);

    void e(String tag, String message);

    void f(String tag, String message);

    void g(String tag, String message, Throwable th);

    void h(String tag, String message, Throwable th);

    void i(String tag, String message, Throwable th);

    void j(String tag, String message);
}
