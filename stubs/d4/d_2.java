// Stand-in for Play Services' fused location client (shrunk name d4.d_2): c runs an API call as a
// Task (the last-location call answers lastLocation, null when none is known), e = request
// location updates, d = remove them. j = the location Api the client is built for.
package d4;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import java.util.LinkedHashMap;
import java.util.Map;

public class d_2 {
    public static final Object j = new Object();

    public final Context context;
    public Location lastLocation;
    /** The callbacks that receive updates, with their requests. */
    public final Map<g4.b_2, LocationRequest> updates = new LinkedHashMap<>();

    public d_2(Context context, Object api, r3.b_2 options, r3.g_2 settings) {
        this.context = context;
    }

    public j4.Task c(int kind, h2.a_2.Call call) {
        j4.Task task = new j4.Task();
        task.setResult(lastLocation);
        return task;
    }

    public void e(LocationRequest request, g4.b_2 callback, Looper looper) {
        updates.put(callback, request);
    }

    public void d(g4.b_2 callback) {
        updates.remove(callback);
    }
}
