/*
 * Bundles many unrelated roles into one class, chosen by which constructor runs: the int kind plus
 * three untyped fields, source, holder and slot, whose types depend on that constructor. Most
 * methods cast these fields to the types their role expects, so a method called on an instance
 * built for a different role fails with a ClassCastException or a NullPointerException. The roles
 * include Flutter event and message channel handling, key event dispatch with redispatch tracking,
 * SharedPreferences calls run on a coroutine dispatcher, loading themed drawables and fonts from a
 * TypedArray, crop-based camera zoom, audio spec resolution, routing encoded video frames, and a
 * listener map with per-listener executors. Only the int constructor's switch and toString()
 * branch on kind. Other methods rely on what the fields hold.
 */
package app.dispatch;

import app.dispatch.ScopeContext;
import app.dispatch.g_2;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.util.Rational;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.camera.camera2.pipe.CameraGraph;
import androidx.camera.camera2.pipe.CameraMetadata;
import androidx.camera.camera2.pipe.integration.compat.quirk.CameraQuirks;
import androidx.camera.core.SurfaceRequest;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.util.Preconditions;
import androidx.core.util.Supplier;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.v_2;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.Metadata;
import androidx.media3.container.MdtaMetadataEntry;
import androidx.media3.container.Mp4LocationData;
import androidx.media3.container.Mp4OrientationData;
import androidx.media3.container.Mp4TimestampData;
import androidx.window.layout.WindowLayoutInfo;

import b0.f2_2;

import androidx.camera.video.internal.config.AudioConfigUtil;
import androidx.camera.video.internal.encoder.EncoderCallback;

import f6.FetchDataResolver;
import f6.ListEncoder;

import app.task.DispatchTask;

import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.SessionConfig;
import h0.q1_2;
import app.camera.impl.ValueObserver;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.utils.executor.DirectExecutor;
import androidx.camera.core.impl.utils.executor.HandlerScheduledFuture;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.video.AudioSpec;
import androidx.camera.video.internal.encoder.EncodeException;
import androidx.camera.video.internal.encoder.EncodedData;
import androidx.camera.video.internal.encoder.OutputConfig;

import h6.j1_2;
import h6.AllowListBlock;
import h6.GetValueBlock;
import h6.SetBoolBlock;
import h6.SetDoubleBlock;
import h6.SetStringBlock;
import h6.SetIntBlock;
import h6.MapValueCollector;

import h7.c0_2;

import h8.SettingsServiceImpl;
import h8.FlagsService;
import h8.ServicesProvider;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.android.KeyEmbedderResponder;
import io.flutter.embedding.android.KeyboardManager;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodCodec;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;
import io.flutter.plugin.editing.InputConnectionAdaptor;
import io.flutter.plugin.editing.TextInputPlugin;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;
import io.flutter.view.AccessibilityBridge;

import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import androidx.camera.camera2.pipe.core.SystemTimeSource;

import androidx.camera.camera2.pipe.integration.compat.ZoomCompat;

import org.xmlpull.v1.XmlPullParserException;

import app.camera.util.RequestType;
import app.camera.util.UseCaseCameraRequestControl;
import app.camera.util.u0_2;
import app.camera.util.x_2;

import androidx.camera.video.Recorder;

/**
 * One instance serves one role at a time. The many interfaces are each backed by the constructor
 * that stores the matching collaborators, so a caller must pair each interface with an instance
 * built for it.
 */
public final class ComponentHolder implements BinaryMessenger.BinaryMessageHandler, FutureCallback, Supplier, EventChannel.StreamHandler, Observable, SharedPreferencesAsyncApi, Flow<Object>, CallbackToFutureAdapter.Resolver, ZoomCompat, d0.b_2, ServicesProvider, EncoderCallback {
    /**
     * Set once by each constructor. The int constructor's switch and toString() read it to pick
     * their behaviour.
     */
    public final int kind;
    /**
     * Primary collaborator whose type depends on the constructor: for example a MutableLiveData
     * for the default int kind, a BinaryMessenger for channels, a Context for the preferences and
     * TypedArray roles, or the Recorder's completer for encoder callbacks.
     */
    public Object source;
    /**
     * Secondary state, for example the observer map, a TypedArray, a FlutterJNI, the
     * AtomicReference holding the active event sink, or the current crop rectangle.
     */
    public Object holder;
    /**
     * Third collaborator, for example a codec, a single-thread coroutine dispatcher, the full
     * sensor rectangle, a cached TypedValue, or the Recorder.
     */
    public Object slot;

