package app.callbacks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.bridge.CompletionBridge
import app.billing.PaymentSettings
import app.billing.PaymentSettingsStore
import app.camera.ComponentContainer
import app.collections.ListUtils
import app.compose.FutureLambda
import app.continuation.ValueBox
import app.core.DeferredResult
import app.core2.BackendRequest
import app.core2.FutureAdapter
import app.core2.ValueHolder
import app.encoding.EncodingFailure
import app.events2.BackendResponse
import app.events2.ImageAvailableListener
import app.events2.ImageSource
import app.events2.ReleasableCamera
import app.functions.ObserverCallback
import app.futures.CompleterFuture
import app.futures.FutureCompleter
import app.futures.FutureResolver
import app.inject.InstanceProvider
import app.json.JsonEncoderConfig
import app.json.JsonObjectWriter
import app.lambdas.ResultCallback
import app.logs.BatchedRequest
import app.logs.LogReply
import app.messaging.IntentCompleter
import app.messaging.PendingWork
import app.network.NetworkCall
import app.network.NetworkListener
import app.network.NetworkListenerFactory
import app.payments.OpenSettingsAction
import app.payments.PaymentContext
import app.preview.TextureViewPreview
import app.providers.SettingsProvider
import app.sessions.SessionEvent
import app.sessions.SessionEvents
import app.snapshots.SnapshotState
import app.state.StateRelay
import app.surface.SettableFutureState
import app.surface.SurfaceOutputEntry
import app.taskflow.TaskCompleteListener
import app.taskflow.TaskContinuation
import app.taskflow.TaskFailureListener
import app.taskflow.TaskSuccessListener
import app.tasks.FutureFunction
import app.tasks.ImmediateFutures
import app.text.TextCharsets
import app.transform.PayloadTransformer
import app.transport.HttpBackend
import app.ui3.CameraExecutors
import app.ui3.StripeHelper
import app.ui3.ThreadChecks
import app.weather.RainEffect
import app.weather.SnowEffect
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.common.OfflineSwitchObserver
import com.mapbox.common.location.GoogleDeviceLocationProvider
import com.mapbox.common.module.MapboxHttpClient
import com.mapbox.maps.MapLoadingError
import com.mapbox.maps.MapLoadingErrorDelegate
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.NativeObserver
import com.stripe.android.view.CardNumberEditText
import io.sentry.android.core.N_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Shared callback whose behaviour is selected by [taskId]; [target] is the object the callback acts on.
 */
