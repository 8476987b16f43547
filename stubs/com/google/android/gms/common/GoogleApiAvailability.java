// Stand-in for Play Services' GoogleApiAvailability: g = the instance; isGooglePlayServicesAvailable
// gives 0 when the Play Services package is installed at the given version or later, 1 when it is
// missing, 2 when it is older.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class GoogleApiAvailability {
    public static GoogleApiAvailability g = new GoogleApiAvailability();

    public int isGooglePlayServicesAvailable(Context context, int minVersion) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return info.getLongVersionCode() >= minVersion ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
