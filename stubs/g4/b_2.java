// Stand-in for Play Services' LocationCallback (shrunk name g4.b_2): the client hands it the
// locations of each update.
package g4;

import android.location.Location;

import java.util.List;

public abstract class b_2 {
    public abstract void onLocationResult(List<Location> locations);
}
