/*
 * Turns map location requests into Play Services location calls, converts captured camera images
 * into JPEG packets, and fills several small adapter roles from one class. One holder serves one
 * role, chosen by the constructor used and by `kind`; each method casts `target` to the type its
 * role needs. For location, a MapLibre request goes through `createLocationRequest` and then to a
 * `FusedLocationProviderClient` held in `target`. For images, `processImage` picks a converter by
 * pixel format and closes the source image afterwards. Some roles need calls in order:
 * `setCallbackOnce` before `get`, and `attachCompleter` at most once per future.
 */
package app.maplibre.bridge

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Build
import android.os.Looper
import android.os.WorkSource
import android.util.Log
import android.util.Size

import androidx.arch.core.util.Function
import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk
import androidx.camera.camera2.compat.quirk.DeviceQuirks
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Logger
import androidx.camera.core.imagecapture.Image2JpegBytes
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.utils.Exif
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.impl.utils.futures.FutureChain
import androidx.camera.core.impl.utils.futures.ListFuture
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk
import androidx.camera.core.internal.utils.ImageUtil
import androidx.camera.core.processing.Packet
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.exifinterface.media.ExifInterface

import com.google.android.gms.common.Feature
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesUtilLight
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors

import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.Buffer
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Objects

import javax.inject.Provider

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.maplibre.android.location.engine.LocationEngineCallback
import org.maplibre.android.location.engine.LocationEngineImpl
import org.maplibre.android.location.engine.LocationEngineRequest
import org.maplibre.android.location.engine.LocationEngineResult
import org.maplibre.maplibregl.GmsLocationSupport

import app.capture.PluginHandler

/**
 * Any method called on a holder built for another role fails at its cast of `target`, usually with
 * a ClassCastException, so callers must pair each holder with the methods of its role.
 */
