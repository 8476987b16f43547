// Stand-in for okhttp's http2 ErrorCode (shrunk name y7.b_2) with its wire codes.
package y7;

public enum b_2 {
    NO_ERROR(0), PROTOCOL_ERROR(1), INTERNAL_ERROR(2), CANCEL(8);

    public final int a;

    b_2(int a) {
        this.a = a;
    }
}
