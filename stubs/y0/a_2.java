// Stand-in for CameraX's AudioSpec (shrunk name y0.a_2); the resolvers here only null-check it.
package y0;

public final class a_2 {
}