class MultiPurposeHolder :
    LocationEngineImpl, LocationEngineCallback, io.flutter.plugin.editing.a_2,
    q5.k_2, q5.l_2, Flow<Any?>, Provider<Any?>, CallbackToFutureAdapter.Resolver,
    AsyncFunction, FutureCallback {
    /**
     * Fixed at construction; the Byte constructor, the Quirks constructor and `attachCompleter`
     * branch on it.
     */
    val kind: Int
    /**
     * The single piece of state for every role; `setCallbackOnce` is the only method shown that
     * reassigns it after construction.
     */
    var target: Any? = null

        companion object {
            // Maps the MapLibre priority to the Play Services priority
            @JvmStatic
            fun createLocationRequest(request: LocationEngineRequest): LocationRequest = when (request.priority) {
                0 -> createRequest(100, request)
                1 -> createRequest(102, request)
                2 -> createRequest(104, request)
                3 -> createRequest(105, request)
                else -> {
                    // Any priority outside 0..3 is logged and treated like 1, so priority 7 yields
                    // quality 102.
                    Log.w(
                        "GMSLocationEngine",
                        "Unknown MapLibre priority: ${request.priority}. Defaulting to BALANCED_POWER_ACCURACY."
                    )
                    createRequest(102, request)
                }
            }

            /**
             * Checks each field of the request, then builds the Play Services request. For
             * example, quality 102, interval 1000, fastest interval 500 and max wait 0 give a
             * minimum interval of min(500, 1000) = 500 and a max delay of max(0, 1000) = 1000.
             */
            private fun createRequest(quality: Int, request: LocationEngineRequest): LocationRequest {
                val interval = request.interval
                Preconditions.checkArgument(interval >= 0L, "intervalMillis must be greater than or equal to 0")
                g4.j_2.a(quality)
                // -1 is the only negative fastest interval allowed; any other negative value makes
                // checkArgument throw IllegalArgumentException.
                val minInterval = request.fastestInterval
                Preconditions.checkArgument(
                    minInterval == -1L || minInterval >= 0L,
                    "minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL"
                )
                val distance = request.displacement
                Preconditions.checkArgument(distance >= 0f, "minUpdateDistanceMeters must be greater than or equal to 0")
                var maxDelay = request.maxWaitTime
                // A zero or negative max wait becomes 0, and the max with the interval below then
                // raises it to the interval.
                if (maxDelay <= 0L) {
                    maxDelay = 0L
                } else {
                    Preconditions.checkArgument(maxDelay >= 0L, "maxUpdateDelayMillis must be greater than or equal to 0")
                }
                // For quality 105 the minimum interval is passed as given; for all others it is
                // capped at the interval, so a fastest interval of -1 stays -1 either way.
                return LocationRequest(
                    quality, interval,
                    if (quality != 105) kotlin.math.min(minInterval, interval) else minInterval,
                    kotlin.math.max(maxDelay, interval), Long.MAX_VALUE,
                    Long.MAX_VALUE, Int.MAX_VALUE, distance, true, -1L, 0, 0, false, WorkSource(null), null
                )
            }

            /**
             * Accepts the character codes 48 through 57 plus 35 and 42; for example '5' (53)
             * passes and 'A' (65) does not.
             */
            @JvmStatic
            fun isDtmfChar(c: Int) =
                c in 48..57 || c == 35 || c == 42

            /**
             * Encodes a YUV frame to JPEG, reads Exif back from the encoded bytes, and reports the
             * output as JPEG with the crop already applied.
             */
            @JvmStatic
            @Throws(ImageCaptureException::class)
            fun convertYuvToJpeg(input: Image2JpegBytes.In): Packet {
                val packet = input.packet
                val image = packet.data as ImageProxy
                val cropRect = packet.cropRect

                val jpegBytes: ByteArray
                try {
                    // Crop, JPEG quality and rotation all go to the encoder; a codec failure is
                    // rethrown as ImageCaptureException with code 1.
                    jpegBytes = ImageUtil.yuvImageToJpegByteArray(image, cropRect, input.jpegQuality, packet.rotationDegrees)
                } catch (e: ImageUtil.CodecFailedException) {
                    throw ImageCaptureException(1, "Failed to encode the image to JPEG.", e)
                }

                val exif: Exif
                try {
                    // Exif is parsed from the freshly encoded bytes, not from the source packet; a
                    // parse failure is rethrown with code 0.
                    exif = Exif(ExifInterface(ByteArrayInputStream(jpegBytes)))
                } catch (e: IOException) {
                    throw ImageCaptureException(0, "Failed to extract Exif from YUV-generated JPEG", e)
                }

                // The JPEG is already cropped, so the transform is shifted by the crop origin
                return Packet(
                    jpegBytes, exif, ImageFormat.JPEG,
                    Size(cropRect.width(), cropRect.height()),
                    Rect(0, 0, cropRect.width(), cropRect.height()),
                    packet.rotationDegrees, Matrix(packet.sensorToBufferTransform).also {
                        // With a crop of (100, 50, 740, 530), the output is 640x480 and a sensor
                        // point that mapped to buffer (100, 50) now maps to (0, 0).
                        it.postTranslate(-cropRect.left.toFloat(), -cropRect.top.toFloat())
                    }, packet.cameraCaptureResult
                )
            }

            /**
             * Stores the delegate that `get` forwards to; a second call throws
             * IllegalStateException, and so does the cast if `target` already holds a non-Provider
             * value.
             */
            @JvmStatic
            fun setCallbackOnce(holder: MultiPurposeHolder, delegate: Provider<*>) {
                if ((holder.target as Provider<*>?) != null) {
                    throw IllegalStateException()
                }
                holder.target = delegate
            }
        }

        /**
         * The tag only selects this overload. Kinds 26 to 28 store a device quirk looked up by
         * class, which may be null when the device lacks it, and unknown kinds get an empty
         * LinkedHashMap in access order, so reads move entries to the end.
         */
        constructor(kind: Int, tag: Byte) {
            this.kind = kind
            @Suppress("LeakingThis")
            target = when (kind) {
                25 -> {
                    val callback = e1.e_2(this)
                    l6.h_2(callback)
                }

                26 -> DeviceQuirks.getAll().get(CloseCameraDeviceOnCameraGraphCloseQuirk::class.java)
                27 -> DeviceQuirks.getAll().get(SmallDisplaySizeQuirk::class.java)
                28 -> androidx.camera.core.internal.compat.quirk.DeviceQuirks.QUIRKS.get(LargeJpegImageQuirk::class.java)
                else -> LinkedHashMap<Any, Any>(0, 0.75f, true)
            }
        }

        /**
         * General form: the caller picks both the role and its value.
         */
        constructor(kind: Int, target: Any?) {
            this.kind = kind
            this.target = target
        }

        /**
         * Holds a ShortArray of half the given size, rounded down: size 10 or 11 gives 5 shorts.
         */
        constructor(size: Int) {
            this.kind = 8
            this.target = ShortArray(size / 2)
        }

        /**
         * Leaves `target` null; only methods that accept a null target work until it is set.
         */
        constructor(kind: Int, tag: Char) {
            this.kind = kind
        }

        /**
         * Location role: `getLastLocation`, `requestLocationUpdates` and `removeLocationUpdates`
         * all use this client.
         */
        constructor(context: Context) {
            this.kind = 0
            target = FusedLocationProviderClient(context, FusedLocationProviderClient.j, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS)
        }

        /**
         * Kind 29 stores the quirk itself, possibly null. Any other kind wraps a nested kind-29
         * holder, which is the shape `convertToJpeg` reads through `target.target`.
         */
        constructor(quirks: Quirks, kind: Int) {
            this.kind = kind
            target = when (kind) {
                29 -> quirks.get(IncorrectJpegMetadataQuirk::class.java)
                else -> MultiPurposeHolder(
                    quirks,
                    29
                )
            }
        }

        /**
         * Flow role: `collect` runs this block once per collection.
         */
        constructor(block: suspend FlowCollector<Any?>.() -> Unit) {
            this.kind = 16
            this.target = block
        }

        /**
         * The request is built and issued through the client, and the result is delivered to
         * `callback` through two transports.
         */
        override fun getLastLocation(callback: LocationEngineCallback) {
            val client = target as FusedLocationProviderClient
            val builder = h2.a_2.a().apply {
                a = Feature.h
                e = 2414
            }
            // The same callback is attached as both the success and the failure listener, each
            // through its own transport, on the executor from TaskExecutors.MAIN_THREAD.
            val task = client.c(0, builder.a())
            val successTransport = LastLocationCallbackTransport(callback)
            val mainExecutor = TaskExecutors.MAIN_THREAD
            val listenerQueue = task.listenerQueue
            // Each listener is queued, and then the queue is flushed, success listener first and
            // failure listener second.
            listenerQueue.add(j4.i_2(mainExecutor, successTransport as OnSuccessListener))
            task.flushListeners()
            val failureTransport = LastLocationCallbackTransport(callback)
            listenerQueue.add(j4.i_2(mainExecutor, failureTransport as OnFailureListener))
            task.flushListeners()
        }

        /**
         * The listener must be a Play Services LocationCallback or the cast throws; the request's
         * priority and intervals are converted by `createLocationRequest`.
         */
        override fun requestLocationUpdates(request: LocationEngineRequest, listener: Any?, looper: Looper) {
            val callback = listener as com.google.android.gms.location.LocationCallback
            val locationRequest = createLocationRequest(request)
            (target as FusedLocationProviderClient).requestLocationUpdates(locationRequest, callback, looper)
        }

        /**
         * A null listener is ignored, so removing before any registration does nothing.
         */
        override fun removeLocationUpdates(listener: Any?) {
            val callback = listener as com.google.android.gms.location.LocationCallback?
            if (callback != null) {
                (target as FusedLocationProviderClient).removeLocationUpdates(callback)
            }
        }

        /**
         * Requires `target` to hold a Completer; the error fails the future it feeds.
         */
        override fun onFailure(error: Throwable) {
            (target as CallbackToFutureAdapter.Completer).setException(error)
        }

        /**
         * If completing the future throws, the error is routed to setException, so the failure
         * still reaches the future.
         */
        override fun onSuccess(value: Any?) {
            val completer = target as CallbackToFutureAdapter.Completer
            try {
                completer.set(value)
            } catch (t: Throwable) {
                completer.setException(t)
            }
        }

        /**
         * Kind 18 links the completer to a FutureChain and any other kind to a ListFuture; the
         * returned string serves as the future's description.
         */
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer): Any {
            when (kind) {
                18 -> {
                    val chain = target as FutureChain
                    // checkState throws IllegalStateException if a completer is already attached,
                    // so each future accepts one completer only.
                    androidx.core.util.Preconditions.checkState(chain.mCompleter == null, "The result can only set once!")
                    chain.mCompleter = completer
                    return "FutureChain[$chain]"
                }

                else -> {
                    val listFuture = target as ListFuture
                    androidx.core.util.Preconditions.checkState(listFuture.mResultNotifier == null, "The result can only set once!")
                    listFuture.mResultNotifier = completer
                    return "ListFuture[${this@MultiPurposeHolder}]"
                }
            }
        }

        override fun onFailure(error: Exception) {
        }

        /**
         * Routes a location result through the completer path above, so this also needs `target`
         * to be a Completer.
         */
        override fun onSuccess(result: LocationEngineResult) = onSuccess(result as Any?)

        override
        /**
         * Wraps the engine callback for use as the `listener` argument of `requestLocationUpdates`
         * and `removeLocationUpdates`.
         */
        fun createListener(callback: LocationEngineCallback): Any {
            return LocationCallbackTransport(callback)
        }

        /**
         * `target` must be a ValueSink; the event's `b()` value is passed on unchanged.
         */
        override fun e(event: r7.i_2) {
            (target as ValueSink).receive(event.b())
        }

        /**
         * Builds an engine from the request held in `target`. Only a request with priority 0 tries
         * Play Services; a null request or any other priority goes straight to the platform engine
         * built on the application context.
         */
        fun createLocationEngine(context: Context): PluginHandler {
            val request = target as LocationEngineRequest?
            if (request != null && request.priority == 0) {
                // The shared support object carries `playServicesUnusable` across calls, so a
                // failure recorded here affects every later call.
                val support = LocationSupportHolder.instance.value as LocationSupport?
                var engine: PluginHandler?
                if (support != null) {
                    val gmsSupport = support as GmsLocationSupport
                    engine = null
                    // Once flagged unusable, Play Services is not tried again, and the platform
                    // engine is used at once.
                    if (!gmsSupport.playServicesUnusable) {
                        try {
                            // The Play Services engine is used only when the availability check
                            // returns 0 and the location classes are present; otherwise `engine`
                            // stays null and the fallback below runs.
                            if (GoogleApiAvailability.g.isGooglePlayServicesAvailable(context, GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
                                val holder = MultiPurposeHolder(context)
                                if (gmsSupport.hasLocationClasses()) {
                                    engine = PluginHandler(holder)
                                }
                            }
                        } catch (e: LinkageError) {
                            // A LinkageError is recorded permanently, while other exceptions below
                            // are only logged, so those cases are retried on the next call.
                            gmsSupport.playServicesUnusable = true
                            Log.w(
                                "MapLibreGmsLocation",
                                "incompatible play-services-location version, the plugin needs 21.0.0 or later; using the platform engine",
                                e
                            )
                        } catch (e: Exception) {
                            Log.w(
                                "MapLibreGmsLocation",
                                "Google Play Services location unavailable, using the platform engine", e
                            )
                        }
                    }
                    if (engine != null) {
                        return engine
                    }
                }
                // Priority-0 fallback; unlike the non-priority-0 path, it uses the given context
                // and not its application context.
                return PluginHandler(PluginHandler(context))
            }
            return PluginHandler(PluginHandler(context.applicationContext))
        }

        override suspend fun collect(collector: FlowCollector<Any?>) {
            // The block runs with this wrapping collector as its receiver, bound to the collecting
            // coroutine's context.
            val safeCollector = l7.r_2(collector, coroutineContext)
            try {
                @Suppress("UNCHECKED_CAST")
                (target as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
            } finally {
                // The collector's releaseIntercepted() runs in finally, so it runs on normal return, on exception
                // and on cancellation alike.
                safeCollector.releaseIntercepted()
            }
        }

        /**
         * A null map yields null, not an exception.
         */
        fun getHighResolutionOutputSizes(format: Int): Array<Size>? {
            return (target as StreamConfigurationMap?)?.getHighResolutionOutputSizes(format)
        }

        /**
         * A null map yields 0 instead of a duration.
         */
        fun getOutputMinFrameDuration(format: Int, size: Size): Long {
            return (target as StreamConfigurationMap?)?.getOutputMinFrameDuration(
                format,
                size
            ) ?: 0L
        }

        fun getOutputSizes(format: Int): Array<Size>? {
            return (target as StreamConfigurationMap?)?.getOutputSizes(format)
        }

        /**
         * The function runs at once on the calling thread; if it throws, apply throws as well and
         * does not return a failed future.
         */
        override fun apply(input: Any?): p4.b_2 {
            return androidx.camera.core.impl.utils.futures.Futures.immediateFuture((target as Function).apply(input))
        }

        fun getOutputFormats(): Array<Int>? {
            var formats: Array<Int>? = null
            // A NullPointerException or IllegalArgumentException from the map is logged and
            // treated like a null map, so the method returns null.
            val outputFormats: IntArray? = try {
                (target as StreamConfigurationMap?)?.outputFormats
            } catch (e: NullPointerException) {
                Logger.w(
                    "StreamConfigurationMapCompatBaseImpl",
                    "Failed to get output formats from StreamConfigurationMap",
                    e
                )
                null
            } catch (e: IllegalArgumentException) {
                Logger.w(
                    "StreamConfigurationMapCompatBaseImpl",
                    "Failed to get output formats from StreamConfigurationMap",
                    e
                )
                null
            }
            if (outputFormats != null) {
                // Boxes each int format into Array<Int>, keeping the order.
                formats = Array(outputFormats.size) { outputFormats[it] }
            }
            return formats
        }

        // Returns the offset just past the end-of-image marker, or the full length if none is found
        fun findJpegEndOffset(byteArray: ByteArray): Int {
            // Scanning runs only if the LargeJpegImageQuirk is present and one of three tests
            // holds: a listed Samsung model, the quirk's own test, or an array over 10,000,000
            // bytes. In all other cases the full length is returned.
            if ((target as LargeJpegImageQuirk?) != null && ("Samsung".equals(
                    Build.BRAND,
                    true
                ) && LargeJpegImageQuirk.a.contains(
                    Build.MODEL.uppercase(Locale.US)
                )
                        || LargeJpegImageQuirk.e()
                        || byteArray.size > 10000000)
            ) {
                // Starts at offset 2, just after the start-of-image marker. Each segment must
                // begin with byte -1; the loop stops at the first byte that does not, or when
                // fewer than four bytes remain.
                var position = 2
                var end = -1
                search@ while (position + 4 <= byteArray.size && byteArray[position] == (-1).toByte()) {
                    var scan = position + 2
                    // Big-endian 16-bit segment length: bytes 0x01 and 0x10 give 272.
                    val segmentLength =
                        ((byteArray[scan].toInt() and 0xff) shl 8) or (byteArray[position + 3].toInt() and 0xff)

                    // From the start-of-scan marker, bytes are scanned one by one for -1 followed
                    // by -39; the returned offset points just past that pair.
                    if (byteArray[position + 1] == (-38).toByte()) {
                        // Start of scan reached: look for the end-of-image marker
                        while (scan + 2 <= byteArray.size) {
                            if (byteArray[scan] == (-1).toByte() && byteArray[scan + 1] == (-39).toByte()) {
                                end = scan + 2
                                break@search
                            }
                            scan++
                        }
                        break
                    }
                    // The length counts its own two bytes but not the two marker bytes: a segment
                    // at 2 with length 16 puts the next marker at 20.
                    position += segmentLength + 2
                }
                if (end != -1) {
                    return end
                }
                // No end marker was found before the chain broke or the array ended, so nothing is
                // trimmed.
                return byteArray.size
            } else return byteArray.size
        }

        /**
         * Copies the JPEG bytes out of the image's first plane and repackages them with the
         * packet's Exif, size, crop, rotation and transform unchanged.
         */
        fun convertToJpeg(input: Image2JpegBytes.In, format: Int): Packet {
            val packet = input.packet
            val quirkHolder = target as MultiPurposeHolder
            val image = packet.data as ImageProxy
            // `target` must be the nested holder built by the Quirks constructor; its own `target`
            // is the quirk, or null.
            val quirk = quirkHolder.target as IncorrectJpegMetadataQuirk?
            var start = 0
            var bytes: ByteArray
            // With the quirk, leading bytes may be dropped; without it, the whole buffer capacity
            // is copied as is.
            if (quirk != null) {
                val buffer = image.planes[0].buffer
                val capacity = buffer.capacity()
                bytes = ByteArray(capacity)
                (buffer as Buffer).rewind()
                buffer.get(bytes)
                // Both walks start past the start-of-image marker at offset 0, so the fallback
                // search never returns 0.
                var searchPosition = 2
                var markerPosition = 2
                while (true) {
                    // If the chain reaches start-of-scan cleanly, control falls through with
                    // `start` still 0, and the copy below keeps bytes from 0 to the buffer limit.
                    if (markerPosition + 4 <= capacity && bytes[markerPosition] == (-1).toByte()) {
                        // Walk the segment chain until the start-of-scan marker
                        if (bytes[markerPosition + 1] != (-38).toByte()) {
                            // Moves to the next marker using the same length rule as
                            // `findJpegEndOffset`.
                            markerPosition += (((bytes[markerPosition + 2].toInt() and 0xff) shl 8) or
                                    (bytes[markerPosition + 3].toInt() and 0xff)) + 2
                            continue
                        }
                    } else {
                        // The segment chain is unreadable: look for a later start-of-image marker
                        while (true) {
                            val next = searchPosition + 1
                            if (next >= capacity) {
                                start = -1
                                break
                            }
                            // The first -1 followed by -40 at offset 2 or later becomes the new
                            // start; if none exists, `start` is -1 and the full capacity copy is
                            // kept.
                            if (bytes[searchPosition] == (-1).toByte() && bytes[next] == (-40).toByte()) {
                                start = searchPosition
                                break
                            }
                            searchPosition = next
                        }
                        if (start == -1) {
                            break
                        }
                    }
                    // Trims the copy to the buffer limit, dropping any bytes between the limit and
                    // the capacity.
                    bytes = bytes.copyOfRange(start, buffer.limit())
                    break
                }
            } else {
                val buffer = image.planes[0].buffer
                bytes = ByteArray(buffer.capacity())
                (buffer as Buffer).rewind()
                buffer.get(bytes)
            }
            // The packet must carry Exif; a null value throws NullPointerException here.
            val exif = Objects.requireNonNull(packet.exif)
            return Packet(bytes, exif, format, packet.size, packet.cropRect, packet.rotationDegrees,
                packet.sensorToBufferTransform, packet.cameraCaptureResult)
        }

        /**
         * Dispatches by format and always closes the source image in finally, even when conversion
         * throws or the format is unsupported, so callers must not read the image after this
         * returns.
         */
        @Throws(Exception::class)
        fun processImage(value: Any?): Any? {
            (value as Image2JpegBytes.In).let { input ->
                val packet = input.packet

                return try {
                    val format = packet.format
                    when (format) {
                        // JPEG and JPEG_R keep their format code on the result. YUV_420_888
                        // goes through YUV-to-JPEG encoding, which always reports JPEG.
                        ImageFormat.JPEG, ImageFormat.JPEG_R -> convertToJpeg(input, format)
                        ImageFormat.YUV_420_888 -> convertYuvToJpeg(input)
                        else -> throw IllegalArgumentException("Unexpected format: $format")
                    }
                } finally {
                    (packet.data as ImageProxy).close()
                }
            }
        }

        override fun get(): Any? {
            // Throws IllegalStateException until `setCallbackOnce` has stored a delegate.
            val delegate = target as Provider<*>? ?: throw IllegalStateException()
            return delegate.get()
        }
    }
