/*
 * One class serves several unrelated roles, chosen by kind, which each constructor sets together
 * with what it stores in primary and secondary. Every method casts those two fields to the types
 * its role expects, so calling a method on a holder built for another role throws
 * ClassCastException. The roles include closing a camera once its released sessions are gone,
 * forwarding capture requests to a session, publishing public camera states from internal ones,
 * building debug strings, cancelling a scheduled task, subscribing with a forwarding observer, and
 * combining provider streams.
 */
package app.ui4

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import android.util.SparseIntArray
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.lifecycle.Q_2
import camera.CameraController
import camera.CaptureCallbackAdapter
import camera.SessionHandle
import camera.StateOrdinals
import checks.Require
import combiners.ArrayFlow
import app.sorting.ValueListSupplier
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.mapbox.common.Cancelable
import com.mapbox.maps.MapController
import compat.HandlerParams
import events.EventSource
import executors.OrderedExecutor
import flows.ValueStream
import listeners.ValueListener
import logging.TaggedLogger
import plugins.DelegateProvider
import registry.CameraRegistration
import registry.CameraStateHolder
import registry.CameraStateKind
import scheduling.ScheduledTask
import status.PublicCameraState
import status.StateError
import app.credentials.AwaitFlow
import strings.StringConcat
import subscriptions.ForwardingObserver
import subscriptions.Subscribable
import tasks.PendingTask
import tasks.TaskCompleteListener
import util.MapAccess
import app.ui3.ResultUtils
import app.ui3.StripeHelper
import java.util.Objects
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Multi-purpose holder; [kind] selects the role, and [primary] / [secondary] hold the
 * objects that role works on.
 */
