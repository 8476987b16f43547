// Stand-in for Play Services' ApiException (plain name apiresults.ApiFailure): fails a call with
// its Status, as "code: message".
package apiresults;

import com.google.android.gms.common.api.Status;

public class ApiFailure extends Exception {
    public final Status status;

    public ApiFailure(Status status) {
        super(status.statusCode + ": " + (status.statusMessage != null ? status.statusMessage : ""));
        this.status = status;
    }
}
