/*
 * Routes callback results for many unrelated tasks through one class, and the int kind set at
 * construction decides how the delegate object is cast and used. onSuccess and onFailure switch on
 * kind to close readers or writers, run an action, report encoder errors, or settle a
 * ResultCallback through ResultDispatcher. Kind 19 acquires an encoder input buffer and registers
 * a kind 18 dispatcher on that buffer's termination, so failures after acquisition reach the same
 * encoder. The other methods each cast the delegate to one type for one job: state flow updates,
 * feature combination search, pointer icons, localized strings, free storage bytes and a binder
 * transaction. The only state is the final kind and delegate, plus a static icon map cached on
 * CursorResolver.
 */
package camera.pipeline;

import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Parcel;
import android.os.StatFs;
import android.util.Log;
import android.view.PointerIcon;

import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.lifecycle.r_2;

import app.support.ActiveState;
import app.support.DataState;
import app.support.DefaultState;
import app.support.EmptyState;
import app.support.FailedState;
import app.support.Publisher;
import app.support.ResultWrapper;
import app.support.VersionedState;

import binder.BinderProxy;

import branch.UnreachableBranch;

import codec.Emitter;

import kotlin.collections.CollectionsKt;

import combination.UseCaseType;

import androidx.camera.core.UseCase;
import androidx.camera.core.CameraControl;
import core.CapturedImage;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.ImageReaderProxy;
import core.ImageWriter;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;

import cursor.CursorResolver;

import descriptor.ServiceDescriptor;

import dispatch.ResultCallback;
import dispatch.ResultDispatcher;

import disposal.Disposable;

import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.encoder.InputBufferImpl;

import app.util.Equality;


import feature.FeatureInfo;

import featuretype.CameraFactory;
import featuretype.FeatureType;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.Flow;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.impl.utils.futures.FutureCallback;



import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.GmsClient;

import io.flutter.embedding.android.FlutterView;
import io.flutter.plugin.localization.LocalizationPlugin;
import io.flutter.plugin.mouse.MouseCursorPlugin;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import listener.ResponseListener;

import kotlinx.coroutines.flow.internal.NullSurrogateKt;

import media.FrameFactory;

import output.FileOutputTarget;

import remote.CallbackStub;
import remote.ParcelHelper;
import remote.RemoteProxy;
import remote.RemoteStub;
import remote.ServiceConnection;

import kotlin.jvm.functions.Function2;

import resolution.ResolutionOutcome;
import resolution.ResolvedOutcome;
import resolution.UnresolvedOutcome;
import resolution.UnsupportedResult;


import sink.FrameSink;

import kotlinx.coroutines.internal.Symbol;

import tasks.Action;

import app.maplibre.bridge.UseCaseFilter;

import app.camera.util.CameraUtils;
import app.camera.util.x_2;

import wrapper.RequestWrapper;

/**
 * Each method works only when the delegate has the runtime type it casts to, so an instance must
 * be built with the delegate that matches the methods its callers will use.
 */
