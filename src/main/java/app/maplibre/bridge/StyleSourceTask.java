/*
 * Runs one map-source operation deferred as a one-argument function. The caller builds it with the
 * owning bridge, a source id, three captured values and a case number, then invokes it with a
 * MethodChannel.Result. Case 0 updates an image source's image and corner coordinates, case 1 adds
 * a source after the host's "raster" check, case 2 removes feature state, and any other number
 * sets feature state. Each case reads the MapHost from the owner at call time, reports failures as
 * error codes on the Result, and returns Unit so the object can stand where a Kotlin function is
 * expected.
 */
package app.maplibre.bridge;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import options.SourceOption;

import org.maplibre.android.geometry.LatLngQuad;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.ImageSource;
import org.maplibre.android.style.sources.Source;
import org.maplibre.android.style.sources.VectorSource;

import io.flutter.plugin.common.MethodChannel;
import text.StringUtils;

// Runs one of several source tasks against the map host and answers through the Result it is
// invoked with; caseIndex selects which task body runs.
public final class StyleSourceTask implements Function1 {

    /**
     * Bridge whose mapHost every case reads when invoked, not when this task is built.
     */
    public final MapHostApiImpl owner;
    public final String sourceId; // id of the source this task applies to
    public final Serializable firstArg; // first captured value: the per-task argument
    public final Object secondArg; // second captured value
    public final Object thirdArg; // third captured value
    public final int caseIndex; // which task body this task runs