class TaggedDelegate(@JvmField val taskId: Int, @JvmField val target: Any) :
    FutureResolver,
    StateObserver,
    ImageAvailableListener,
    Expected.Action<None>,
    InstanceProvider,
    TaskContinuation,
    TaskFailureListener,
    TaskCompleteListener,
    PayloadTransformer,
    FutureFunction,
    NetworkListenerFactory,
    TaskSuccessListener,
    OfflineSwitchObserver,
    MapLoadingErrorDelegate {

    constructor(observer: ObserverCallback) : this(18, observer as kotlin.jvm.internal.m_2)

    private fun deinitCameraRepository(completer: FutureCompleter): Any {
        val container = target as ComponentContainer
        synchronized(container.lock) {
            container.deinitCompleter = completer
            return "CameraRepository-deinit"
        }
    }

    /**
     * Passes the location provider and the exception together to a static helper on the provider
     * class. No other work is done here.
     */
    override fun onFailure(e: Exception) {
        GoogleDeviceLocationProvider.i(target as GoogleDeviceLocationProvider, e)
    }

    /**
     * Maps a bundle reply to a string result or an IOException. Keys are checked in a fixed order:
     * "registration_id" first, then "unregistered", then "error". So a bundle holding both
     * "registration_id" and "error" still succeeds.
     */
    @Throws(Exception::class)
    override fun then(task: Task<*>): Any {
        // The task API's getResult(Class) rethrows the task's failure directly when it is an
        // IOException. A null bundle is also treated as the service being unavailable.
        val result = task.getResult(IOException::class.java) as Bundle?
        if (result == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        val registrationId = result.getString("registration_id")
        if (registrationId != null) {
            return registrationId
        }
        val unregistered = result.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = result.getString("error")
        // The "RST" error code gets its own message. Any other non-null error string becomes the
        // exception message as-is, for example error "X" gives IOException("X").
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        // Reached only when the bundle has none of the three keys. The whole bundle is logged,
        // then the same unavailable error as a null bundle is thrown.
        N_2.j("FirebaseMessaging", "Unexpected response: $result", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    override fun onComplete(task: Task<*>) {
        // Picks the completion action by taskId: 12 completes the intent, 13 resolves the work's
        // completion with null, and every other id cancels the scheduled future. cancel(false)
        // lets a run that is already in progress finish.
        when (taskId) {
            12 -> IntentCompleter.complete(target as Intent)
            13 -> (target as PendingWork).completion.setResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Encodes the session event with the shared encoder and returns the text as bytes in the
     * default charset. The log line names a fixed event type whatever the event actually holds.
     */
    override fun transform(value: Any?): Any {
        val event = value as SessionEvent
        val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
        Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
        return encoded.toByteArray(TextCharsets.DEFAULT)
    }

    /**
     * Ignores the call, so every network call gets the same listener instance.
     */
    override fun create(call: NetworkCall): NetworkListener {
        return target as NetworkListener
    }

    override fun onSuccess(value: Any?) {
        (target as ResultCallback).invoke(value)
    }

    override fun onImageAvailable(source: ImageSource) {
        // taskId 2 hands the image source to a processor. Every other id drains and discards the
        // latest image.
        when (taskId) {
            2 -> {
                val processor = target as ImageProcessor
                // The pending count is raised under the processor's lock before processing starts,
                // and process() runs outside the lock.
                synchronized(processor.lock) {
                    processor.pendingCount++
                }
                processor.process(source)
            }
            else -> {
                // Any image acquired here is closed right away, after a thread check and a
                // warning. An IllegalStateException from acquiring or closing is swallowed, so
                // this callback never throws it.
                try {
                    val image = source.acquireLatest()
                    if (image != null) {
                        ThreadChecks.checkThread()
                        StripeHelper.warn(
                            "CaptureNode",
                            "Discarding ImageProxy which was inadvertently acquired: $image"
                        )
                        image.close()
                    }
                } catch (ignored: IllegalStateException) {
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: FutureCompleter): Any {
        return when (taskId) {
            0 -> {
                val runtime = target as CameraRuntime
                val container = runtime.container
                // The deinit future is chosen under the container lock, but the completion
                // listener is attached after the lock is released.
                val future: ListenableFuture<*> = synchronized(container.lock) {
                    // With no cameras, an existing deinit future is reused. Otherwise an
                    // already-completed null result is used, and it is not stored on the
                    // container.
                    if ((container.cameras as LinkedHashMap<*, *>).isEmpty()) {
                        (container.deinitFuture as CompleterFuture?) ?: ImmediateFutures.NULL_RESULT
                    } else {
                        var pending: ListenableFuture<*>? = container.deinitFuture as CompleterFuture?
                        if (pending == null) {
                            // The deinit future is created only once; later shutdowns while it is
                            // stored share the same future. Its completer reaches the container
                            // through the taskId 4 branch.
                            pending = FutureAdapter.getFuture(TaggedDelegate(4, container))
                            container.deinitFuture = pending
                        }
                        (container.releasingCameras as HashSet<Any?>).addAll((container.cameras as LinkedHashMap<*, *>).values)
                        for (camera in (container.cameras as LinkedHashMap<*, *>).values as Collection<ReleasableCamera>) {
                            camera.release().addListener(TaggedRunnable(6, container, camera), CameraExecutors.shared())
                        }
                        (container.cameras as LinkedHashMap<*, *>).clear()
                        pending
                    }
                }
                // When the chosen future finishes, a runnable with taskId 1 is scheduled on the
                // runtime's executor with this call's completer.
                future.addListener(TaggedRunnable(1, runtime, completer), runtime.executor)
                "CameraX shutdownInternal"
            }
            4 -> deinitCameraRepository(completer)
            16 -> {
                val settable = target as SettableFutureState
                settable.completer = completer
                "SettableFuture hashCode: " + settable.hashCode()
            }
            17 -> {
                (target as SurfaceOutputEntry).closeCompleter = completer
                "SurfaceOutputImpl close future complete"
            }
            22 -> {
                (target as TextureViewPreview).nextFrameCompleter.set(completer)
                "textureViewImpl_waitForNextFrame"
            }
            else -> {
                val deferred = target as DeferredResult
                deferred.invokeOnCompletion(CompletionBridge(4, completer, deferred))
                "Deferred.asListenableFuture"
            }
        }
    }

    /**
     * Posts a gzip-compressed JSON batch and turns the outcome into a response of (status,
     * redirect URL, wait millis). Failures while writing the body become synthetic 500 or 400
     * responses. A failure while reading the status still propagates as an IOException.
     */
    @Throws(IOException::class)
    fun sendRequest(backendRequest: BackendRequest): BackendResponse {
        val backend = target as HttpBackend
        val tag = ValueHolder.tagFor("CctTransportBackend")
        // Level 4 is Log.INFO, so the target URL is logged only when INFO is enabled for the tag.
        val loggable = Log.isLoggable(tag, 4)
        val url = backendRequest.url as URL
        if (loggable) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend. Redirects are not followed automatically; they are returned to the caller
        // instead.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when the request has a key.
        val apiKey = backendRequest.apiKey as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val config = backend.dataEncoder.config as JsonEncoderConfig
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val jsonWriter = JsonObjectWriter(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    jsonWriter.add(backendRequest.body as BatchedRequest)
                    jsonWriter.finish()
                    // The buffered writer is never closed itself, so this flush is what pushes the
                    // buffered JSON into the gzip stream before `use` closes it. Without it the
                    // body could be cut short.
                    jsonWriter.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            ValueHolder.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            ValueHolder.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: EncodingFailure) {
            ValueHolder.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        } catch (e: IOException) {
            ValueHolder.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        }
        val responseCode = connection.responseCode
        val statusTag = ValueHolder.tagFor("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        ValueHolder.logDebug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        ValueHolder.logDebug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // A 301, 302 or 307 skips the body and returns the Location header as the new URL. Any
        // other non-200 code returns the code with no URL and zero wait.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return BackendResponse(responseCode, null, 0L)
            }
            return connection.inputStream.use { inputStream ->
                val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    val waitMillis = LogReply.parse(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                    BackendResponse(responseCode, null, waitMillis)
                }
            }
        }
        val headerField = connection.getHeaderField("Location")
        return BackendResponse(responseCode, URL(headerField), 0L)
    }

    override fun get(): Any {
        // Returns a value by taskId: 7 gives the provider's publishable key, 8 gives the action's
        // string result, and 9 gives the cached payment settings. Every other id gives the boxed
        // string.
        return when (taskId) {
            7 -> ((target as SettingsProvider).get() as PaymentSettings).publishableKey
            8 -> {
                val cardNumberConstant = CardNumberEditText.R0
                (target as OpenSettingsAction).invoke() as String
            }
            9 -> {
                val context = (target as PaymentContext).context as Context
                // The settings are loaded once and cached in the shared instance field. Later
                // calls return the cached object without reading preferences again.
                var settings = PaymentSettings.instance
                if (settings == null) {
                    val prefs = PaymentSettingsStore(context).prefs
                    val publishableKey = prefs.getString("key_publishable_key", null)
                    // A stored publishable key is required, while the account id may be null. With
                    // no key, the cache stays empty and the call throws.
                    settings = if (publishableKey != null) {
                        PaymentSettings(publishableKey, prefs.getString("key_account_id", null))
                    } else {
                        null
                    }
                    if (settings == null) {
                        throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                    }
                    PaymentSettings.instance = settings
                }
                settings
            }
            else -> (target as ValueBox).value as String
        }
    }

    /**
     * Adds this delegate's target to the snapshot observers. The list returned by
     * ListUtils.modified replaces the field under the shared snapshot lock, so concurrent
     * registrations are serialized.
     */
    fun registerObserver() {
        val observer = target as kotlin.jvm.internal.m_2
        synchronized(SnapshotState.lock) {
            SnapshotState.observers = ListUtils.modified(SnapshotState.observers as List<*>, observer)
        }
    }

    override fun onStateChanged(update: StateUpdate) {
        (target as StateRelay).forward(update)
    }

    /**
     * taskId 5 and 6 log the effect and then mark it applied. Any other id does nothing.
     */
    override fun run(value: None) {
        when (taskId) {
            5 -> {
                val rain = target as RainEffect
                MapboxLogger.logD("RainStateApplier", "Added rain: $rain")
                rain.applied = true
            }
            6 -> {
                val snow = target as SnowEffect
                MapboxLogger.logD("SnowStateApplier", "Added snow: $snow")
                snow.applied = true
            }
        }
    }

    override fun sendMapLoadingError(error: MapLoadingError) {
        // Hands the observer and the error to a static helper on the map class.
        MapboxMap.q(target as NativeObserver, error)
    }

    override fun statusChanged(available: Boolean) {
        // Hands the client and the new availability flag to a static helper on the client class.
        MapboxHttpClient.a(target as MapboxHttpClient, available)
    }

    override fun apply(input: Any?): ListenableFuture<*> {
        // The lambda's result is cast to a ListenableFuture. A result of any other type fails with
        // a ClassCastException.
        return (target as FutureLambda).invoke(input) as ListenableFuture<*>
    }
}
