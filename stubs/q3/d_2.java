// Stand-in for Play Services' GoogleApiAvailability (shrunk name q3.d_2): g = the instance;
// b = isGooglePlayServicesAvailable: 0 when the Play Services package is installed at the given
// version or later, 1 when it is missing, 2 when it is older.
package q3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class d_2 {
    public static d_2 g = new d_2();

    public int b(Context context, int minVersion) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return info.getLongVersionCode() >= minVersion ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
