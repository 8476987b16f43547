package org.maplibre.android.log;

/**
 * Stand-in for MapLibre's LoggerDefinition. Its methods keep their shrunk letters: the two-argument
 * b, d, e, f and j and the three-argument a, c, g, h and i are its log levels (which is which the
 * code does not show), and e is the error one, as in MapLibre.
 */
public interface LoggerDefinition {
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
