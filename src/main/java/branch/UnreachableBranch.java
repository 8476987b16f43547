package branch;

/** Throws for a case a kind switch cannot reach (Kotlin's NoWhenBranchMatchedException). */
public final class UnreachableBranch {
    private UnreachableBranch() {
    }

    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
