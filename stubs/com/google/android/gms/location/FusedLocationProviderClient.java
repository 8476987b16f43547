// Stand-in for Play Services' fused location client: c runs an API call as a Task (the
// last-location call answers lastLocation, null when none is known), requestLocationUpdates and
// removeLocationUpdates. j = the location Api the client is built for.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

import java.util.LinkedHashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    public static final Object j = new Object();

    public final Context context;
    public Location lastLocation;
    /** The callbacks that receive updates, with their requests. */
    public final Map<LocationCallback, LocationRequest> updates = new LinkedHashMap<>();

    public FusedLocationProviderClient(Context context, Object api, Api.ApiOptions options, GoogleApi.Settings settings) {
        this.context = context;
    }

    public Task c(int kind, h2.a_2.Call call) {
        Task task = new Task();
        task.setResult(lastLocation);
        return task;
    }

    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        updates.put(callback, request);
    }

    public void removeLocationUpdates(LocationCallback callback) {
        updates.remove(callback);
    }
}
