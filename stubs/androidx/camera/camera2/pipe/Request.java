// Stand-in for camera-pipe's capture Request: getParameters() = its CaptureRequest parameters,
// getTemplate() = its template (null = the session's).
package androidx.camera.camera2.pipe;

import android.hardware.camera2.CaptureRequest;

import java.util.Map;

public class Request {
    private final Map<CaptureRequest.Key, Object> parameters;
    private final RequestTemplate template;

    public Request(Map<CaptureRequest.Key, Object> parameters, RequestTemplate template) {
        this.parameters = parameters;
        this.template = template;
    }

    public Map<CaptureRequest.Key, Object> getParameters() {
        return parameters;
    }

    public RequestTemplate getTemplate() {
        return template;
    }
}
