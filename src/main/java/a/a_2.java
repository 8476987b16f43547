package a;

/**
 * Picks among supported values.
 */
public final class a_2 {
    private a_2() {
    }

    /** The value of supported nearest to wanted; the first one on a tie. */
    public static int C(int[] supported, int wanted) {
        int nearest = supported[0];
        for (int value : supported) {
            if (Math.abs(value - wanted) < Math.abs(nearest - wanted)) {
                nearest = value;
            }
        }
        return nearest;
    }
}
