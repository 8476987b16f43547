/*
 * Holds a small kind number, fixed by the constructor, that decides what its four generic fields
 * mean and which methods make sense on the instance. applyAudioEffects attaches the platform gain,
 * echo and noise effects to a session id. takeLast, offerBounded and isEmpty treat buffer as a
 * bounded ArrayDeque guarded by lock. attachCompleter launches a coroutine in a stored scope. get
 * builds either an AudioEncoderConfig (kind 1) or one of the camera graph objects chosen by
 * audioSession values 0 to 11. The fields audioSession, buffer, lock and roundController are
 * shared across all these roles, so each method relies on the casts matching the constructor that
 * filled them.
 */
package app.audio;

import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.util.Log;

import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.compat.quirk.UseTorchAsFlashQuirk;
import androidx.camera.camera2.pipe.CameraBackend;
import androidx.camera.camera2.pipe.integration.compat.quirk.CameraQuirks;
import androidx.camera.camera2.pipe.integration.compat.workaround.InactiveSurfaceCloser;
import androidx.camera.camera2.pipe.integration.compat.workaround.InactiveSurfaceCloserImpl;
import androidx.camera.camera2.pipe.integration.impl.UseCaseGraphContext;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Supplier;

import b0.f0_2;
import androidx.camera.core.ImageProxy;

import androidx.camera.video.internal.audio.AudioSettings;

import androidx.camera.video.internal.encoder.AudioEncoderConfig;

import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.AudioSpec;

import java.util.ArrayDeque;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.internal.ContextScope;

import m.h0_2;
import m.o0_2;
import m.s_2;
import m.z_2;

import p.n_2;
import p.p_2;

import app.camera.util.d3_2;
import androidx.camera.camera2.pipe.integration.impl.UseCaseSurfaceManager;
import androidx.camera.camera2.pipe.integration.adapter.CameraStateAdapter;
import app.camera.util.j3_2;
import androidx.camera.camera2.pipe.integration.impl.CameraProperties;
import androidx.camera.camera2.pipe.integration.impl.UseCaseCameraImpl;
import androidx.camera.camera2.pipe.integration.impl.UseCaseCameraState;
import androidx.camera.camera2.pipe.integration.impl.UseCaseThreads;
import app.camera.util.UseCaseCameraRequestControl;
import app.camera.util.p0;
import app.camera.util.u0_2;
import app.camera.util.x_2;
import app.camera.util.y2;
import app.camera.util.z0_2;

public class AudioEffectPool implements Supplier, CallbackToFutureAdapter.Resolver, Provider {
    /**
     * Set once by each constructor to a value from 0 to 6 and read only by get, where 1 selects
     * the encoder-config branch and every other value falls to the graph branch. The other methods
     * never check it, so the caller must use the matching constructor.
     */
    public final int kind;

    /**
     * Plays a different role per kind: the audio session id for applyAudioEffects, the deque
     * capacity for offerBounded, the encoder profile for get with kind 1, the provider index for
     * the graph branch of get, and a value forwarded to m.a_2 for kind 3.
     */
    public int audioSession;
    /**
     * Holds the ArrayDeque for kind 5, the coroutine scope for attachCompleter, the mime type, the
     * graph or the flow. After applyAudioEffects it holds the automatic gain effect, which may be
     * null.
     */
    public Object buffer;
    /**
     * Used as a monitor only by the deque methods. In other kinds it carries the camera, the
     * AudioSpec, the overflow policy, the component or the echo-canceler effect.
     */
    public Object lock;
    /**
     * In kind 5, a non-null value turns on closing of evicted items. Otherwise it carries the
     * kind's last collaborator or the noise-suppressor effect.
     */
    public Object roundController;


    /**
     * Kind 5 bounded queue: capacity is the most items kept, and the deque is presized to it. A
     * non-null roundController makes offerBounded close each evicted item as an ImageProxy.
     */
    public AudioEffectPool(int capacity, h8.i_2 roundController) {
        this.kind = 5;
        this.lock = new Object();
        this.audioSession = capacity;
        this.buffer = new ArrayDeque<>(capacity);
        this.roundController = roundController;
    }

    /**
     * Kind 3: keeps the scope, camera, session value and m.b_2 that attachCompleter forwards into
     * the launched coroutine.
     */
    public AudioEffectPool(ContextScope scope, UseCaseCameraImpl camera, int audioSession, m.b_2 roundController) {
        this.kind = 3;
        this.buffer = scope;
        this.lock = camera;
        this.audioSession = audioSession;
        this.roundController = roundController;
    }