    /**
     * Only kinds 25, 17 and 11 get their own setup. Every other kind gets a MutableLiveData and the
     * HashMap listener map that addObserver() and removeObserver() use.
     */
    public ComponentHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 25:
                // Kind 25 sets only source. holder and slot stay null.
                this.source = new ConcurrentLinkedQueue();
                return;
            case 17:
                // Kind 17 starts with orientation 0 and an empty entry set. setMetadata() replaces
                // or extends these as metadata arrives.
                this.source = new Mp4OrientationData(0);
                this.holder = new HashSet();
                // Seconds since 1904-01-01, the epoch used by MP4 metadata.
                long curTimeSec = (System.currentTimeMillis() / 1000) + 2082844800;
                // Creation and modification times both start at the same value. For example, a
                // clock at 1,700,000,000 Unix seconds gives 3,782,844,800.
                this.slot = new Mp4TimestampData(curTimeSec, curTimeSec);
                return;
            case 11:
                // Kind 11 keeps an ArrayList in source, the h2.h_2 whose d() result propagatePause
                // and propagateResume walk in holder, and an AtomicInteger in slot.
                this.source = new ArrayList();
                this.holder = new h2.h_2(0);
                new ArrayList();
                new ListEncoder(this, 23);
                this.slot = new AtomicInteger();
                Collections.synchronizedMap(new HashMap());
                Collections.synchronizedMap(new HashMap());
                Collections.synchronizedMap(new HashMap());
                new ArrayList();
                new ListEncoder(this, 22);
                new CopyOnWriteArrayList();
                new h2.f_2(this, 0);
                new h2.f_2(this, 1);
                new f2_2(this, 2);
                new f2_2(this, 3);
                new ArrayDeque();
                new v_2(2, this);
                return;
            default:
                // The default kind pairs a MutableLiveData with the consumer-to-executor HashMap.
                // That map is also the lock that addObserver and removeObserver synchronize on.
                this.source = new MutableLiveData();
                this.holder = new HashMap();
                return;
        }
    }

    /**
     * Reports whether Android logging is enabled for the "FragmentManager" tag at the given level,
     * such as Log.DEBUG or Log.VERBOSE.
     */
    public static boolean isLoggable(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    /**
     * A null file name falls back to "<package>_preferences".
     */
    public static final SharedPreferences getSharedPreferences(ComponentHolder owner, SharedPreferencesPigeonOptions options) {
        // Calling getClass() here works as a null check: a null owner throws a
        // NullPointerException before any lookup.
        owner.getClass();
        String fileName = options.getFileName();
        // owner.source must hold a Context, as the kind 12 constructor stores, or this cast
        // throws.
        Context context = (Context) owner.source;
        if (fileName == null) {
            // For a package named p.q the file is "p.q_preferences", opened in MODE_PRIVATE so
            // only this app can read it.
            SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
            prefs.getClass();
            return prefs;
        }
        // A non-null name is used as given, so two option sets with the same file name share one
        // SharedPreferences file.
        SharedPreferences prefs = context.getSharedPreferences(options.getFileName(), Context.MODE_PRIVATE);
        prefs.getClass();
        return prefs;
    }

    /**
     * Only kind is stored and the boolean is not kept. source, holder and slot stay null unless a
     * caller assigns them, since they are public.
     */
    public ComponentHolder(int kind, boolean inverted) {
        this.kind = kind;
    }

    /**
     * The last Mp4OrientationData and the last Mp4TimestampData replace earlier ones.
     * MdtaMetadataEntry entries collect in holder, which must be the HashSet set up for kind 17,
     * with equal entries collapsing.
     */
    public void setMetadata(Metadata.Entry metadata) {
        if (metadata instanceof Mp4OrientationData) {
            // Each call overwrites source, so after several orientation entries only the last
            // remains.
            this.source = (Mp4OrientationData) metadata;
        } else if (metadata instanceof Mp4LocationData) {
            // Accepted but not stored.
        } else if (metadata instanceof Mp4TimestampData) {
            this.slot = (Mp4TimestampData) metadata;
        } else if (metadata instanceof MdtaMetadataEntry) {
            ((HashSet) this.holder).add((MdtaMetadataEntry) metadata);
        } else {
            androidx.lifecycle.r_2.m("Unsupported metadata");
        }
    }

    /**
     * Kind 8 pairs a Context with a TypedArray. loadThemedDrawable and loadFontResource take
     * attribute indices into that array, and recycleTypedArray() ends its use.
     */
    public ComponentHolder(Context context, TypedArray typedArray) {
        this.kind = 8;
        this.source = context;
        this.holder = typedArray;
    }

    /**
     * A value that names a resource id is loaded through ResourceManagerInternal with this holder's context. An
     * inline value or an id of 0 is decoded by the TypedArray itself.
     */
    public Drawable loadThemedDrawable(int id) {
        TypedArray typedArray = (TypedArray) this.holder;
        // The hasValue check comes first, so an attribute that is absent skips the resource-id
        // path and goes straight to the TypedArray.
        if (typedArray.hasValue(id)) {
            int resourceId = typedArray.getResourceId(id, 0);
            // getResourceId returns the default 0 when the value is inline, such as a raw color,
            // so that case also falls through to typedArray.getDrawable.
            if (resourceId != 0) {
                Context context = (Context) this.source;
                int unused = f.a_2.a;
                return ResourceManagerInternal.get().getDrawable(context, resourceId);
            }
        }
        return typedArray.getDrawable(id);
    }

    /**
     * Returns null when the attribute has no resource id or the context is restricted. Otherwise
     * it resolves the id to a file path and loads either an XML font family or a single font file.
     * Cache hits and successful file loads are returned at once and also posted to fetcher on the
     * main looper. A resource that is not a string value throws Resources.NotFoundException.
     */
    public Typeface loadFontResource(int id, int style, ResourcesCompat.FontCallback fetcher) {
        int resourceId = ((TypedArray) this.holder).getResourceId(id, 0);
        if (resourceId == 0) {
            return null;
        }
        // slot lazily holds one reusable TypedValue for this instance. Each getValue call below
        // overwrites it, so it holds no state between calls.
        TypedValue typedValue = (TypedValue) this.slot;
        if (typedValue == null) {
            typedValue = new TypedValue();
            this.slot = typedValue;
        }
        Context ctx = (Context) this.source;
        int unused = q1.e_2.a;
        // A restricted context returns null without telling fetcher anything, unlike the failure
        // paths further down.
        if (ctx.isRestricted()) {
            return null;
        }
        Resources resources = ctx.getResources();
        // Passing true resolves references, so typedValue ends up describing the final resource
        // and its file path.
        resources.getValue(resourceId, typedValue, true);
        CharSequence file = typedValue.string;
        if (file != null) {
            String path = file.toString();
            // Only paths starting with "res/" are loaded. Anything else reports failure through
            // fetcher.onFontRetrievalFailed() and returns null.
            if (path.startsWith("res/")) {
                // The cache key combines resources, id, path, assetCookie and style, so the same
                // font file at a different style is a separate entry.
                Typeface typeface = (Typeface) TypefaceCompat.sTypefaceCache.get(TypefaceCompat.createResourceUid(resources, resourceId, path, typedValue.assetCookie, style));
                if (typeface != null) {
                    // The typeface is returned now, while fetcher's success callback runs later on
                    // the main thread through DispatchTask 14.
                    new Handler(Looper.getMainLooper()).post(new DispatchTask(14, fetcher, typeface));
                    return typeface;
                }
                try {
                    // The extension test ignores case, so "res/font/family.XML" takes the
                    // font-family branch.
                    if (path.toLowerCase().endsWith(".xml")) {
                        // A null result means the XML had no usable font-family tag. That is
                        // logged, reported to fetcher and turned into a null return.
                        q1.a_2 familyResource = c8.g_2.t(resources.getXml(resourceId), resources);
                        if (familyResource == null) {
                            Log.e("ResourcesCompat", "Failed to find font-family tag");
                            fetcher.onFontRetrievalFailed();
                            return null;
                        }
                        // On this branch the result and fetcher go to TypefaceCompat, which
                        // decides when fetcher hears about the outcome. This method posts nothing
                        // itself.
                        return TypefaceCompat.createFromResourcesFamilyXml(ctx, familyResource, resources, resourceId, path, typedValue.assetCookie, style, fetcher);
                    }
                    int assetCookie = typedValue.assetCookie;
                    // A single font file is loaded directly. A success is cached under the same
                    // key shape as the lookup above, so the next call with the same id, path,
                    // cookie and style hits the cache.
                    Typeface fontFileTypeface = TypefaceCompat.sTypefaceCompatImpl.createFromResourcesFontFile(ctx, resources, resourceId, path, style);
                    if (fontFileTypeface != null) {
                        TypefaceCompat.sTypefaceCache.put(TypefaceCompat.createResourceUid(resources, resourceId, path, assetCookie, style), fontFileTypeface);
                    }
                    if (fontFileTypeface != null) {
                        new Handler(Looper.getMainLooper()).post(new DispatchTask(14, fetcher, fontFileTypeface));
                    } else {
                        // A failed load is reported to fetcher right away, and null is then
                        // returned.
                        fetcher.onFontRetrievalFailed();
                    }
                    return fontFileTypeface;
                } catch (XmlPullParserException e) {
                    Log.e("ResourcesCompat", "Failed to parse xml resource " + path, e);
                } catch (IOException e2) {
                    Log.e("ResourcesCompat", "Failed to read xml resource " + path, e2);
                }
                // Both exceptions above end here, so a parse error and a read error each give one
                // failure callback and a null return.
                fetcher.onFontRetrievalFailed();
                return null;
            }
            fetcher.onFontRetrievalFailed();
            return null;
        }
        // A value with no string, such as a plain color or integer, is not a font. For example, id
        // 2131230720 appears as "7f080000" in the message.
        throw new Resources.NotFoundException("Resource \"" + resources.getResourceName(resourceId) + "\" (" + Integer.toHexString(resourceId) + ") is not a Font: " + typedValue);
    }

    /**
     * Recycling hands the TypedArray back to the framework. After this, loadThemedDrawable and
     * loadFontResource on this instance must not be called.
     */
    public void recycleTypedArray() {
        ((TypedArray) this.holder).recycle();
    }

    /**
     * Kind 19 tracks key events for a FlutterView. source holds two responders, both built on the
     * view's binary messenger, holder holds the set of events currently being redispatched, and
     * slot holds the view.
     */
    public ComponentHolder(KeyboardManager.ViewDelegate view) {
        this.kind = 19;
        this.holder = new HashSet();
        this.slot = view;
        FlutterView flutterView = (FlutterView) view;
        this.source = new KeyboardManager.Responder[]{new KeyEmbedderResponder(flutterView.getBinaryMessenger()), new app.capture.PluginHandler(new KeyEventChannel(flutterView.getBinaryMessenger()))};
        // This instance is stored as field g of a p2.d_2 created on the same messenger.
        new p2.d_2(flutterView.getBinaryMessenger()).g = this;
    }

    /**
     * Returns false for an event this class is redispatching itself, so the view system handles it
     * normally. Otherwise the event goes to every responder, or is redispatched at once if there
     * are none, and true is returned to claim it.
     */
    public boolean handleKeyEvent(KeyEvent event) {
        KeyboardManager.Responder[] delegates = (KeyboardManager.Responder[]) this.source;
        HashSet dispatchedEvents = (HashSet) this.holder;
        // remove() both tests the redispatch mark and clears it, so one redispatched event is let
        // through once only.
        if (dispatchedEvents.remove(event)) {
            return false;
        }
        if (delegates.length <= 0) {
            redispatchKeyEvent(event);
            return true;
        }
        // All responders share one h2.a_2 built for this event and reach it through their
        // completion callbacks.
        h2.a_2 pendingDelegatedEvent = new h2.a_2(this, event);
        for (KeyboardManager.Responder delegate : delegates) {
            delegate.handleEvent(event, new KeyboardManager.Responder.OnKeyEventHandledCallback(pendingDelegatedEvent));
        }
        return true;
    }

    /**
     * Tries the text input connection first. If that does not handle the event, it sends the event
     * back through the root view with a mark that makes handleKeyEvent let it pass.
     */
    public void redispatchKeyEvent(KeyEvent event) {
        HashSet dispatchedEvents = (HashSet) this.holder;
        KeyboardManager.ViewDelegate view = (KeyboardManager.ViewDelegate) this.slot;
        if (view == null) {
            return;
        }
        TextInputPlugin textInput = ((FlutterView) view).textInputPlugin;
        boolean handled = false;
        // Text editing is tried only while the input method manager reports that it accepts text.
        // Otherwise the event goes straight to the root view.
        if (textInput.mImm.isAcceptingText()) {
            InputConnection connection = textInput.lastInputConnection;
            if (connection != null) {
                // Flutter's own adaptor gets the cursor, editor action and character insertion
                // handling below. Any other connection receives the raw key event.
                if (connection instanceof InputConnectionAdaptor) {
                    InputConnectionAdaptor adaptor = (InputConnectionAdaptor) connection;
                    SpannableStringBuilder editable = adaptor.mEditable;
                    // Only key-down events are handled here.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Arrow keys move the selection.
                        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                            handled = adaptor.handleHorizontalMovement(true, event.isShiftPressed());
                        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                            handled = adaptor.handleHorizontalMovement(false, event.isShiftPressed());
                        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                            handled = adaptor.handleVerticalMovement(true, event.isShiftPressed());
                        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                            handled = adaptor.handleVerticalMovement(false, event.isShiftPressed());
                        } else {
                            EditorInfo editorInfo;
                            // Enter on a single-line field triggers the editor action.
                            if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER)
                                    && ((editorInfo = adaptor.mEditorInfo).inputType & InputType.TYPE_TEXT_FLAG_MULTI_LINE) == 0) {
                                // Masking with IME_MASK_ACTION keeps only the action bits of
                                // imeOptions, such as IME_ACTION_DONE, and drops the flag bits.
                                adaptor.performEditorAction(editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION);
                                handled = true;
                            } else {
                                // The selection can be reversed when the user selected right to
                                // left, so the min and max below normalise it.
                                int selectionStart = Selection.getSelectionStart(editable);
                                int selectionEnd = Selection.getSelectionEnd(editable);
                                int unicodeChar = event.getUnicodeChar();
                                // Both selection ends must exist and the key must produce a
                                // character. getUnicodeChar() returns 0 for keys such as function
                                // keys, and those stay unhandled.
                                if (selectionStart >= 0 && selectionEnd >= 0 && unicodeChar != 0) {
                                    // With the selection from 5 back to 2, min is 2 and max is 5:
                                    // characters 2 to 4 are deleted, the new character goes in at
                                    // 2 and the cursor moves to 3.
                                    int min = Math.min(selectionStart, selectionEnd);
                                    int max = Math.max(selectionStart, selectionEnd);
                                    // A batch edit groups the delete, insert and selection change,
                                    // so the input method sees one update.
                                    adaptor.beginBatchEdit();
                                    if (min != max) {
                                        editable.delete(min, max);
                                    }
                                    // The cast keeps only one UTF-16 unit, so the cursor moves
                                    // forward by exactly one position.
                                    editable.insert(min, String.valueOf((char) unicodeChar));
                                    int cursor = min + 1;
                                    adaptor.setSelection(cursor, cursor);
                                    adaptor.endBatchEdit();
                                    handled = true;
                                }
                            }
                        }
                    }
                } else {
                    // The handled flag is whatever sendKeyEvent returns. A false result sends the
                    // event on to the root view.
                    handled = connection.sendKeyEvent(event);
                }
            }
        }
        if (!handled) {
            // The event is marked before dispatch, so if the root view routes it back into
            // handleKeyEvent, it is let through instead of going to the responders again.
            dispatchedEvents.add(event);
            ((FlutterView) view).getRootView().dispatchKeyEvent(event);
            // A mark still present after dispatch means handleKeyEvent never saw the event.
            // Removing it also keeps the set from growing.
            if (dispatchedEvents.remove(event)) {
                Log.w("KeyboardManager", "A redispatched key event was consumed before reaching KeyboardManager");
            }
        }
    }

    /**
     * holder must be the FlutterJNI stored by the kind 24 constructor.
     */
    public void dispatchSemanticsAction(int nodeId, AccessibilityBridge.Action action) {
        ((FlutterJNI) this.holder).dispatchSemanticsAction(nodeId, action);
    }

    /**
     * Same as above, with a payload passed along with the action, for example the text for a
     * set-text action.
     */
    public void dispatchSemanticsActionWithData(int nodeId, AccessibilityBridge.Action action, Serializable data) {
        ((FlutterJNI) this.holder).dispatchSemanticsAction(nodeId, action, data);
    }

    /**
     * Kind 0 pairs a g_2 delegate with a one-permit semaphore, which admits one holder at a time,
     * and a coroutine scope built from ScopeContext.DEFAULT.
     */
    public ComponentHolder(g_2 delegate) {
        this.kind = 0;
        this.source = delegate;
        this.holder = kotlinx.coroutines.sync.SemaphoreKt.Semaphore(1, 0);
        this.slot = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(ScopeContext.DEFAULT);
    }

    public void setStreamHandler(EventChannel.StreamHandler handler) {
        BinaryMessenger messenger = (BinaryMessenger) this.source;
        String name = (String) this.holder;
        // A null handler clears the registration. Otherwise a kind 2 wrapper is registered that
        // points back at this channel for its name and codec.
        messenger.setMessageHandler(name, handler == null ? null : new ComponentHolder(this, handler));
    }

    /**
     * Kind 3 describes an event channel: the messenger, the channel name and StandardMethodCodec.
     * The kind 2 wrapper reads the name and codec from this object when it decodes calls.
     */
    public ComponentHolder(BinaryMessenger messenger, String fqname) {
        this.kind = 3;
        this.source = messenger;
        this.holder = fqname;
        this.slot = StandardMethodCodec.INSTANCE;
    }

    /**
     * Kind 14 labels toString output with source and keeps a list whose head node starts in both
     * holder and slot. toString walks it from holder.
     */
    public ComponentHolder(String channel) {
        this.kind = 14;
        a6.a_2 head = new a6.a_2(21);
        this.slot = head;
        this.holder = head;
        this.source = channel;
    }

    /**
     * Generic constructor: the fields take the arguments in the order given. The kind 24
     * constructor uses it to build a message channel with kind 1.
     */
    public ComponentHolder(Object source, Object holder, Object slot, int kind) {
        this.kind = kind;
        this.source = source;
        this.holder = holder;
        this.slot = slot;
    }

    /**
     * Same mapping as above with the parameters in a different order. The boolean only selects
     * this overload and is not stored.
     */
    public ComponentHolder(Object slot, Object source, Object holder, int kind, boolean reordered) {
        this.kind = kind;
        this.slot = slot;
        this.source = source;
        this.holder = holder;
    }

    public ComponentHolder(AudioSpec mediaSpecResolver, EncoderProfilesProxy.AudioProfileProxy audioProfile, Rational source) {
        this.kind = 6;
        // Both getClass() calls throw a NullPointerException for a null spec or profile. The
        // Rational in slot may be null here, and get() passes it on as is.
        mediaSpecResolver.getClass();
        audioProfile.getClass();
        this.source = mediaSpecResolver;
        this.holder = audioProfile;
        this.slot = source;
    }

    public ComponentHolder(ComponentHolder wrappedHandler, EventChannel.StreamHandler handler) {
        this.kind = 2;
        // The sink reference starts empty. onMessage sets it on "listen" and clears it on "cancel"
        // or when opening fails.
        this.holder = new AtomicReference(null);
        this.source = handler;
        this.slot = wrappedHandler;
    }

    /**
     * Does nothing if the context is null or onListen never stored a receiver. The receiver stays
     * in slot after it is unregistered.
     */
    @Override
    public void onCancel() {
        Context ctx = (Context) this.holder;
        if (ctx != null) {
            i3.LocationServiceStatusReceiver receiver = (i3.LocationServiceStatusReceiver) this.slot;
            if (receiver != null) {
                ctx.unregisterReceiver(receiver);
            }
        }
    }

    /**
     * Listens for both location-provider broadcast actions. The new receiver replaces any earlier
     * one in slot, so onCancel can unregister it. The registration itself goes through e7.i_2.G.
     */
    @Override
    public void onListen(Object args, EventChannel.EventSink events) {
        Context context = (Context) this.holder;
        if (context == null) {
            return;
        }
        IntentFilter filter = new IntentFilter("android.location.PROVIDERS_CHANGED");
        filter.addAction("android.intent.action.PROVIDER_CHANGED");
        i3.LocationServiceStatusReceiver receiver = new i3.LocationServiceStatusReceiver(events);
        this.slot = receiver;
        e7.i_2.G((Context) this.holder, receiver, filter);
    }

    public ComponentHolder(Context context, ListEncoder encoder) {
        this.kind = 12;
        context.getClass();
        encoder.getClass();
        this.source = context;
        this.holder = encoder;
        // A view of the IO dispatcher limited to parallelism 1 runs preference blocks one at a
        // time, off the caller's thread.
        this.slot = Dispatchers.getIO().limitedParallelism(1, null);
    }

    /**
     * source must be the completer that onEncodeError also uses. Stopping completes its future
     * with null.
     */
    @Override
    public void onEncodeStop() {
        ((CallbackToFutureAdapter.Completer) this.source).set(null);
    }

    @Override
    public void onMessage(ByteBuffer message, BinaryMessenger.BinaryReply reply) {
        // slot is the kind 3 channel that created this wrapper. Its holder gives the channel name
        // for log tags and its slot gives the codec.
        AtomicReference activeSink = (AtomicReference) this.holder;
        EventChannel.StreamHandler streamHandler = (EventChannel.StreamHandler) this.source;
        ComponentHolder channel = (ComponentHolder) this.slot;
        String name = (String) channel.holder;
        MethodCodec codec = (MethodCodec) channel.slot;
        // A message the codec cannot decode throws out of this method before any reply is sent.
        MethodCall call = codec.decodeMethodCall(message);
        String method = call.method;
        Object args = call.arguments;
        if (method.equals("listen")) {
            // The new sink is installed before the old stream is cancelled and before onListen
            // runs, so events sent from inside onListen reach the new sink. A failing onCancel is
            // logged and does not stop the new listen.
            EventChannel.EventSink eventSink = new EventChannel.EventSink(this);
            if ((EventChannel.EventSink) activeSink.getAndSet(eventSink) != null) {
                try {
                    streamHandler.onCancel();
                } catch (RuntimeException e) {
                    Log.e("EventChannel#" + name, "Failed to close existing event stream", e);
                }
            }
            try {
                streamHandler.onListen(args, eventSink);
                // Success is reported only after onListen returns normally, with a null result.
                reply.reply(codec.encodeSuccessEnvelope(null));
            } catch (RuntimeException e2) {
                // Clearing the sink after a failed open means a later "cancel" gets "No active
                // stream to cancel" instead of calling onCancel.
                activeSink.set(null);
                Log.e("EventChannel#" + name, "Failed to open event stream", e2);
                reply.reply(codec.encodeErrorEnvelope("error", e2.getMessage(), null));
            }
        } else if (method.equals("cancel")) {
            // getAndSet(null) makes the check and the clear one step. Of two back-to-back cancels,
            // the second gets the error envelope below.
            if ((EventChannel.EventSink) activeSink.getAndSet(null) != null) {
                try {
                    streamHandler.onCancel();
                    reply.reply(codec.encodeSuccessEnvelope(null));
                } catch (RuntimeException e2) {
                    Log.e("EventChannel#" + name, "Failed to close event stream", e2);
                    reply.reply(codec.encodeErrorEnvelope("error", e2.getMessage(), null));
                }
            } else {
                reply.reply(codec.encodeErrorEnvelope("error", "No active stream to cancel", null));
            }
        } else {
            // Any method name other than "listen" or "cancel" gets a null reply rather than an
            // error envelope.
            reply.reply(null);
        }
    }

    /**
     * Fails the future of the same completer that onEncodeStop completes.
     */
    @Override
    public void onEncodeError(EncodeException exception) {
        ((CallbackToFutureAdapter.Completer) this.source).setException(exception);
    }

    /**
     * Stores the newest layout per activity under the lock and notifies matching callbacks outside
     * it, so callbacks never run while the lock is held. Info equal to the last stored value for
     * that activity returns early without notifying anyone.
     */
    public void updateActivityWindowInfo(Activity activity, WindowLayoutInfo layoutInfo) {
        WeakHashMap lastInfos = (WeakHashMap) this.slot;
        activity.getClass();
        ReentrantLock lock = (ReentrantLock) this.holder;
        lock.lock();
        try {
            // The first call for an activity finds null, and equals(null) is false, so it always
            // stores and notifies.
            if (layoutInfo.equals(lastInfos.get(activity))) {
                return;
            }
            lastInfos.put(activity, layoutInfo);
        } finally {
            lock.unlock();
        }
        // The list is a CopyOnWriteArrayList, so callbacks added or removed during this loop do
        // not break iteration. Only entries whose field a equals the activity get field c set and
        // b invoked.
        for (d3.k_2 callback : (CopyOnWriteArrayList<d3.k_2>) ((d3.l_2) ((a1.d_2) this.source).g).b) {
            if (!callback.a.equals(activity)) {
                continue;
            }
            callback.c = layoutInfo;
            callback.b.accept(layoutInfo);
        }
    }

    public ComponentHolder(Matcher delegate, CharSequence seq) {
        this.kind = 7;
        // seq is only checked for null here and is not stored.
        seq.getClass();
        this.source = delegate;
        this.holder = new e7.f_2(this);
    }

    public ComponentHolder(a1.d_2 callbacks) {
        this.kind = 5;
        this.source = callbacks;
        this.holder = new ReentrantLock();
        // Entries are weakly keyed by activity, so a collected activity's last layout drops out
        // without explicit removal.
        this.slot = new WeakHashMap();
    }

    public void sendBinaryMessage(Object message, BasicMessageChannel.Reply callback) {
        BinaryMessenger messenger = (BinaryMessenger) this.source;
        String name = (String) this.holder;
        // The message is encoded with the codec in slot. A reply handler is attached only when a
        // callback is given, otherwise the send expects no reply.
        messenger.send(name, ((MessageCodec<Object>) this.slot).encodeMessage(message), callback == null ? null : new BasicMessageChannel.IncomingReplyHandler(this, callback));
    }

    public void setMessageHandler(BasicMessageChannel.MessageHandler handler) {
        BinaryMessenger messenger = (BinaryMessenger) this.source;
        String channel = (String) this.holder;
        // A null handler unregisters the channel name. Otherwise the handler is wrapped in an
        // a6.a_2 tied to this channel.
        a6.a_2 bufferedHandler = handler == null ? null : new a6.a_2(1, this, handler);
        messenger.setMessageHandler(channel, bufferedHandler);
    }

    public ComponentHolder(r.l_2 config) {
        this.kind = 16;
        this.source = config;
        CameraMetadata characteristics = config.b;
        // Calling getClass() here works as a null check: a device with no active array size fails
        // at construction instead of inside applyAsync.
        android.graphics.Rect rect = (android.graphics.Rect) ((v.s0_2) characteristics).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        rect.getClass();
        this.slot = rect;
    }

    /**
     * Before any applyAsync() call holder is null, and the full area stored in slot is returned.
     */
    @Override
    public android.graphics.Rect getCropSensorRegion() {
        // After the first applyAsync, holder keeps the last crop even though resetAsync does not
        // clear it.
        Object activeRect = this.holder;
        return (android.graphics.Rect) (activeRect == null ? this.slot : activeRect);
    }

    public ComponentHolder(b0.z_2 config) {
        this.kind = 22;
        this.source = config;
        i8.SettingsRepository settingsRepository = (i8.SettingsRepository) config.i;
        settingsRepository.getClass();
        // Both repositories are null-checked, and each service is built once here and returned by
        // the accessors below.
        this.holder = new SettingsServiceImpl(settingsRepository);
        i8.FlagsRepository flagsRepository = (i8.FlagsRepository) config.j;
        flagsRepository.getClass();
        this.slot = new h8.FlagsServiceImpl(flagsRepository);
    }

    @Override
    public h8.SettingsService settingsService() {
        return (SettingsServiceImpl) this.holder;
    }

    @Override
    public FlagsService flagsService() {
        return (h8.FlagsServiceImpl) this.slot;
    }

    @Override
    public String toString() {
        String elementPrefix;
        switch (this.kind) {
            case 11:
                return new StringBuilder(128).append("FragmentManager").append('{').append(Integer.toHexString(System.identityHashCode(this))).append(" in ").append("null").append("}").append("}").toString();
            case 14:
                StringBuilder builder = new StringBuilder(32);
                builder.append((String) this.source);
                builder.append('{');
                a6.a_2 head = (a6.a_2) this.holder;
                a6.a_2 current = (a6.a_2) head.h;
                elementPrefix = "";
                // The walk starts at head.h, so the head node adds no value to the text.
                while (current != null) {
                    Object value = current.g;
                    builder.append(elementPrefix);
                    if (value == null || !value.getClass().isArray()) {
                        builder.append(value);
                    } else {
                        // Wrapping the value in an Object[] lets deepToString format primitive and
                        // nested arrays. Cutting the outer brackets leaves the array's own form.
                        // For a list holding 1, null and int[]{2,3} under source "Foo", the result
                        // is "Foo{1, null, [2, 3]}".
                        String appendage = Arrays.deepToString(new Object[]{value});
                        builder.append(appendage, 1, appendage.length() - 1);
                    }
                    current = (a6.a_2) current.h;
                    elementPrefix = ", ";
                }
                return builder.append('}').toString();
            default:
                return super.toString();
        }
    }

    @Override
    public Deferred<Object> resetAsync(UseCaseCameraRequestControl requestControl) {
        requestControl.getClass();
        // Removes only the crop-region key, so the camera falls back to its default crop. Other
        // request parameters are untouched.
        return requestControl.removeParametersAsync(SetsKt.setOf(CaptureRequest.SCALER_CROP_REGION));
    }

    /**
     * The returned string is only a label. The cancel listener is attached only if the completer
     * has a cancellation future, and it runs on the direct executor.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Cancelling the outer future runs v_2 variant 3 on this instance right away, on the
        // thread that cancels.
        v_2 cancelListener = new v_2(3, this);
        DirectExecutor directExecutor = x_2.directExecutor();
        ResolvableFuture cancellationFuture = completer.cancellationFuture;
        if (cancellationFuture != null) {
            cancellationFuture.addListener(cancelListener, directExecutor);
        }
        ((HandlerScheduledFuture) this.slot).mCompleter.set(completer);
        // The label is only text. Its suffix comes from the toString of the Callable in holder.
        return "HandlerScheduledFuture-" + ((Callable) this.holder).toString();
    }

    @Override
    public float getMaxZoomRatio() {
        CameraMetadata characteristics = ((r.l_2) this.source).b;
        CameraCharacteristics.Key<Float> key = CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM;
        key.getClass();
        Object defaultRatio = 1.0F;
        v.s0_2 metadata = (v.s0_2) characteristics;
        metadata.getClass();
        Object value = metadata.get(key);
        // A device that does not report the key is treated as having a maximum of 1.0, so zoom has
        // no range.
        Float ratio = (Float) (value != null ? value : defaultRatio);
        float floatRatio = ratio;
        // The tolerance is two ULPs of the value. For 8.0 the ULP is about 9.5e-7, so 8.0 passes.
        // A value of 0 has a tolerance near 2.8e-45, so only zero or tiny subnormal values are
        // rejected.
        float precisionTolerance = (float) (2 * Math.ulp(Math.abs(floatRatio)));
        if (Math.abs(floatRatio) < precisionTolerance) {
            if (x_2.isWarnLoggable()) {
                Log.w("CXCP", "Invalid max zoom ratio of " + ratio + " detected, defaulting to 1.0f");
            }
            return 1.0f;
        }
        return ratio;
    }

    @Override
    public void onOutputConfigUpdate(OutputConfig outputConfig) {
        ((Recorder) this.slot).mVideoOutputConfig = outputConfig;
    }

    @Override
    public float getMinZoomRatio() {
        // The minimum is fixed at 1.0, because the crop in applyAsync can only shrink the sensor
        // area.
        return 1.0f;
    }

    @Override
    public void onSuccess(Object result) {
        Surface surface = (Surface) result;
        // The Surface cast checks the result type. Completion is then forwarded from the future in
        // source to the completer in holder on the direct executor.
        androidx.camera.core.impl.utils.futures.Futures.propagateTransform(true, (p4.b_2) this.source, (CallbackToFutureAdapter.Completer) this.holder, x_2.directExecutor());
    }

    /**
     * The work runs through withContext on slot. A suspension marker is passed up unchanged, and
     * otherwise the result is Unit. The setters below follow the same rule.
     */
    @Override
    public Object clear(List allowList, SharedPreferencesPigeonOptions options, Continuation continuation) {
        // AllowListBlock mode 0 performs the clear for the keys in allowList under the given
        // options.
        Object result = BuildersKt.withContext((CoroutineDispatcher) this.slot, new AllowListBlock(this, options, allowList, null, 0), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public void propagatePause(boolean current) {
        // Fragments are affected only when current is true. A false value walks the collection and
        // changes nothing.
        Iterator it = ((h2.h_2) this.holder).d().iterator();
        while (it.hasNext()) {
            Fragment fragment = (Fragment) it.next();
            // null entries in the collection are skipped, so gaps in it are tolerated.
            if (fragment != null && current) {
                fragment.mChildFragmentManager.y(true);
            }
        }
    }

    public void propagateResume(boolean current) {
        Iterator it = ((h2.h_2) this.holder).d().iterator();
        while (it.hasNext()) {
            Fragment fragment = (Fragment) it.next();
            // Mirrors propagatePause but calls z(true) instead of y(true) on each child manager.
            if (fragment != null && current) {
                fragment.mChildFragmentManager.z(true);
            }
        }
    }

    @Override
    public Object getAll(List allowList, SharedPreferencesPigeonOptions options, Continuation continuation) {
        // Unlike clear, the block's result is returned directly, so the map of values or the
        // suspension marker goes back to the caller.
        return BuildersKt.withContext((CoroutineDispatcher) this.slot, new AllowListBlock(this, options, allowList, null, 1), continuation);
    }

    @Override
    public Object getBool(String key, SharedPreferencesPigeonOptions options, Continuation continuation) {
        // GetValueBlock modes 0 to 5 choose the value type: bool, double, int, platform-encoded
        // string list, string and string list, in the order of the getters here.
        return BuildersKt.withContext((CoroutineDispatcher) this.slot, new GetValueBlock(this, options, key, null, 0), continuation);
    }

    @Override
    public Object getDouble(String key, SharedPreferencesPigeonOptions options, Continuation continuation) {
        return BuildersKt.withContext((CoroutineDispatcher) this.slot, new GetValueBlock(this, options, key, null, 1), continuation);
    }

    @Override
    public Object getInt(String key, SharedPreferencesPigeonOptions options, Continuation continuation) {
        return BuildersKt.withContext((CoroutineDispatcher) this.slot, new GetValueBlock(this, options, key, null, 2), continuation);
    }

    @Override
    public Object getKeys(List allowList, SharedPreferencesPigeonOptions options, Continuation continuation) {
        // Mode 2 of AllowListBlock returns keys, while mode 1 in getAll returns key-value pairs.
        return BuildersKt.withContext((CoroutineDispatcher) this.slot, new AllowListBlock(this, options, allowList, null, 2), continuation);
    }

    @Override
    public Object getPlatformEncodedStringList(String key, SharedPreferencesPigeonOptions options, Continuation continuation) {
        return BuildersKt.withContext((CoroutineDispatcher) this.slot, new GetValueBlock(this, options, key, null, 3), continuation);
    }

    @Override
    public Object getString(String key, SharedPreferencesPigeonOptions options, Continuation continuation) {
        return BuildersKt.withContext((CoroutineDispatcher) this.slot, new GetValueBlock(this, options, key, null, 4), continuation);
    }

    @Override
    public Object getStringList(String key, SharedPreferencesPigeonOptions options, Continuation continuation) {
        return BuildersKt.withContext((CoroutineDispatcher) this.slot, new GetValueBlock(this, options, key, null, 5), continuation);
    }

    public ComponentHolder(DartExecutor messenger, FlutterJNI flutterJNI) {
        this.kind = 24;
        p2.d_2 accessibilityHandler = new p2.d_2(27, this);
        // The accessibility channel is a kind 1 holder with the messenger in source, the channel
        // name in holder and StandardMessageCodec in slot, which is the layout setMessageHandler
        // and sendBinaryMessage read.
        ComponentHolder channel = new ComponentHolder(messenger, "flutter/accessibility", StandardMessageCodec.INSTANCE, 1);
        this.source = channel;
        channel.setMessageHandler(accessibilityHandler);
        // holder keeps the FlutterJNI that the dispatchSemanticsAction methods call into.
        this.holder = flutterJNI;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation $completion) {
        Flow upstream = (Flow) this.source;
        // Each upstream value passes through MapValueCollector with the preference key in holder
        // and the j1_2 in slot before it reaches collector.
        Object result = upstream.collect(new MapValueCollector(collector, (Preferences.Key) this.holder, (j1_2) this.slot), $completion);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object get() {
        ((AudioSpec) this.source).getClass();
        x_2.d("AudioConfigUtil", "Using default AUDIO source: 5");
        x_2.d("AudioConfigUtil", "Using default AUDIO source format: 2");
        // Channel count and sample rate come from the encoder profile. The source and format are
        // fixed, as the log lines above state.
        int channelCount = ((EncoderProfilesProxy.AudioProfileProxy) this.holder).getChannels();
        x_2.d("AudioSrcAdPrflRslvr", "Resolved AUDIO channel count from AudioProfile: " + channelCount);
        int profileSampleRate = ((EncoderProfilesProxy.AudioProfileProxy) this.holder).getSampleRate();
        // The profile rate, channel count and the Rational in slot are resolved together into
        // separate capture and encode rates, which may differ from the profile rate.
        AudioConfigUtil.CaptureEncodeRates resolvedSampleRates = c8.g_2.A(profileSampleRate, channelCount, (Rational) this.slot);
        int captureSampleRate = resolvedSampleRates.getCaptureRate();
        int encodeSampleRate = resolvedSampleRates.getEncodeRate();
        x_2.d("AudioSrcAdPrflRslvr", "Using resolved AUDIO sample rate or nearest supported from AudioProfile: Capture sample rate: " + captureSampleRate + "Hz. Encode sample rate: " + encodeSampleRate + "Hz. [AudioProfile sample rate: " + profileSampleRate + "Hz]");
        b1.l_2 audioSpecBuilder = new b1.l_2(0);
        Integer num = -1;
        audioSpecBuilder.b = num;
        audioSpecBuilder.c = num;
        audioSpecBuilder.d = num;
        audioSpecBuilder.e = num;
        audioSpecBuilder.f = num;
        // CAMCORDER and 16-bit PCM override the -1 start values. The channel count and both rates
        // fill the rest before build.
        audioSpecBuilder.b = MediaRecorder.AudioSource.CAMCORDER;
        audioSpecBuilder.f = AudioFormat.ENCODING_PCM_16BIT;
        audioSpecBuilder.e = channelCount;
        audioSpecBuilder.c = captureSampleRate;
        audioSpecBuilder.d = encodeSampleRate;
        return audioSpecBuilder.b();
    }

    /**
     * The map lock makes the isEmpty check and the put atomic. Only the first listener triggers
     * q1_2(this, 1) on x_2.mainThreadExecutor(). Later ones get DispatchTask 8 on their own executor. Re-adding the
     * same consumer only replaces its executor.
     */
    @Override
    public void addObserver(Executor executor, ValueObserver consumer) {
        synchronized ((HashMap) this.holder) {
            boolean addFirstListener = ((HashMap) this.holder).isEmpty();
            ((HashMap) this.holder).put(consumer, executor);
            if (addFirstListener) {
                x_2.mainThreadExecutor().execute(new q1_2(this, 1));
            } else {
                executor.execute(new DispatchTask(8, this, consumer));
            }
        }
    }

    /**
     * Removing a consumer that is not registered from an already empty map still finds it empty
     * and schedules q1_2 variant 0 again.
     */
    @Override
    public void removeObserver(ValueObserver consumer) {
        synchronized ((HashMap) this.holder) {
            ((HashMap) this.holder).remove(consumer);
            // Emptying the map schedules q1_2 variant 0 on the main thread, the counterpart of
            // variant 1 run for the first listener.
            if (((HashMap) this.holder).isEmpty()) {
                x_2.mainThreadExecutor().execute(new q1_2(this, 0));
            }
        }
    }

    @Override
    public boolean l(SessionConfig request) {
        // Builds a CameraGraph.Config for the request from the metadata in source and the quirks
        // in slot. It then runs a c2.d_2 block over that config through c0_2.v and returns the
        // block's Boolean result.
        r.g_2 rules = new r.g_2();
        u0_2 resolver = new u0_2();
        CameraMetadata characteristics = (CameraMetadata) this.source;
        // The camera id read from field f of the metadata feeds the m7.u_2 passed as the graph's
        // executor argument.
        String cameraId = ((v.s0_2) characteristics).f;
        m7.u_2 callbackExecutor = new m7.u_2(cameraId, 1);
        CameraQuirks cameraQuirks = (CameraQuirks) this.slot;
        SystemTimeSource timeSource = new SystemTimeSource();
        Quirks quirks = cameraQuirks.quirks();
        p.m_2 callbackMap = new p.m_2(quirks);
        Map emptyParams = kotlin.collections.MapsKt.emptyMap();
        // The graph is built with empty parameter maps, so only the SessionConfig shapes the
        // config.
        CameraGraph.Config session = new r.j_2(rules, resolver, callbackExecutor, cameraQuirks, timeSource, callbackMap, characteristics, null, null).a(0, request, true, null, null, emptyParams, emptyParams);
        c2.d_2 block = new c2.d_2(this, session, null, 11);
        // The result cast to Boolean throws if the block returns anything else.
        return ((Boolean) c0_2.v(EmptyCoroutineContext.INSTANCE, block)).booleanValue();
    }

    /**
     * A ratio near zero becomes 1.0, which gives the full sensor area. With a 4000 by 3000 sensor
     * and ratio 2, the crop is 2000 by 1500 at left 1000 and top 750, so the rect is (1000, 750,
     * 3000, 2250).
     */
    @Override
    public Deferred<Object> applyAsync(float zoomRatio, UseCaseCameraRequestControl requestControl) {
        requestControl.getClass();
        android.graphics.Rect sensorArea = (android.graphics.Rect) this.slot;
        float precisionTolerance = (float) (2 * Math.ulp(Math.abs(zoomRatio)));
        // The same two-ULP test as getMaxZoomRatio catches 0.0f and tiny subnormal ratios that
        // would make the division below blow up.
        if (Math.abs(zoomRatio) < precisionTolerance) {
            if (x_2.isWarnLoggable()) {
                Log.w("CXCP", "ZoomCompat: Invalid zoom ratio of 0.0f passed in, defaulting to 1.0f");
            }
            zoomRatio = 1.0f;
        }
        // Crop a centred region scaled down by the zoom ratio.
        float cropWidth = sensorArea.width() / zoomRatio;
        float cropHeight = sensorArea.height() / zoomRatio;
        // Centring splits the removed width and height evenly, so each margin is half of what zoom
        // removes. The float-to-int cast truncates the edges.
        float leftBound = (sensorArea.width() - cropWidth) / 2.0f;
        float topBound = (sensorArea.height() - cropHeight) / 2.0f;
        android.graphics.Rect cropRect = new android.graphics.Rect((int) leftBound, (int) topBound, (int) (leftBound + cropWidth), (int) (topBound + cropHeight));
        // The crop is kept in holder so getCropSensorRegion() reports it instead of the full area.
        this.holder = cropRect;
        // The crop-region key and rect go into a one-entry map, so only that request parameter
        // changes.
        Map parameters = Collections.singletonMap(CaptureRequest.SCALER_CROP_REGION, cropRect);
        parameters.getClass();
        return requestControl.setParametersAsync(parameters, RequestType.b);
    }

    /**
     * The frame is always either closed here or kept as recorder.mPendingFirstVideoData, never both.
     * Once recorder.mMuxer is set, the frame goes to writeVideoData and is closed afterwards, even if
     * writeVideoData throws, with any close failure added as suppressed.
     */
    @Override
    public void onEncodedData(EncodedData frame) throws Exception {
        // holder is the recording the frames belong to and slot is the Recorder whose muxer and
        // pending state are checked below.
        Recorder.RecordingRecord output = (Recorder.RecordingRecord) this.holder;
        Recorder recorder = (Recorder) this.slot;
        // Once the muxer exists, every frame is written, whether or not it is a keyframe.
        if (recorder.mMuxer != null) {
            try {
                recorder.writeVideoData(frame, output);
            } catch (Throwable th) {
                try {
                    frame.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            // The frame is closed only after a successful write. The catch above handles the close
            // on the failure path.
            frame.close();
        } else if (!recorder.mInProgressRecordingStopping) {
            // Any cached keyframe is closed first, so at most one frame is ever pending.
            AutoCloseable cachedKeyframe = recorder.mPendingFirstVideoData;
            boolean replaced = false;
            if (cachedKeyframe != null) {
                cachedKeyframe.close();
                recorder.mPendingFirstVideoData = null;
                replaced = true;
            }
            // Only a keyframe can start the muxer or be cached, because a file must begin on a
            // keyframe.
            if (frame.isKeyFrame()) {
                recorder.mPendingFirstVideoData = frame;
                // The muxer starts on this keyframe unless isAudioEnabled() holds and the pending
                // audio is empty, that is the first audio sample is still awaited. In that case the
                // keyframe stays cached for later.
                if (!recorder.isAudioEnabled() || !recorder.mPendingAudioRingBuffer.isEmpty()) {
                    x_2.d("Recorder", "Received video keyframe. Starting muxer...");
                    recorder.setupAndStartMediaMuxer(output);
                    return;
                } else if (replaced) {
                    x_2.d("Recorder", "Replaced cached video keyframe with newer keyframe.");
                    return;
                } else {
                    x_2.d("Recorder", "Cached video keyframe while we wait for first audio sample before starting muxer.");
                    return;
                }
            }
            // A non-keyframe after a cached keyframe discards that keyframe, so recording waits
            // for a fresh one before starting.
            if (replaced) {
                x_2.d("Recorder", "Dropped cached keyframe since we have new video data and have not yet received audio data.");
            }
            x_2.d("Recorder", "Dropped video data since muxer has not yet started and data is not a keyframe.");
            androidx.camera.video.internal.encoder.EncoderImpl encoder = recorder.videoEncoder;
            // f1.m_2 variant 3 is queued on the encoder's own executor before this frame is
            // closed.
            encoder.executor.execute(new f1.m_2(encoder, 3));
            frame.close();
        } else {
            // Once the recording is stopping and no muxer exists, each frame is closed without
            // being cached or written.
            x_2.d("Recorder", "Drop video data since recording is stopping.");
            frame.close();
        }
    }

    @Override
    public p4.b_2 fetchData() {
        // The future comes from FetchDataResolver variant 11 over this instance, handed to
        // a.Helpers.getFuture.
        FetchDataResolver resolver = new FetchDataResolver(11, this);
        return a.Helpers.getFuture(resolver);
    }

    @Override
    public Object setBool(String key, boolean value, SharedPreferencesPigeonOptions options, Continuation continuation) {
        Object result = BuildersKt.withContext((CoroutineDispatcher) this.slot, new SetBoolBlock(this, options, key, value, null), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * This overload of SetStringBlock takes the list value before options and key, unlike the
     * mode-numbered overloads used by setEncodedStringList and setString.
     */
    @Override
    public Object setDeprecatedStringList(String key, List value, SharedPreferencesPigeonOptions options, Continuation continuation) {
        Object result = BuildersKt.withContext((CoroutineDispatcher) this.slot, new SetStringBlock(this, value, options, key, null), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object setDouble(String key, double value, SharedPreferencesPigeonOptions options, Continuation continuation) {
        Object result = BuildersKt.withContext((CoroutineDispatcher) this.slot, new SetDoubleBlock(this, options, key, value, null), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * SetStringBlock mode 0 stores an already-encoded string list, while mode 1 in setString
     * stores a plain string.
     */
    @Override
    public Object setEncodedStringList(String key, String value, SharedPreferencesPigeonOptions options, Continuation continuation) {
        Object result = BuildersKt.withContext((CoroutineDispatcher) this.slot, new SetStringBlock(this, options, key, value, null, 0), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * The value is a long, so it is passed on without narrowing to int.
     */
    @Override
    public Object setInt(String key, long value, SharedPreferencesPigeonOptions options, Continuation continuation) {
        Object result = BuildersKt.withContext((CoroutineDispatcher) this.slot, new SetIntBlock(this, options, key, value, null, 0), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object setString(String key, String value, SharedPreferencesPigeonOptions options, Continuation continuation) {
        Object result = BuildersKt.withContext((CoroutineDispatcher) this.slot, new SetStringBlock(this, options, key, value, null, 1), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * A cancellation fails the completer with a RequestCancelledException whose message is slot plus " cancelled.",
     * e.g. "Foo" becomes "Foo cancelled.". Any other throwable completes it with null.
     */
    @Override
    public void onFailure(Throwable tr) {
        if (tr instanceof CancellationException) {
            CallbackToFutureAdapter.Completer originalCompleter = (CallbackToFutureAdapter.Completer) this.holder;
            SurfaceRequest.RequestCancelledException newException = new SurfaceRequest.RequestCancelledException(((String) this.slot).concat(" cancelled."), tr);
            // checkState throws an IllegalStateException if the completer was already completed,
            // because setException then returns false.
            Preconditions.checkState(originalCompleter.setException(newException), null);
            return;
        }
        ((CallbackToFutureAdapter.Completer) this.holder).set(null);
    }
}
