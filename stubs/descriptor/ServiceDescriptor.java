// Stand-in for Play Services' request parcelable (shrunk name descriptor.ServiceDescriptor; also
// the ServiceArgs the remote call keeps, report 7 §4): a request named by its value.
package descriptor;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceDescriptor implements Parcelable {
    public final String value;

    public ServiceDescriptor(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(value);
    }
}
