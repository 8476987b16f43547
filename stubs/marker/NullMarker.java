// Stand-in for kotlinx's NullSurrogateKt (shrunk name marker.NullMarker): NULL stands for null in
// a state flow.
package marker;

public final class NullMarker {
    public static final symbol.Symbol NULL = new symbol.Symbol("NULL");

    private NullMarker() {
    }
}
