// Stand-in for Play Services' GoogleApiAvailabilityLight (plain name services.StreamLoader):
// checkAvailability = the same check as GoogleApiAvailability (q3.d_2.g.b).
package services;

import android.content.Context;

public class StreamLoader {
    public static final StreamLoader instance = new StreamLoader();

    public int checkAvailability(Context context, int minVersion) {
        return q3.d_2.g.b(context, minVersion);
    }
}
