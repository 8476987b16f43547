package app.maplibre.bridge;

import app.audio.ResultMapper;

import kotlin.jvm.functions.Function1;

/**
 * Checks the answer of ControllerAction 12: a CameraPositionMessage.
 */
public final class StateResultMapper {
    public static final Function1 INSTANCE = new ResultMapper(20);

    private StateResultMapper() {
    }
}