    /**
     * Stores all six values unchanged. Which casts in invoke are valid depends on caseIndex, so the
     * argument types must match the chosen case.
     */
    public StyleSourceTask(final MapHostApiImpl owner, final String sourceId, final Serializable firstArg, final Object secondArg, final Object thirdArg, final int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.sourceId = sourceId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object invoke(final Object argument) {
        // Only 0, 1 and 2 have their own case; any other caseIndex, negative ones included, runs
        // the feature-state setter in default.
        switch (caseIndex) {
            case 0: {
                // The argument is the caller's Result. Every path through a case answers it exactly
                // once or leaves that to a host helper.
                final MethodChannel.Result reply = (MethodChannel.Result) argument;
                // Fails fast with NullPointerException when no Result was passed.
                reply.getClass();
                final MapHost host = owner.mapHost;
                final Style style = host.style;
                // Both a missing style and a style whose fullyLoaded flag is false are reported as
                // STYLE_NOT_READY.
                if ((style == null) || !style.fullyLoaded) {
                    reply.error("STYLE_NOT_READY", "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?", null);
                } else {
                    // instanceof is false for null too, so both a missing id and a source of
                    // another kind with that id yield SOURCE_NOT_FOUND.
                    final Source found = style.getSource(sourceId);
                    if (!(found instanceof ImageSource)) {
                        reply.error("SOURCE_NOT_FOUND", StringUtils.concat("Image source ", sourceId, " not found."), null);
                    } else {
                        final ImageSource source = (ImageSource) found;
                        final byte[] imageBytes = (byte[]) firstArg;
                        final Long imageLength = (Long) secondArg;
                        final QuadCoordinates coordinates = (QuadCoordinates) thirdArg;
                        // Coordinates that are absent skip validation. When replyIfInvalid returns
                        // true, this case sends nothing more and leaves the answer to that helper.
                        if ((coordinates == null) || !MapHost.replyIfInvalid(Converters.cornerPoints(coordinates), reply)) {
                            Bitmap bitmap = null;
                            // Null bytes leave the current image in place, so a call may change
                            // only the coordinates.
                            if (imageBytes != null) {
                                Bitmap decoded = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                                // decodeByteArray returns null for bytes it cannot decode. The
                                // break leaves the switch before any native call, so a bad image
                                // also stops the coordinates from changing, and the source is left
                                // untouched.
                                if (decoded == null) {
                                    reply.error("INVALID_IMAGE", "Failed to decode image bytes.", null);
                                    break;
                                }
                                bitmap = decoded;
                            }

                            // Coordinates go first, then the image. Both steps come after all
                            // validation, so once a call reaches here it applies both parts.
                            if (coordinates != null) {
                                final LatLngQuad quad = Converters.toLatLngQuad(coordinates);
                                // The thread check runs before each native call on the source.
                                source.checkThread();
                                source.nativeSetCoordinates(quad);
                                // Keeps the last quad applied per source id in the host's map,
                                // overwriting any earlier entry.
                                host.imageSourceQuads.put(sourceId, quad);
                            }

                            if (bitmap != null) {
                                source.checkThread();
                                source.nativeSetImage(bitmap);
                            }

                            // Sent when both checks pass. With no bytes and no coordinates this
                            // still succeeds while changing nothing.
                            reply.success(null);
                        }
                    }
                }

                break;
            }
            case 1: {
                final MethodChannel.Result reply = (MethodChannel.Result) argument;
                // Fails fast with NullPointerException when no Result was passed.
                reply.getClass();
                final MapHost host = owner.mapHost;
                // In this case firstArg is a String, passed both to the check and to addSource. A
                // true result means the host has already answered, so nothing else is sent.
                if (!host.replyIfSourceRejected(sourceId, "raster", (String) firstArg, null, reply)) {
                    final SourceOption[] noOptions = new SourceOption[0];
                    final Double min = (Double) secondArg;
                    // Narrows an optional Double to Float, keeping null as null. Example: 14.5
                    // becomes 14.5f.
                    final Float minFloat = (min != null) ? Float.valueOf((float) min.doubleValue()) : null;
                    final Double max = (Double) thirdArg;
                    final Float maxFloat = (max != null) ? Float.valueOf((float) max.doubleValue()) : null;
                    // A false result from addSource is reported with the same STYLE_NOT_READY
                    // error as case 0.
                    final boolean applied = host.addSource(sourceId, (String) firstArg, minFloat, maxFloat, null, noOptions);
                    if (!applied) {
                        reply.error("STYLE_NOT_READY", "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?", null);
                    } else {
                        reply.success(null);
                    }
                }

                break;
            }
            case 2: {
                final MethodChannel.Result reply = (MethodChannel.Result) argument;
                final String featureId = (String) firstArg;
                final String stateKey = (String) secondArg;
                final String layer = (String) thirdArg;
                reply.getClass();
                final MapHost host = owner.mapHost;
                // A state key cannot be named without its feature. Example: featureId null with
                // stateKey "hover" gives INVALID_ARGUMENT before any source lookup.
                if ((featureId == null) && (stateKey != null)) {
                    reply.error("INVALID_ARGUMENT", "removeFeatureState with a 'stateKey' also requires the 'featureId' that owns the key.", null);
                } else {
                    // A null result means no usable source; this case then sends nothing and
                    // leaves the reply to that helper.
                    final Source source = host.featureStateSource(sourceId, layer, reply);
                    if (source != null) {
                        final boolean removed;
                        // Anything that is not a VectorSource is cast to GeoJsonSource, so this
                        // relies on featureStateSource returning one of those two kinds.
                        if (source instanceof VectorSource) {
                            // Passes as many values as are present: none, the feature id only, or the
                            // feature id and the state key.
                            if (featureId == null) {
                                // Vector sources need a layer name, so a null layer throws
                                // NullPointerException here before the native call.
                                layer.getClass();
                                source.checkThread();
                                removed = source.nativeRemoveFeatureState(layer, null, null);
                            } else if (stateKey == null) {
                                layer.getClass();
                                source.checkThread();
                                removed = source.nativeRemoveFeatureState(layer, featureId, null);
                            } else {
                                layer.getClass();
                                source.checkThread();
                                removed = source.nativeRemoveFeatureState(layer, featureId, stateKey);
                            }
                        } else {
                            // GeoJSON sources get null as the layer argument, so any layer passed
                            // in is ignored on this path.
                            final GeoJsonSource geoJson = (GeoJsonSource) source;
                            if (featureId == null) {
                                geoJson.checkThread();
                                removed = geoJson.nativeRemoveFeatureState(null, null, null);
                            } else if (stateKey == null) {
                                geoJson.checkThread();
                                removed = geoJson.nativeRemoveFeatureState(null, featureId, null);
                            } else {
                                geoJson.checkThread();
                                removed = geoJson.nativeRemoveFeatureState(null, featureId, stateKey);
                            }
                        }

                        // The native call's boolean decides the reply: false becomes
                        // FEATURE_STATE_NOT_APPLIED, true becomes success.
                        if (removed) {
                            reply.success(null);
                        } else {
                            reply.error("FEATURE_STATE_NOT_APPLIED", StringUtils.concat("removeFeatureState on source '", sourceId, "' was rejected by the SDK. This usually means the source is no longer attached to the map."), null);
                        }
                    }
                }

                break;
            }
            default: {
                // setFeatureState: the state map is converted to a JsonObject for the native source.
                final MethodChannel.Result reply = (MethodChannel.Result) argument;
                final String featureId = (String) firstArg;
                final Map state = (Map) secondArg;
                final String layer = (String) thirdArg;
                reply.getClass();
                final MapHost host = owner.mapHost;
                final Source source = host.featureStateSource(sourceId, layer, reply);
                if (source != null) {
                    final JsonObject stateJson;
                    try {
                        // serializeNulls keeps map entries with null values as JSON null instead
                        // of dropping them. A null or non-map state does not form a JSON object,
                        // so getAsJsonObject throws IllegalStateException and the call ends up as
                        // INVALID_ARGUMENT.
                        stateJson = new GsonBuilder().serializeNulls().create().toJsonTree(state).getAsJsonObject();
                    } catch (final IllegalArgumentException | IllegalStateException | JsonIOException e) {
                        reply.error("INVALID_ARGUMENT", "The state for feature '" + featureId + "' on source '" + sourceId + "' is not valid JSON: it holds a non-finite number, or a value of a type JSON cannot carry.", null);
                        // Returns early so no native call runs with a partial state; this is the
                        // same Unit that every other path returns.
                        return Unit.INSTANCE;
                    }
                    final boolean accepted;
                    if (source instanceof VectorSource) {
                        stateJson.getClass();
                        source.checkThread();
                        accepted = ((VectorSource) source).nativeSetFeatureState(layer, (String) firstArg, stateJson);
                    } else {
                        final GeoJsonSource geoJson = (GeoJsonSource) source;
                        stateJson.getClass();
                        geoJson.checkThread();
                        // As in removal, GeoJSON sources get a null layer argument.
                        accepted = geoJson.nativeSetFeatureState(null, featureId, stateJson);
                    }

                    if (accepted) {
                        reply.success(null);
                    } else {
                        reply.error("FEATURE_STATE_NOT_APPLIED", "setFeatureState for feature '" + featureId + "' on source '" + sourceId + "' was rejected by the SDK. This usually means the source is no longer attached to the map.", null);
                    }
                }
                break;
            }
        }
        // Every case ends here with Unit. Any answer has already gone through the Result, not
        // through this return value.
        return Unit.INSTANCE;
    }
}