class StateHolder(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?
) : FutureCallback<Void?>, TaskCompleteListener, Subscribable {

    /**
     * Kind 2: primary is the controller that onSuccess uses.
     */
    constructor(controller: CameraController) : this(2, controller, null)

    /**
     * Kind 3: secondary is the registry read by publishState, and primary becomes a new Q_2 seeded
     * with PublicCameraState(5, null) before any publishState call.
     */
    constructor(registry: CameraStateHolder) : this(3, null, registry) {
        val states = Q_2<PublicCameraState>()
        primary = states
        states.k(PublicCameraState(5, null))
    }

    override fun onFailure(th: Throwable) {
    }

    /**
     * Kind 4: primary is a fresh AtomicBoolean set to true.
     */
    constructor(executor: OrderedExecutor) : this(4, AtomicBoolean(true), null)

    /**
     * Expects primary to be a TaggedLogger and secondary a PendingTask, and removes that task from
     * the logger's pending map.
     */
    override fun onTaskComplete(task: Task<*>) {
        ((primary as TaggedLogger).pending as MutableMap<Any?, Any?>).remove(secondary as PendingTask)
    }

    override fun bindCancelable(source: EventSource, listener: ValueListener): Cancelable {
        return source.subscribe(ForwardingObserver(this, listener))
    }

    /**
     * Kind 6: secondary is the capture session and primary supplies the handler used by
     * captureBurst2 and setRepeating.
     */
    constructor(session: CameraCaptureSession, params: HandlerParams) : this(6, params, session)

    constructor(handler: Handler) : this(7, handler, HashMap<Any?, Any?>())

    /**
     * Kind 2 callback. It first drops secondary from the controller's released sessions. State
     * ordinals 1 and 5 go straight to the close check. Ordinal 6, or ordinal 7 with a nonzero
     * errorCode, logs a reopen message and then checks. Every other ordinal returns early.
     */
    override fun onSuccess(camera: Void?) {
        val cameraController = this.primary as CameraController
        cameraController.releasedSessions.remove(this.secondary as SessionHandle)

        val stateOrdinal = StateOrdinals.ordinalOf((this.primary as CameraController).state)
        if (stateOrdinal != 1 && stateOrdinal != 5) {
            if (stateOrdinal != 6 && (stateOrdinal != 7 || (this.primary as CameraController).errorCode == 0)) {
                return
            }
            (this.primary as CameraController).debugLog("Camera reopen required. Checking if the current camera can be closed safely.", null)
        }
        // The camera is closed and cleared only once no released sessions remain and a device is
        // still set, so a later success does not close it twice.
        if ((this.primary as CameraController).releasedSessions.isEmpty()) {
            val controller = this.primary as CameraController
            if (controller.cameraDevice != null) {
                controller.debugLog("closing camera", null)
                (this.primary as CameraController).cameraDevice.close()
                (this.primary as CameraController).cameraDevice = null
            }
        }
    }

    /**
     * Kind 9: primary is the owner whose simple class name heads toString, and secondary collects
     * its name=value entries.
     */
    constructor(owner: Any?) : this(9, owner, ArrayList<String>())

    fun addDebugField(name: String, value: Any?) {
        // value.toString() throws on a null value.
        val entry = StringConcat.concat(name, "=", value.toString())
        (this.secondary as ArrayList<String>).add(entry)
    }

    /**
     * Marks the task cancelled, then cancels its future with interruption. secondary is cleared
     * even when no task was set.
     */
    fun cancelScheduled() {
        val task = this.secondary as ScheduledTask?
        if (task != null) {
            (task.cancelled as AtomicBoolean).set(true)
            (task.future as ScheduledFuture<*>).cancel(true)
        }
        this.secondary = null
    }

    /**
     * Wraps the callback together with the executor in an adapter and submits the burst on the
     * handler from primary. It returns the session's int result and lets CameraAccessException
     * propagate.
     */
    @Throws(CameraAccessException::class)
    fun captureBurst2(list: List<CaptureRequest>, executor: OrderedExecutor, session: CameraCaptureSession.CaptureCallback): Int {
        val adapter = CaptureCallbackAdapter(executor, session)
        return (this.secondary as CameraCaptureSession).captureBurst(
            list,
            adapter,
            (this.primary as HandlerParams).handler
        )
    }

    /**
     * Same wiring as captureBurst2, but for a single repeating request.
     */
    fun setRepeating(request: CaptureRequest, executor: OrderedExecutor, session: CameraCaptureSession.CaptureCallback): Int {
        val adapter = CaptureCallbackAdapter(executor, session)
        val value = (this.secondary as CameraCaptureSession).setRepeatingRequest(
            request,
            adapter, (this.primary as HandlerParams).handler
        )
        return value
    }

    /**
     * Kind 3. Maps internal ordinals to public states: 0 and 2 give 5, 1 and 4 give 4, 5 gives 2,
     * and 6 and 7 give 3, each carrying stateError. Ordinal 3 depends on the registry, and any
     * other ordinal throws.
     */
    fun publishState(internalState: CameraStateKind, stateError: StateError?) {
        val newState: PublicCameraState
        when (internalState.ordinal) {
            0, 2 -> newState = PublicCameraState(5, stateError)
            1, 4 -> newState = PublicCameraState(4, stateError)
            3 -> {
                // Depends on whether any registered camera is still closing.
                val registry = this.secondary as CameraStateHolder
                val lock = registry.lock
                var found = false
                // Scans the registrations under the registry's lock so the map is not changed
                // mid-iteration. It stops at the first CLOSING entry.
                synchronized(lock) {
                    val iterator = registry.registrations.entries.iterator()
                    while (iterator.hasNext()) {
                        if ((iterator.next().value as CameraRegistration).state == CameraStateKind.CLOSING) {
                            found = true
                            break
                        }
                    }
                }
                // For ordinal 3 the error is dropped. Any closing camera gives state 2, and none
                // gives state 1.
                newState = if (found) PublicCameraState(2, null) else PublicCameraState(1, null)
            }
            5 -> newState = PublicCameraState(2, stateError)
            6, 7 -> newState = PublicCameraState(3, stateError)
            else -> throw IllegalStateException("Unknown internal camera state: $internalState")
        }
        StripeHelper.logDebug("CameraStateMachine", "New public camera state " + newState + " from " + internalState + " and " + stateError)
        // Publishes only when the new state differs from the value Q_2 currently holds, so
        // repeated identical states are logged but not re-emitted.
        if (!Objects.equals((this.primary as Q_2<PublicCameraState>).d() as PublicCameraState?,
                newState
            )
        ) {
            StripeHelper.logDebug(
                "CameraStateMachine",
                "Publishing new public camera state $newState"
            )
            (this.primary as Q_2<PublicCameraState>).k(newState)
        }
    }

    /**
     * Kind 10: secondary starts as an empty SparseIntArray. availability is checked for null after
     * it has already been stored.
     */
    constructor(availability: GoogleApiAvailability) : this(10, availability, SparseIntArray()) {
        Require.notNull(availability)
    }

    /**
     * Kind 0: secondary holds key and primary becomes an AwaitFlow over the items' streams. Unlike
     * SectionElement, an empty item list yields a constant null stream.
     */
    constructor(key: Int?, items: List<ProviderItem>) : this(0,
        null, key
    ) {
        val streams = items.map { it.valueStream() }

        val combined: ValueStream
        if (streams.isEmpty()) {
            combined = ResultUtils.streamOf(null)
        } else {
            combined = ArrayFlow(streams.toList<ValueStream>().toTypedArray(), 11)
        }
        val supplier = ValueListSupplier(9, streams)
        this.primary = AwaitFlow(combined, supplier)
    }

    /**
     * Only kind 9 has a custom form. An owner of class Foo with entries a=1 and b=2 prints
     * Foo{a=1, b=2}.
     */
    override fun toString(): String {
        when (this.kind) {
            9 -> {
                val builder = StringBuilder(100)
                builder.append(primary!!.javaClass.simpleName)
                builder.append('{')
                val entries = this.secondary as ArrayList<String>
                val size = entries.size
                for (i in 0 until size) {
                    builder.append(entries[i])
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Kind 12: secondary is MapAccess built from the provider's controller cast to MapController,
     * which may be null.
     */
    constructor(delegateProvider: DelegateProvider) : this(12, null, null) {
        secondary = MapAccess.of(delegateProvider.controller as MapController?)
    }

    /**
     * Kind 11 gets two empty LinkedHashMaps. Any other value leaves both primary and secondary
     * null.
     */
    constructor(i: Int) : this(i, null, null) {

        when (i) {
            11 -> {
                secondary = LinkedHashMap<Any?, Any?>()
                primary = LinkedHashMap<Any?, Any?>()
            }
            else -> {

            }

        }
    }
}
