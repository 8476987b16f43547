// Stand-in for Play Services' Preconditions.checkNotNull (plain name client.NullChecks).
package client;

public final class NullChecks {
    private NullChecks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