    /**
     * Kind 0: only the session id is set, which is all applyAudioEffects needs. buffer, lock and
     * roundController stay null until effects are created.
     */
    public AudioEffectPool(int audioSession) {
        this.kind = 0;
        this.audioSession = audioSession;
    }

    /**
     * Kind 1: stores the inputs that get turns into an AudioEncoderConfig.
     */
    public AudioEffectPool(String mimeType, int profile, AudioSpec audioSpec, AudioSettings audioSettings) {
        this.kind = 1;
        // Null-checks audioSpec so a missing argument fails at construction rather than later in get.
        audioSpec.getClass();
        this.buffer = mimeType;
        this.audioSession = profile;
        this.lock = audioSpec;
        this.roundController = audioSettings;
    }

    /**
     * Kind 6: leaves every generic field at its default of zero or null.
     */
    public AudioEffectPool() {
        this.kind = 6;
    }

    /**
     * Kind 2: stores the flow, channel capacity, overflow policy and coroutine context in buffer,
     * audioSession, lock and roundController respectively.
     */
    public AudioEffectPool(int capacity, BufferOverflow onBufferOverflow, Flow<Object> flow, CoroutineContext context) {
        this.kind = 2;
        this.buffer = flow;
        this.audioSession = capacity;
        this.lock = onBufferOverflow;
        this.roundController = context;
    }

    /**
     * Kind 4: the graph, component and module are the sources get reads providers from, and index
     * fixes which object get builds on every call.
     */
    public AudioEffectPool(q.a_2 graph, q.c_2 component, q.d_2 module, int index) {
        this.kind = 4;
        this.buffer = graph;
        this.lock = component;
        this.roundController = module;
        this.audioSession = index;
    }

    /**
     * Each effect is created only if the platform reports it available, and is then enabled or
     * disabled to match its config flag, so an available effect is attached even when its flag is
     * false. When create returns null the field is still overwritten with null. When an effect is
     * unavailable, its field keeps its previous value and a debug line is logged only if that
     * effect was requested.
     */
    public void applyAudioEffects(g5.AudioConfig config) {
        int session = this.audioSession;
        // Throws NullPointerException on a null config before any effect is touched.
        config.getClass();
        boolean noiseSuppression = config.noiseSuppression;
        boolean echoCancellation = config.echoCancellation;
        boolean autoGain = config.autoGain;
        if (AutomaticGainControl.isAvailable()) {
            AudioEffect effect = AutomaticGainControl.create(session);
            this.buffer = effect;
            if (effect != null) {
                effect.setEnabled(autoGain);
            }
        } else if (autoGain) {
            Log.d("d", "Auto gain effect is not available.");
        }
        if (AcousticEchoCanceler.isAvailable()) {
            AudioEffect effect = AcousticEchoCanceler.create(session);
            this.lock = effect;
            if (effect != null) {
                effect.setEnabled(echoCancellation);
            }
        } else if (echoCancellation) {
            Log.d("d", "Echo canceler effect is not available.");
        }
        if (NoiseSuppressor.isAvailable()) {
            AudioEffect effect = NoiseSuppressor.create(session);
            this.roundController = effect;
            if (effect != null) {
                effect.setEnabled(noiseSuppression);
                return;
            }
        } else if (noiseSuppression) {
            Log.d("d", "Noise suppressor effect is not available.");
        }
    }

    /**
     * Removes the oldest item, since offerBounded adds at the front. On an empty deque,
     * ArrayDeque.removeLast throws NoSuchElementException.
     */
    public Object takeLast() {
        synchronized (this.lock) {
            return ((ArrayDeque) this.buffer).removeLast();
        }
    }

    // Adds to the front; when full, the oldest item is removed and closed.
    public void offerBounded(Object item) throws Exception {
        Object evicted;
        synchronized (this.lock) {
            // takeLast re-enters the same monitor, which Java allows, so the size check, removal
            // and insert happen as one step. Example with capacity 2 and deque [b, a]: offering c
            // removes a and leaves [c, b]. With capacity 0 the check is true on an empty deque, so
            // takeLast throws.
            evicted = ((ArrayDeque) this.buffer).size() >= this.audioSession ? takeLast() : null;
            ((ArrayDeque) this.buffer).addFirst(item);
        }
        // Closing runs after the lock is released, so other callers are not held up while it runs.
        // With a null roundController the evicted item is dropped without being closed.
        if (this.roundController != null && evicted != null) {
            ((ImageProxy) evicted).close();
        }
    }

