/*
 * Routes each emitted value to one of many behaviours chosen by the integer kind, with captured
 * and target holding the two objects that behaviour needs. Each branch casts those objects and the
 * value to its own types with as, so an instance whose kind does not match its objects throws
 * ClassCastException on its first emission. Some branches relay values to a downstream collector:
 * mapping them, running an action first, passing them on while a predicate holds, or ending the
 * flow with AbortFlowException after a match. Others keep running counts or lists of interactions
 * in captured and push a derived flag or bit mask into target. Several react to Mapbox
 * StyleDataLoaded events by sending atmosphere, rain, snow, projection or transition settings to
 * the map, and launch one coroutine per property whose job is added to a list held by the applier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose

import com.google.android.gms.tasks.Task
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.StyleDataLoaded
import com.mapbox.maps.TransitionOptions
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch

class StyleStateHandler(val kind: Int, val captured: Any?, val target: Any?) : FlowCollector<Any?> {

    /**
     * Fixes kind 13, which runs action on each value before passing the same value to downstream.
     */
    constructor(downstream: FlowCollector<Any?>, action: suspend (Any?) -> Unit) : this(13, downstream, action)

    /**
     * Fixes kind 15 and stores scope and mapboxMap as captured and target.
     */
    constructor(state: I7.a_2, scope: CoroutineScope, mapboxMap: MapboxMap) : this(15, scope, mapboxMap)

    /**
     * Fixes kind 11, which writes the first value the predicate accepts into result and then
     * aborts the flow.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(11, predicate, result)

    /**
     * Casts captured, target and value as the chosen kind requires, then acts on them; any
     * exception thrown here propagates to the flow that is emitting.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Keeps a running count in an IntRef: l_2 adds one, and both m_2 and k_2 subtract one.
            0 -> {
                val interaction = value as h0.i_2
                val activeCount = captured as Ref.IntRef
                if (interaction is h0.l_2) {
                    activeCount.element++
                } else if (interaction is h0.m_2) {
                    activeCount.element--
                } else if (interaction is h0.k_2) {
                    activeCount.element--
                }
                // For example, the sequence l_2, l_2, m_2 gives counts 2 and then 1, so active
                // stays true and the node is left alone after the first change.
                val active = activeCount.element > 0
                val node = target as A0.G3_2
                // The node is written and o1.f_2.o is called only when the flag actually flips,
                // not on every interaction.
                if (node.q0 != active) {
                    node.q0 = active
                    o1.f_2.o(node)
                }
            }

            // On each style load, all atmosphere properties are sent in one call, and then a job
            // for the applier is started.
            1 -> {
                val style = value as StyleDataLoaded
                val applier = (captured as y7.b_2).a
                val mapboxMap = (target as B7.q_2).c
                val properties = applier.d.r() as List<Pair<String, MutableStateFlow<Value>>>
                if (properties.isNotEmpty()) {
                    MapboxLogger.logD("AtmosphereStateApplier", "Adding atmosphere: $applier")
                    val values = HashMap<String, Value>()
                    // associate keeps the last pair for a repeated name, so two entries for the
                    // same name leave only the second value.
                    values.putAll(properties.associate { it.first to it.second.value })
                    MapboxLogger.logD("AtmosphereStateApplier", "Setting all properties in one go: $values")
                    mapboxMap.setStyleAtmosphere(Value(values))
                        .onError(io.sentry.clientreport.a_2(26))
                        .onValue(t2.c_2(9, applier))
                }
                // This job is launched even when the property list is empty; it is added to
                // applier.b along with earlier jobs.
                val job = applier.a.launch(
                    block = x7.b_2(applier, mapboxMap, null) as suspend CoroutineScope.() -> Unit
                )
                applier.b.add(job)
            }

            // Sends the projection stored in target to the style on every load; B7.i_2 with 0 or 1
            // handles the success or the error result.
            2 -> {
                val style = value as StyleDataLoaded
                val styleManager = (captured as B7.q_2).c
                val projection = target as G7.a_2
                styleManager.setStyleProjection(projection.a)
                    .onValue(B7.i_2(projection, 0))
                    .onError(B7.i_2(projection, 1))
            }

            // When applier.b is false, rain is cleared with a null Value and no job is started;
            // otherwise the properties are set the same way as for the atmosphere.
            3 -> {
                val style = value as StyleDataLoaded
                val applier = (captured as F7.b_2).a
                val mapboxMap = (target as B7.q_2).c
                if (!applier.b) {
                    mapboxMap.setStyleRain(Value.nullValue())
                } else {
                    val properties = applier.e.r() as List<Pair<String, MutableStateFlow<Value>>>
                    if (properties.isNotEmpty()) {
                        MapboxLogger.logD("RainStateApplier", "Adding rain: $applier")
                        val values = HashMap<String, Value>()
                        values.putAll(properties.associate { it.first to it.second.value })
                        MapboxLogger.logD("RainStateApplier", "Setting all properties in one go: $values")
                        mapboxMap.setStyleRain(Value(values))
                            .onError(E6.g_2(1))
                            .onValue(C.u_2(5, applier))
                    }
                    val job = applier.a.launch(
                        block = E7.f_2(applier, mapboxMap, null) as suspend CoroutineScope.() -> Unit
                    )
                    applier.c.add(job)
                }
            }

            // Works like the rain branch, but calls setStyleSnow and launches E7.i_2.
            4 -> {
                val style = value as StyleDataLoaded
                val applier = (captured as F7.d_2).a
                val mapboxMap = (target as B7.q_2).c
                if (!applier.b) {
                    mapboxMap.setStyleSnow(Value.nullValue())
                } else {
                    val properties = applier.e.r() as List<Pair<String, MutableStateFlow<Value>>>
                    if (properties.isNotEmpty()) {
                        MapboxLogger.logD("SnowStateApplier", "Adding snow: $applier")
                        val values = HashMap<String, Value>()
                        values.putAll(properties.associate { it.first to it.second.value })
                        MapboxLogger.logD("SnowStateApplier", "Setting all properties in one go: $values")
                        mapboxMap.setStyleSnow(Value(values))
                            .onError(E6.g_2(2))
                            .onValue(C.u_2(6, applier))
                    }
                    val job = applier.a.launch(
                        block = E7.i_2(applier, mapboxMap, null) as suspend CoroutineScope.() -> Unit
                    )
                    applier.c.add(job)
                }
            }

            // Applies the TransitionOptions held in target again after each style load.
            5 -> {
                val style = value as StyleDataLoaded
                (captured as B7.q_2).c.setStyleTransition(target as TransitionOptions)
            }

            // Starts one coroutine for each name and state pair in the applier's scope a and
            // records its job in applier.c.
            6 -> {
                val (name, state) = value as Pair<String, MutableStateFlow<Value>>
                val applier = captured as E7.g_2
                val job = applier.a.launch(
                    block = E7.e_2(state, name, target as MapboxMap, applier, null) as suspend CoroutineScope.() -> Unit
                )
                applier.c.add(job)
            }

            // Same pattern as kind 6, with E7.h_2 as the launched block.
            7 -> {
                val (name, state) = value as Pair<String, MutableStateFlow<Value>>
                val applier = captured as E7.j
                val job = applier.a.launch(
                    block = E7.h_2(state, name, target as MapboxMap, applier, null) as suspend CoroutineScope.() -> Unit
                )
                applier.c.add(job)
            }

            // Applies the function in target to each value and emits the result downstream.
            8 -> (captured as FlowCollector<Any?>).emit((target as (Any?) -> Any?)(value))

            // Remembers the failure of the downstream collector before rethrowing it
            9 -> try {
                (captured as FlowCollector<Any?>).emit(value)
            } catch (e: Throwable) {
                (target as Ref.ObjectRef<Throwable?>).element = e
                // Rethrowing after the record means the failure still reaches the emitting flow.
                throw e
            }

            // Passes values on while the predicate holds, then aborts the flow
            10 -> if ((captured as suspend (Any?) -> Boolean)(value)) {
                (target as FlowCollector<Any?>).emit(value)
            } else {
                throw AbortFlowException(this)
            }

            // Stores the first matching value and aborts the flow
            11 -> if ((captured as suspend (Any?) -> Boolean)(value)) {
                (target as Ref.ObjectRef<Any?>).element = value
                throw AbortFlowException(this)
            }

            // Follows the same rule as kind 11: a value the predicate rejects is dropped, and the
            // first value it accepts is stored and ends the flow.
            12 -> if ((captured as suspend (Any?) -> Boolean)(value)) {
                (target as Ref.ObjectRef<Any?>).element = value
                throw AbortFlowException(this)
            }

            // The action runs before forwarding, so if it throws, downstream never receives that
            // value.
            13 -> {
                val downstream = captured as FlowCollector<Any?>
                (target as suspend (Any?) -> Unit)(value)
                downstream.emit(value)
            }

            // The emitted value must be a Number; its Int value is passed to startOnce.
            14 -> startOnce((value as Number).toInt())

            15 -> {
                val event = value as H7.b_2
                throw NullPointerException()
            }

            // Launches K7.a_2 in applier.b rather than applier.a, and records the job in
            // applier.c.
            16 -> {
                val (name, state) = value as Pair<String, MutableStateFlow<Value>>
                val applier = captured as K7.c_2
                val job = applier.b.launch(
                    block = K7.a_2(state, name, target as MapboxMap, null) as suspend CoroutineScope.() -> Unit
                )
                applier.c.add(job)
            }

            // item.a() is consulted only while the c flag of the current n0 value is true;
            // otherwise true is emitted.
            17 -> {
                val item = value as uc.d1_2
                val enabled = if (((target as La.n_2).n0.value as La.b_2).c) item.a() else true
                (captured as FlowCollector<Any?>).emit(enabled)
            }

            18 -> with(target as O6.G_2) {
                (captured as FlowCollector<Any?>).emit(O6.r_2((value as E2.b_2).c(O6.q_2.b) as String?))
            }

            // Only values whose c field is an F_2 with a non-null key are looked up, and only a
            // t_2 result is forwarded to q0.a together with true.
            19 -> {
                val candidate = (value as Tb.I_2).c as? Tb.F_2
                val key = candidate?.a
                if (key != null) {
                    val lookup = (captured as yb.h_2).c(key)
                    if (lookup is yb.t_2) {
                        (target as Ub.e_2).q0.a(lookup.a, true)
                    }
                }
            }

            // The list holds each d_2 still in progress; an e_2 removes the entry it refers to, so
            // after d_2, d_2 and one matching e_2 the flag stays true.
            20 -> {
                val interaction = value as h0.i_2
                val entered = captured as ArrayList<Any?>
                if (interaction is h0.d_2) {
                    entered.add(interaction)
                } else if (interaction is h0.e_2) {
                    entered.remove(interaction.a)
                }
                (target as D0.f0_2).setValue(entered.isNotEmpty())
            }

            // Because the emit is in finally, it also runs when b() throws something other than
            // CancellationException, and that exception then propagates after the emission.
            21 -> {
                val downstream = captured as FlowCollector<Any?>
                val items = value as List<*>
                try {
                    (target as ja.i_2).c.b()
                } catch (e: CancellationException) {
                    // Cancellation is swallowed; the final emission below still happens
                } finally {
                    downstream.emit(bd.m_2.Q(items))
                }
            }

            // Order matters here: ManageActivity.t runs before finish, and the state flag is set
            // to true only after both.
            22 -> {
                value as Unit
                val activity = captured as ManageActivity
                ManageActivity.t(activity)
                activity.finish()
                (target as D0.f0_2).setValue(true)
            }

            // c_2 passes its payload to the success callback in captured, a_2 passes its Throwable
            // to the callback in target, b_2 and d_2 are ignored, and any other result throws.
            23 -> when (val result = value as ma.e_2) {
                is ma.c_2 -> (captured as suspend (Any?) -> Any?)(result.b)
                is ma.a_2 -> (target as suspend (Throwable) -> Any?)(result.b)
                is ma.b_2 -> Unit
                else -> if (result != ma.d_2) throw Bd.u_2(0)
            }

            // Emits whatever the lookup in target returns for the value, including null.
            24 -> (captured as FlowCollector<Any?>).emit((target as wd.h_2).get(value))

            // When y is null, the point is dropped without any call.
            25 -> {
                val point = value as Point
                val points = arrayOf(point)
                (captured as o8.s_2).y?.e(*points)
            }

            // Step one updates the list of interactions in progress: g_2, d_2 and l_2 are added,
            // and each of the other four types removes the entry it refers to.
            26 -> {
                val interaction = value as h0.i_2
                val current = captured as Z.x_2
                if (interaction is h0.g_2 || interaction is h0.d_2 || interaction is h0.l_2) {
                    current.a(interaction)
                } else if (interaction is h0.h_2) {
                    current.c(interaction.a)
                } else if (interaction is h0.e_2) {
                    current.c(interaction.a)
                } else if (interaction is h0.m_2) {
                    current.c(interaction.a)
                } else if (interaction is h0.k_2) {
                    current.c(interaction.a)
                }
                // The mask is rebuilt from the whole list on every event rather than changed step
                // by step.
                val content = current.a
                val size = current.b
                var flags = 0
                val state = target as q0.Z_2
                // Combines the kinds of interactions still in progress into one bit mask
                for (index in 0 until size) {
                    val item = content[index] as h0.i_2
                    if (item is h0.g_2) {
                        flags = flags or 2
                    } else if (item is h0.d_2) {
                        flags = flags or 1
                    } else if (item is h0.l_2) {
                        flags = flags or 4
                    }
                }
                // For example, with one g_2 and one l_2 still listed, flags is 2 or 4, which is 6.
                state.a.R(flags)
            }

            // When M9.G_2.i accepts both the current and the new packed value and their f results
            // differ, the update is launched as a coroutine in target; otherwise it is stored at
            // once through state.e.
            27 -> {
                val packedValue = (value as V0.c_2).a
                val state = captured as c0.d_2
                if (M9.G_2.i((state.d() as V0.c_2).a) && M9.G_2.i(packedValue) &&
                    V0.c_2.f((state.d() as V0.c_2).a) != V0.c_2.f(packedValue)
                ) {
                    (target as CoroutineScope).launch(
                        block = u0.y_2(state, packedValue, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    state.e(V0.c_2(packedValue))
                }
            }

            // A null task is ignored; otherwise the task is handed to a, has_launched is set to
            // true in X, and only then is o0.h called with null.
            28 -> {
                val task = value as Task<*>?
                if (task != null) {
                    (captured as f.i_2).a(task, null)
                    val viewModel = (target as GooglePayLauncherActivity).t()
                    viewModel.X.e("has_launched", true)
                    viewModel.o0.h(null)
                }
            }

            else -> {
                // Fallback for every kind not listed above, including kinds greater than 28; it
                // launches x7.a_2 for each name and state pair and records the job in applier.b.
                val (name, state) = value as Pair<String, MutableStateFlow<Value>>
                val applier = captured as x7.c_2
                val job = applier.a.launch(
                    block = x7.a_2(state, name, target as MapboxMap, applier, null) as suspend CoroutineScope.() -> Unit
                )
                applier.b.add(job)
            }
        }
    }

    // Sends START downstream the first time the count becomes positive
    suspend fun startOnce(count: Int) {
        // Counts of zero or less do nothing; for example, the sequence 0, 2, 3 sends START once,
        // at 2, because the BooleanRef stays true afterwards.
        if (count > 0) {
            val started = captured as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (target as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }
}
