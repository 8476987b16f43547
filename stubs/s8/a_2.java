// Stand-in for MapLibre's LocationEngineCallback (shrunk name s8.a_2): b = onSuccess, here with the
// list of locations that MapLibre's LocationEngineResult carries, c = onFailure.
package s8;

public interface a_2 {
    void b(Object result);

    void c(Exception error);
}