public final class CallbackDispatcher implements FutureCallback, Flow, Disposable, Emitter, Publisher, RemoteCall {
    /**
     * Fixed at construction and read only by the onSuccess and onFailure switches; the other
     * methods ignore it and depend on the delegate type alone.
     */
    public final int kind;
    /**
     * Holds whatever object the chosen kind works on; a mismatched type fails with
     * ClassCastException at the first cast.
     */
    public final Object delegate;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
        // Kind 9 starts with a MutableStateFlow holding DefaultState, which currentState and
        // updateState expect; every other kind passed here gets a counter starting at zero.
        switch (kind) {
            case 9:
                this.delegate = StateFlowKt.MutableStateFlow(DefaultState.INSTANCE);
                break;
            default:
                this.delegate = new AtomicInteger(0);
                break;
        }
    }

    @Override
    public final Flow getStates() {
        // Requires a Publisher delegate, which only the two-argument or service constructors can
        // supply.
        return ((Publisher) this.delegate).getStates();
    }

    @Override
    public final void release() {
    }

    @Override
    public final void onFailure(Throwable error) {
        try {
            // Kinds 22, 23 and 26 always fail the callback, while 24, 25 and the default turn a
            // cancellation into a null success; kinds 2 and 3 only close their resource.
            switch (this.kind) {
                case 2:
                    ((ImageWriter) this.delegate).close();
                    return;
                case 3:
                    ((ImageReaderProxy) this.delegate).close();
                    return;
                case 5:
                    // Kind 5 does nothing on failure; its Action runs only from onSuccess.
                    break;
                // For kind 18, delegate is the kind 19 dispatcher that created it, and its
                // delegate is the EncoderImpl. Codec exceptions are reported with code 1
                // and all others with code 0.
                case 18:
                    // The delegate here is the kind 19 dispatcher, so the encoder is reached
                    // through its delegate.
                    if (error instanceof MediaCodec.CodecException) {
                        ((EncoderImpl) ((CallbackDispatcher) this.delegate).delegate).handleEncodeError(1, error.getMessage(), error);
                        break;
                    } else {
                        ((EncoderImpl) ((CallbackDispatcher) this.delegate).delegate).handleEncodeError(0, error.getMessage(), error);
                        break;
                    }
                case 19:
                    ((EncoderImpl) this.delegate).handleEncodeError(0, "Unable to acquire InputBuffer.", error);
                    return;
                case 22:
                    ResultDispatcher.fail(error, (ResultCallback) this.delegate);
                    return;
                case 23:
                    ResultDispatcher.fail(error, (ResultCallback) this.delegate);
                    return;
                case 24:
                    // A canceled camera control operation completes the callback with null instead
                    // of failing it.
                    if (error instanceof CameraControl.OperationCanceledException) {
                        ResultDispatcher.succeed(null, (ResultCallback) this.delegate);
                    } else {
                        ResultDispatcher.fail(error, (ResultCallback) this.delegate);
                    }
                    return;
                case 25:
                    if (error instanceof CameraControl.OperationCanceledException) {
                        ResultDispatcher.succeed(null, (ResultCallback) this.delegate);
                    } else {
                        ResultDispatcher.fail(error, (ResultCallback) this.delegate);
                    }
                    return;
                case 26:
                    ResultDispatcher.fail(error, (ResultCallback) this.delegate);
                    return;
                default:
                    // Any kind not listed above, such as 0 or 20, lands here and uses the same
                    // cancellation rule as kinds 24 and 25.
                    if (error instanceof CameraControl.OperationCanceledException) {
                        ResultDispatcher.succeed(null, (ResultCallback) this.delegate);
                    } else {
                        ResultDispatcher.fail(error, (ResultCallback) this.delegate);
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // Rethrows whatever close() or the dispatch threw without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    private final void ignoreError(Throwable error) {
    }

    @Override
    public final void onSuccess(Object result) {
        // Void kinds ignore the value; kind 25 forwards a CapturedImage and the default forwards
        // an Integer widened to long.
        switch (this.kind) {
            case 2: {
                Void unused = (Void) result;
                return;
            }
            case 3: {
                Void unused = (Void) result;
                return;
            }
            case 5: {
                Void unused = (Void) result;
                ((Action) this.delegate).run();
                return;
            }
            case 18: {
                Void unused = (Void) result;
                return;
            }
            case 19: {
                // Binds the next buffer from the encoder's source first; the closed check
                // afterwards decides whether the request may still become active.
                InputBufferImpl inputBuffer = (InputBufferImpl) result;
                EncoderImpl encoder = (EncoderImpl) this.delegate;
                // Binding must happen before the closed check, because the check decides whether
                // the bound buffer is activated.
                inputBuffer.bind(encoder.bufferSource.next());
                if (!inputBuffer.closed.get()) {
                    inputBuffer.active = true;
                    inputBuffer.onAcquired();
                    // The kind 18 dispatcher gets this dispatcher as its delegate, which is how
                    // its failure path reaches the encoder.
                    Futures.addCallback(Futures.nonCancellationPropagating(inputBuffer.terminationFuture), new CallbackDispatcher(18, this), encoder.executor);
                } else {
                    // A closed buffer is neither marked active nor given a termination callback.
                    r_2.p("The buffer is submitted or canceled.");
                }
                return;
            }
            case 22: {
                Void unused = (Void) result;
                ResultDispatcher.succeed(null, (ResultCallback) this.delegate);
                return;
            }
            case 23: {
                Void unused = (Void) result;
                ResultDispatcher.succeed(null, (ResultCallback) this.delegate);
                return;
            }
            case 24: {
                Void unused = (Void) result;
                ResultDispatcher.succeed(null, (ResultCallback) this.delegate);
                return;
            }
            case 25:
                // Only this kind passes the future's value to the callback; the void kinds pass
                // null.
                ResultDispatcher.succeed((CapturedImage) result, (ResultCallback) this.delegate);
                return;
            case 26: {
                Void unused = (Void) result;
                ResultDispatcher.succeed(null, (ResultCallback) this.delegate);
                return;
            }
            default:
                // Expects an Integer result, for example 7 becomes 7L; any other type throws
                // ClassCastException.
                ResultDispatcher.succeed(((Integer) result).longValue(), (ResultCallback) this.delegate);
                return;
        }
    }

    @Override
    public final int selectTrack(MediaFormat mediaFormat) {
        // The getClass call throws on a null format; the format is otherwise ignored and track 0
        // is always chosen.
        mediaFormat.getClass();
        return 0;
    }

    /** Returns the use cases the feature needs when none of them is bound, or null when one is. */
    public static UnsupportedResult createUnsupportedError(FeatureInfo featureInfo, List useCases) {
        boolean hasImageCapture;
        boolean hasPreviewOrVideo;
        boolean hasPreviewAnalysisOrVideo;
        boolean hasVideo;
        String missingUseCases;
        // Each of the four scans stops at its first match; an empty list leaves all four flags
        // false, so every checked feature type reports its use cases as missing.
        Iterator imageCaptureIterator = useCases.iterator();
        while (true) {
            if (!imageCaptureIterator.hasNext()) {
                hasImageCapture = false;
                break;
            }
            if ((UseCase) imageCaptureIterator.next() instanceof ImageCapture) {
                hasImageCapture = true;
                break;
            }
        }
        Iterator previewOrVideoIterator = useCases.iterator();
        while (true) {
            if (!previewOrVideoIterator.hasNext()) {
                hasPreviewOrVideo = false;
                break;
            }
            UseCase useCase = (UseCase) previewOrVideoIterator.next();
            if ((useCase instanceof Preview) || UseCaseFilter.isVideoCapture(useCase)) {
                hasPreviewOrVideo = true;
                break;
            }
        }
        Iterator previewAnalysisOrVideoIterator = useCases.iterator();
        while (true) {
            if (!previewAnalysisOrVideoIterator.hasNext()) {
                hasPreviewAnalysisOrVideo = false;
                break;
            }
            UseCase useCase = (UseCase) previewAnalysisOrVideoIterator.next();
            if ((useCase instanceof Preview) || (useCase instanceof ImageAnalysis) || UseCaseFilter.isVideoCapture(useCase)) {
                hasPreviewAnalysisOrVideo = true;
                break;
            }
        }
        Iterator videoIterator = useCases.iterator();
        while (true) {
            if (!videoIterator.hasNext()) {
                hasVideo = false;
                break;
            }
            if (UseCaseFilter.isVideoCapture((UseCase) videoIterator.next())) {
                hasVideo = true;
                break;
            }
        }
        // Ordinal 0 needs Preview or video, 1 also accepts ImageAnalysis, 3 needs ImageCapture and
        // 4 needs video; for example, a list holding only ImageAnalysis with ordinal 0 yields the
        // names of PREVIEW and VIDEO_CAPTURE joined by " or ".
        switch (featureInfo.getType().ordinal()) {
            case 0:
                if (!hasPreviewOrVideo) {
                    missingUseCases = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE;
                    break;
                } else {
                    missingUseCases = null;
                    break;
                }
            case 1:
                if (!hasPreviewAnalysisOrVideo) {
                    missingUseCases = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE + " or " + UseCaseType.IMAGE_ANALYSIS;
                    break;
                } else {
                    missingUseCases = null;
                    break;
                }
            case 2:
                CameraFactory cameraFactory = (CameraFactory) featureInfo;
                throw null;
            case 3:
                if (!hasImageCapture) {
                    missingUseCases = UseCaseType.IMAGE_CAPTURE.toString();
                    break;
                } else {
                    missingUseCases = null;
                    break;
                }
            case 4:
                if (!hasVideo) {
                    missingUseCases = UseCaseType.VIDEO_CAPTURE.toString();
                    break;
                } else {
                    missingUseCases = null;
                    break;
                }
            default:
                UnreachableBranch.fail();
                return null;
        }
        // A null missing list means the feature's requirement is met, and the method returns null.
        if (missingUseCases != null) {
            return new UnsupportedResult(missingUseCases, featureInfo);
        }
        return null;
    }

    @Override
    public final void accept(Object clientObject, Object listenerObject) {
        // Writes the descriptor, then a callback binder wrapping the listener, then a null string,
        // and sends them with transaction code 63; the receiving side reads in that order, so the
        // writes must not be reordered.
        ResponseListener responseListener = (ResponseListener) listenerObject;
        GmsClient client = (RemoteStub) clientObject;
        ServiceDescriptor serviceDescriptor = (ServiceDescriptor) this.delegate;
        BinderProxy binderProxy = (RemoteProxy) client.getService();
        // The stub carries the listener, so the reply to this transaction reaches it through the
        // binder written below.
        CallbackStub callbackStub = new CallbackStub(0, responseListener);
        Parcel parcel = binderProxy.obtainParcel();
        ParcelHelper.write(parcel, serviceDescriptor);
        parcel.writeStrongBinder(callbackStub);
        parcel.writeString(null);
        binderProxy.transact(parcel, 63);
    }

    @Override
    public final void onOutputBuffer(int index, ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo) {
        // Throws on null info before any frame is built, then wraps the buffer and info into a
        // frame for the sink.
        bufferInfo.getClass();
        ((FrameSink) this.delegate).push(FrameFactory.create(byteBuffer, bufferInfo));
    }

    @Override
    public final Object forwardEmit(Function2 request, Continuation continuation) {
        // Wraps the request with a null second argument and 0 before passing it on to the delegate
        // Publisher.
        return ((Publisher) this.delegate).forwardEmit(new RequestWrapper(request, null, 0), continuation);
    }

    @Override
    public void start() {
    }

    public void setPointerIcon(String iconName) {
        // The resolver's view must be both a cursor delegate and a FlutterView, because the same
        // object receives the icon and supplies the Context.
        MouseCursorPlugin.MouseCursorViewDelegate pointerIconTarget = (MouseCursorPlugin.MouseCursorViewDelegate) ((CursorResolver) this.delegate).view;
        // Built on the first call and kept in a static field, so every instance shares one map;
        // several names share a type, for example resizeLeft, resizeRight and resizeColumn all map
        // to the horizontal double arrow.
        if (CursorResolver.iconMap == null) {
            HashMap<String, Integer> iconMap = new HashMap<>();
            iconMap.put("alias", PointerIcon.TYPE_ALIAS);
            iconMap.put("allScroll", PointerIcon.TYPE_ALL_SCROLL);
            iconMap.put("basic", PointerIcon.TYPE_ARROW);
            iconMap.put("cell", PointerIcon.TYPE_CELL);
            iconMap.put("click", PointerIcon.TYPE_HAND);
            iconMap.put("contextMenu", PointerIcon.TYPE_CONTEXT_MENU);
            iconMap.put("copy", PointerIcon.TYPE_COPY);
            iconMap.put("forbidden", PointerIcon.TYPE_NO_DROP);
            iconMap.put("grab", PointerIcon.TYPE_GRAB);
            iconMap.put("grabbing", PointerIcon.TYPE_GRABBING);
            iconMap.put("help", PointerIcon.TYPE_HELP);
            iconMap.put("move", PointerIcon.TYPE_ALL_SCROLL);
            iconMap.put("none", PointerIcon.TYPE_NULL);
            iconMap.put("noDrop", PointerIcon.TYPE_NO_DROP);
            iconMap.put("precise", PointerIcon.TYPE_CROSSHAIR);
            iconMap.put("text", PointerIcon.TYPE_TEXT);
            iconMap.put("resizeColumn", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
            iconMap.put("resizeDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
            iconMap.put("resizeDownLeft", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW);
            iconMap.put("resizeDownRight", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW);
            iconMap.put("resizeLeft", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
            iconMap.put("resizeLeftRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
            iconMap.put("resizeRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
            iconMap.put("resizeRow", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
            iconMap.put("resizeUp", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
            iconMap.put("resizeUpDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
            iconMap.put("resizeUpLeft", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW);
            iconMap.put("resizeUpRight", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW);
            iconMap.put("resizeUpLeftDownRight", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW);
            iconMap.put("resizeUpRightDownLeft", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW);
            iconMap.put("verticalText", PointerIcon.TYPE_VERTICAL_TEXT);
            iconMap.put("wait", PointerIcon.TYPE_WAIT);
            iconMap.put("zoomIn", PointerIcon.TYPE_ZOOM_IN);
            iconMap.put("zoomOut", PointerIcon.TYPE_ZOOM_OUT);
            CursorResolver.iconMap = iconMap;
        }
        // Unknown names fall back to TYPE_ARROW, the same type as "basic".
        int iconType = (Integer) CursorResolver.iconMap.getOrDefault(iconName, PointerIcon.TYPE_ARROW);
        // Resolves the integer type to a system icon for the view's Context and applies it.
        pointerIconTarget.setPointerIcon(PointerIcon.getSystemIcon(((FlutterView) pointerIconTarget).getContext(), iconType));
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Wraps the collector before collecting; a suspended result is returned as is so the
        // coroutine machinery can resume, and a finished one becomes Unit.
        Object result = ((CursorResolver) this.delegate).collect(new ResultWrapper(collector, 0), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public long getAvailableBytes() {
        // The cast comes before the try, so a delegate of another type throws ClassCastException
        // to the caller; only a null delegate fails the instanceof and reaches the AssertionError,
        // which as an Error is not caught below.
        FileOutputTarget outputOptions = (FileOutputTarget) this.delegate;
        try {
            if (outputOptions instanceof FileOutputTarget) {
                File parentFile = outputOptions.options.file.getParentFile();
                // A file with no parent, such as the relative name video.mp4, makes this throw
                // NullPointerException, which the catch turns into Long.MAX_VALUE.
                parentFile.getClass();
                String path = parentFile.getPath();
                path.getClass();
                // Queries the filesystem holding the output file's parent directory.
                return new StatFs(path).getAvailableBytes();
            }
            throw new AssertionError("Unknown OutputOptions: " + outputOptions);
        } catch (RuntimeException e) {
            x_2.w("OutputStorageImpl", "Fail to access the available bytes.", e);
            // On a failed lookup, reports the largest possible value in place of a real byte
            // count.
            return Long.MAX_VALUE;
        }
    }

    public DataState currentState() {
        // Valid only for kind 9, whose delegate is the state flow.
        return (DataState) ((MutableStateFlow) this.delegate).getValue();
    }

    /**
     * Tries the features from {@code index} on, each with and without it, and returns the first
     * combination the camera supports.
     */
    public ResolutionOutcome resolveByPriority(b0.r1_2 request, ArrayList features, int index, List selected) {
        // Base case: every feature from index on has been either kept or dropped, so the request's
        // required features plus the kept ones are checked as one combination.
        if (index >= features.size()) {
            LinkedHashSet combined = (LinkedHashSet) CollectionsKt.union(request.requiredFeatures, selected);
            x_2.d("DefaultFeatureGroupResolver",
                    "getFeatureListResolvedByPriority: features = " + combined + ", useCases = " + request.e);
            // Builds the list of distinct types, one per feature, so features that share a type
            // can be found below.
            ArrayList types = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(combined, 10));
            Iterator iterator = combined.iterator();
            while (iterator.hasNext()) {
                types.add(((FeatureInfo) iterator.next()).getType());
            }
            Iterator typeIterator = CollectionsKt.toList(CollectionsKt.toSet(types)).iterator();
            ArrayList sameType;
            // Leaves as soon as a type has more than one feature, which rejects the combination;
            // if no type repeats, each feature must pass isSupported before the use cases are
            // simulated.
            do {
                if (!typeIterator.hasNext()) {
                    CameraInfoInternal cameraInfo = (CameraInfoInternal) this.delegate;
                    d0.c_2 combination = new d0.c_2(combined);
                    Iterator featureIterator = combined.iterator();
                    FeatureInfo feature;
                    do {
                        if (!featureIterator.hasNext()) {
                            try {
                                // Simulates binding the use cases with this combination; an
                                // IllegalArgumentException or camera exception means the camera
                                // cannot run it.
                                CameraUtils.simulateAddUseCases(cameraInfo, request, combination);
                            } catch (IllegalArgumentException | CameraUseCaseAdapter.CameraException e) {
                                String tag = "CameraInfoInternal";
                                if (x_2.isDebugEnabled(tag)) {
                                    Log.d(tag, "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e);
                                }
                                return UnresolvedOutcome.INSTANCE;
                            }
                            return new ResolvedOutcome(new d0.c_2(combined));
                        }
                        feature = (FeatureInfo) featureIterator.next();
                    } while (feature.isSupported(request, cameraInfo));
                    x_2.d("CameraInfoInternal", feature + " is not supported.");
                    // Leaves the outer loop so control reaches the unresolved return below.
                    break;
                }
                FeatureType type = (FeatureType) typeIterator.next();
                sameType = new ArrayList<>();
                Iterator featureIterator = combined.iterator();
                while (featureIterator.hasNext()) {
                    Object candidate = featureIterator.next();
                    if (((FeatureInfo) candidate).getType() == type) {
                        sameType.add(candidate);
                    }
                }
            } while (sameType.size() <= 1);
            return UnresolvedOutcome.INSTANCE;
        }
        int nextIndex = index + 1;
        // Tries keeping the feature at index first, so higher-priority features win; for features
        // [A, B] the order tried is {A, B}, {A}, {B}, then none.
        ResolutionOutcome outcome = resolveByPriority(request, features, nextIndex, CollectionsKt.plus(selected, features.get(index)));
        if (outcome instanceof ResolvedOutcome) {
            return outcome;
        }
        // Only when every combination with this feature fails is it dropped; n features can need
        // up to 2^n base cases.
        return resolveByPriority(request, features, nextIndex, selected);
    }

    public String getLocalizedString(String key, String localeTag) {
        Context baseContext = ((LocalizationPlugin) this.delegate).context;
        Context context;
        // A locale tag yields a context built from a copy of the base configuration, so the base
        // context's own configuration stays unchanged.
        if (localeTag != null) {
            Locale locale = LocalizationPlugin.localeFromString(localeTag);
            Configuration configuration = new Configuration(baseContext.getResources().getConfiguration());
            configuration.setLocale(locale);
            context = baseContext.createConfigurationContext(configuration);
        } else {
            context = baseContext;
        }
        // Looks the key up as a string resource in the base package; identifier 0 means no such
        // resource, and null is returned.
        String packageName = baseContext.getPackageName();
        int identifier = context.getResources().getIdentifier(key, "string", packageName);
        if (identifier != 0) {
            return context.getResources().getString(identifier);
        }
        return null;
    }

    public void updateState(DataState newState) {
        // Throws on a null new state before the retry loop starts.
        newState.getClass();
        MutableStateFlow state = (MutableStateFlow) this.delegate;
        Object current;
        Object next;
        do {
            current = state.getValue();
            next = (DataState) current;
            // An empty or default current state is always replaced; a versioned one only by a
            // strictly higher version, for example 3 becomes 5 but stays 3 when 3 arrives again; a
            // failed state keeps its value; an active state exits without writing.
            if (!(next instanceof EmptyState) && !Equality.areEqual(next, DefaultState.INSTANCE)) {
                if (!(next instanceof VersionedState)) {
                    if (!(next instanceof FailedState)) {
                        if (next instanceof ActiveState) {
                            r_2.p("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542");
                            return;
                        }
                        UnreachableBranch.fail();
                        return;
                    }
                } else if (newState.version > ((VersionedState) next).version) {
                    next = newState;
                }
            } else {
                next = newState;
            }
            // Null is compared as NullSurrogateKt.NULL on both sides, so a null current value can
            // still match in compareAndSet.
            Symbol nullSymbol = NullSurrogateKt.NULL;
            if (current == null) {
                current = nullSymbol;
            }
            if (next == null) {
                next = nullSymbol;
            }
        } while (!state.compareAndSet(current, next));
    }

    public void unlockMode() {
        ImageCapture useCase = (ImageCapture) this.delegate;
        // Holding the lock on the locked-mode holder keeps the read-and-clear and the reapply from
        // interleaving with other code that locks it.
        synchronized (useCase.mLockedFlashMode) {
            // Clears the lock while taking the locked value, so a second call finds null and does
            // nothing.
            Integer lockedMode = useCase.mLockedFlashMode.getAndSet(null);
            if (lockedMode != null) {
                // Pushes the current flash mode to camera control only when it differs from the
                // mode that was locked.
                if (lockedMode.intValue() != useCase.getFlashMode()) {
                    useCase.trySetFlashModeToCameraControl();
                }
                return;
            }
        }
    }

    public CallbackDispatcher(FileOutputTarget outputOptions) {
        this.kind = 0;
        // Throws on null options; kind 0 uses the options in getAvailableBytes.
        outputOptions.getClass();
        this.delegate = outputOptions;
    }

    public CallbackDispatcher(boolean initialValue) {
        this.kind = 20;
        // Kind 20 holds a flag starting at the given value.
        this.delegate = new AtomicBoolean(initialValue);
    }

    public CallbackDispatcher(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public CallbackDispatcher(ServiceConnection serviceConnection, ServiceDescriptor serviceArgs, int kind) {
        // The connection is not kept; only the descriptor is stored, for accept to write into the
        // parcel.
        this.kind = kind;
        this.delegate = serviceArgs;
    }

    // Lets checked exceptions from close() pass through onFailure unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked generic cast lets a checked Throwable be thrown from a method that
        // declares none, and the RuntimeException return type lets onFailure write throw at the
        // call.
        throw (T) thrown;
    }
}
