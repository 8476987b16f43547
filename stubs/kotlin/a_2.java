// Stand-in for kotlin's ResultKt under its shrunk name (kotlin.a_2): b = throwOnFailure.
package kotlin;

public final class a_2 {
    private a_2() {
    }

    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