    public boolean isEmpty() {
        // Reads under the same lock, so the answer matches the deque state between concurrent
        // offers.
        synchronized (this.lock) {
            return ((ArrayDeque) this.buffer).isEmpty();
        }
    }

    /**
     * Starts the coroutine at once in the stored scope, with default start and no extra context.
     * It hands the completer, the kind-3 camera, the session value and the m.b_2 to m.a_2, and
     * returns the launched Job.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer callback) {
        return BuildersKt.launch((CoroutineScope) this.buffer, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new m.a_2(callback, null, (UseCaseCameraImpl) this.lock, this.audioSession, (m.b_2) this.roundController));
    }

    /**
     * Only kind 1 builds an encoder config. Every other kind takes the graph branch, which assumes
     * the fields filled by the four-argument graph constructor.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 1: {
                ((AudioSpec) this.lock).getClass();
                x_2.d("AudioEncCfgDefaultRslvr", "Using fallback AUDIO bitrate");
                AudioSettings settings = (AudioSettings) this.roundController;
                int channelCount = settings.getChannelCount();
                int sampleRate = settings.getEncodeSampleRate();
                int bitrate = c8.g_2.C(156000, channelCount, 2, sampleRate, 48000);
                AudioEncoderConfig.Builder builder = new AudioEncoderConfig.Builder();
                // This -1 is replaced two lines later by the stored profile, so the built config
                // carries audioSession as its profile.
                builder.setProfile(-1);
                builder.setMimeType((String) this.buffer);
                builder.setProfile(this.audioSession);
                builder.setInputTimebase(Timebase.UPTIME);
                builder.setChannelCount(channelCount);
                builder.setCaptureSampleRate(settings.getCaptureSampleRate());
                builder.setEncodeSampleRate(sampleRate);
                builder.setBitrate(bitrate);
                return builder.build();
            }
            default: {
                q.a_2 graph = (q.a_2) this.buffer;
                q.d_2 module = (q.d_2) this.roundController;
                q.c_2 component = (q.c_2) this.lock;
                // audioSession selects which graph object is provided
                int index = this.audioSession;
                // Index 2, and index 0 when its condition fails, leave the switch through break
                // and reach the final return null. Any index outside 0 to 11 throws an
                // AssertionError carrying the index.
                switch (index) {
                    case 0: {
                        UseCaseGraphContext graphContext = (UseCaseGraphContext) module.b.get();
                        CameraProperties cameraInfo = (CameraProperties) component.k.get();
                        // The camera is built only when module.c yields null. Otherwise h8.i_2.n()
                        // is called and the method returns null.
                        if (module.c.get() == null) {
                            UseCaseCameraRequestControl sessionConfig = (UseCaseCameraRequestControl) module.l.get();
                            Provider thirdProvider = module.j;
                            Provider secondProvider = module.i;
                            Provider firstProvider = module.h;
                            return new UseCaseCameraImpl(graphContext, cameraInfo, sessionConfig, thirdProvider, secondProvider, firstProvider);
                        }
                        h8.i_2.n();
                        break;
                    }
                    case 1: {
                        q.f_2 graphScope = module.a;
                        m.k_2 useCases = (m.k_2) component.y.get();
                        graphScope.getClass();
                        useCases.getClass();
                        if (x_2.isDebugEnabled("CXCP")) {
                            Log.d("CXCP", "Prepared UseCaseGraphContext (Deferred)");
                        }
                        // The two suppliers wrap the same graphScope and differ only by the int
                        // argument 0 or 1.
                        q.e_2 firstSupplier = new q.e_2(graphScope, 0);
                        q.e_2 secondSupplier = new q.e_2(graphScope, 1);
                        z_2 graphState = graphScope.b;
                        return new UseCaseGraphContext(firstSupplier, useCases, graphState, secondSupplier);
                    }
                    case 2: {
                        module.a.getClass();
                        break;
                    }
                    case 3: {
                        Provider provider = module.k;
                        CameraProperties cameraInfo = (CameraProperties) component.k.get();
                        return new z0_2(provider, cameraInfo);
                    }
                    case 4:
                        return new y2(module.h, module.e, (UseCaseGraphContext) module.b.get(), module.j, (CameraProperties) component.k.get(), (f0_2) graph.a.f_3);
                    case 5: {
                        dagger.internal.Provider primary = module.f;
                        dagger.internal.Provider secondary = module.g;
                        primary.getClass();
                        secondary.getClass();
                        // A static flag on p.d_2 picks which of the two providers supplies the
                        // result. The chosen value is null-checked before the cast, so a null from
                        // the provider throws NullPointerException.
                        if (p.d_2.f) {
                            Object result = secondary.get();
                            result.getClass();
                            return (r.m_2) result;
                        }
                        Object result = primary.get();
                        result.getClass();
                        return (r.m_2) result;
                    }
                    case 6: {
                        s_2 sessionControl = (s_2) module.d.get();
                        CameraStateAdapter stateAdapter = (CameraStateAdapter) component.r_3.get();
                        UseCaseSurfaceManager surfaceState = (UseCaseSurfaceManager) component.q_3.get();
                        UseCaseCameraState lifecycleState = (UseCaseCameraState) component.u.get();
                        CameraProperties cameraInfo = (CameraProperties) component.k.get();
                        u0_2 configState = (u0_2) component.m.get();
                        CameraQuirks quirks = (CameraQuirks) component.j.get();
                        CameraBackend backend = component.c.a();
                        s.d_2 deviceState = (s.d_2) component.E.get();
                        quirks.getClass();
                        deviceState.getClass();
                        // A p_2 built from the quirks, backend and device state is used only when
                        // UseTorchAsFlashQuirk is present. Otherwise the static p.a_2.i is used.
                        n_2 flashControl = quirks.quirks().contains(UseTorchAsFlashQuirk.class) ? new p_2(quirks, backend, deviceState) : p.a_2.i;
                        UseCaseThreads threads = (UseCaseThreads) component.e.get();
                        Provider provider = module.e;
                        UseCaseGraphContext graphContext = (UseCaseGraphContext) module.b.get();
                        return new p0(sessionControl, stateAdapter, surfaceState, lifecycleState, cameraInfo, configState, flashControl, threads, provider, graphContext);
                    }
                    case 7: {
                        UseCaseThreads threads = (UseCaseThreads) component.e.get();
                        UseCaseGraphContext graphContext = (UseCaseGraphContext) module.b.get();
                        o0_2 sessionFactory = (o0_2) component.f.get();
                        CameraProperties cameraInfo = (CameraProperties) component.k.get();
                        p.l_2 parameters = component.a();
                        return new s_2(threads, graphContext, sessionFactory, cameraInfo, parameters);
                    }
                    case 8: {
                        UseCaseGraphContext graphContext = (UseCaseGraphContext) module.b.get();
                        p.l_2 parameters = component.a();
                        return new d3_2(graphContext, parameters);
                    }
                    case 9:
                        return new p.d_2((UseCaseThreads) component.e.get(), module.f, (CameraProperties) component.k.get(), (UseCaseSurfaceManager) component.q_3.get());
                    case 10: {
                        CameraProperties cameraInfo = (CameraProperties) component.k.get();
                        u.z_2 surfaceConfig = (u.z_2) graph.a.c;
                        f9.z0_2.checkNotNullFromProvides(surfaceConfig);
                        CameraQuirks quirks = (CameraQuirks) component.j.get();
                        quirks.getClass();
                        Quirks quirkSet = quirks.quirks();
                        // The default p.a_2.e is used only when none of the three quirks is
                        // present. Any one of them gives a new InactiveSurfaceCloserImpl.
                        InactiveSurfaceCloser surfaceControl = !quirkSet.contains(ConfigureSurfaceToSecondarySessionFailQuirk.class)
                                && !quirkSet.contains(PreviewOrientationIncorrectQuirk.class)
                                && !quirkSet.contains(TextureViewIsClosedQuirk.class) ? p.a_2.e : new InactiveSurfaceCloserImpl();
                        h0_2 orientation = (h0_2) module.i.get();
                        return new j3_2(cameraInfo, surfaceConfig, surfaceControl, orientation);
                    }
                    case 11:
                        // Returns a value already held by module.a instead of constructing a new
                        // object.
                        return module.a.c;
                    default:
                        throw new AssertionError(index);
                }
                return null;
            }
        }
    }
}
