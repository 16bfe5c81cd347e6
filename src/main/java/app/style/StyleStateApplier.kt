/*
 * Collector whose emit runs one of several unrelated behaviours chosen by kind, reading each
 * behaviour's inputs by casting the three untyped fields. Some branches push incoming Values into
 * rain, snow or atmosphere style properties, with logging and error and value callbacks. Others
 * act as flow operators: distinct-until-changed, drop-while and running downstream emits in a
 * given context. The rest update mutable UI or session state, or launch jobs. A field whose type
 * does not match the selected kind throws ClassCastException only when a value is emitted.
 */
package app.style

import app.actions.ActionHolder
import app.atmosphere.AtmosphereState
import app.calibration.Sample
import app.callbacks.ValueHandler
import app.errors.ErrorHandler
import app.flow.ComparisonHolder
import app.flow.context.ThreadContexts
import app.flow.internal.FlowSupport
import app.imports.ImportsStateApplier
import app.model.Event
import app.payment.AnimatedView
import app.payment.MutableState
import app.payment.SessionState
import app.query.QueryHandler
import app.source.SourceStateApplier
import app.terrain.TerrainHolder
import app.terrain.node.TerrainStateApplier
import app.weather.ErrorCallback
import app.weather.RainState
import app.weather.SnowState
import app.weather.ValueCallback
import com.mapbox.bindgen.Value
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.MapboxMap
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Flow collector whose behaviour is selected by [kind]; [first], [second] and [third] hold that behaviour's inputs. */
class StyleStateApplier(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Kind 4: first is the flag that turns true once the predicate first fails, second is the
     * downstream collector and third is the predicate.
     */
    constructor(booleanRef: Ref.BooleanRef, collector: FlowCollector<Any?>, function2: suspend (Any?) -> Boolean) :
        this(booleanRef, collector, function2, 4)

    /**
     * Kind 5: stores the context, its element count from ThreadContexts, and a function that
     * forwards to collector, which emit then passes to withContextUndispatched.
     */
    constructor(collector: FlowCollector<Any?>, coroutineContext: CoroutineContext) :
        this(coroutineContext, ThreadContexts.countElements(coroutineContext), emitTo(collector), 5)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(obj: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 ignores the emitted value and uses each emission only as a trigger.
                val mapStyleNode = third as MapStyleNode
                val terrainHolder = second as TerrainHolder
                val mapboxMap = mapStyleNode.mapboxMap
                val terrainNode = terrainHolder.terrain
                // For inactive terrain, the style terrain is cleared with a null Value, and a new
                // TerrainStateApplier job is launched in the terrain's scope and kept in its jobs
                // list.
                if (!terrainNode.active) {
                    val nullValue = Value.nullValue()
                    MapboxLogger.logD("TerrainStateApplier", "Removing terrain: $terrainNode")
                    mapboxMap.setStyleTerrain(nullValue).onError(ErrorHandler(12)).onValue(ValueHandler(15, terrainNode))
                    val terrainStateApplier = TerrainStateApplier(terrainNode, mapboxMap)
                    val job = terrainNode.scope.launch(block = terrainStateApplier)
                    terrainNode.jobs.add(job)
                }
            }
            1 -> {
                val value = obj as Value
                val str = first as String
                MapboxLogger.logD("RainStateApplier", "settingProperty: name=$str, value=$value ...")
                val mapboxMap2 = second as MapboxMap
                mapboxMap2.setStyleRainProperty(str, value).onError(ErrorCallback(third as RainState, mapboxMap2, str, value, 0)).onValue(ValueCallback(str, value, 0))
            }
            2 -> {
                val value2 = obj as Value
                val str2 = first as String
                MapboxLogger.logD("SnowStateApplier", "settingProperty: name=$str2, value=$value2 ...")
                val mapboxMap3 = second as MapboxMap
                mapboxMap3.setStyleSnowProperty(str2, value2).onError(ErrorCallback(third as SnowState, mapboxMap3, str2, value2, 1)).onValue(ValueCallback(str2, value2, 3))
            }
            3 -> {
                // Forwards the value only when it differs from the previously forwarded one.
                val comparisonHolder = first as ComparisonHolder
                val previous = second as Ref.ObjectRef<Any?>
                val obj2 = previous.element
                // UNSET means nothing has been forwarded yet, so the first value always passes.
                // With an equality comparer, the inputs 1, 1, 2 forward 1 and then 2.
                if (obj2 === FlowSupport.UNSET || !(comparisonHolder.comparer.invoke(obj2, obj) as Boolean)) {
                    previous.element = obj
                    (third as FlowCollector<Any?>).emit(obj)
                }
            }
            4 -> {
                // Skips values while the predicate holds, then forwards everything.
                val booleanRef = first as Ref.BooleanRef
                val collector = second as FlowCollector<Any?>
                // Once the flag is set it stays set, so the predicate is never called again. With
                // the predicate x < 3, the inputs 1, 4, 2 forward 4 and then 2.
                if (booleanRef.element) {
                    collector.emit(obj)
                } else if (!(third as suspend (Any?) -> Boolean).invoke(obj)) {
                    booleanRef.element = true
                    collector.emit(obj)
                }
            }
            5 -> {
                FlowSupport.withContextUndispatched(first as CoroutineContext, obj, second, third as suspend (Any?) -> Unit)
            }
            6 -> {
                val sample = obj as Sample
                val list = (first as MutableState<Any?>).value as List<*>
                // Progress is applied only when the list in first holds at least two entries;
                // otherwise the sample is dropped.
                if (list.size > 1) {
                    (second as MutableState<Any?>).value = true
                    (third as AnimatedView).setProgress(sample.calibrationProgress)
                }
            }
            7 -> {
                // A false input sets the session value to false without calling the function.
                val booleanValue = if (obj as Boolean) {
                    val function22 = (third as MutableState<Any?>).value as (Any?, Any?) -> Any?
                    val sourceStateApplier = second as SourceStateApplier
                    // The function is read from its MutableState on every emit, so the latest one
                    // is used. It receives the source's current read and the state's current
                    // value.
                    function22.invoke(sourceStateApplier.source.read(), sourceStateApplier.state.value) as Boolean
                } else {
                    false
                }
                (first as SessionState).value = booleanValue
            }
            8 -> {
                val booleanValue = obj as Boolean
                val event = first as Event
                // The handler is fetched at emit time, so replacing it in its MutableState takes
                // effect for the next value.
                if (booleanValue) {
                    ((second as MutableState<Any?>).value as (Event) -> Any?).invoke(event)
                } else {
                    ((third as MutableState<Any?>).value as (Event) -> Any?).invoke(event)
                }
            }
            9 -> {
                // Negates the input, so 30 becomes -30.0.
                val floatValue = -(obj as Number).toFloat()
                val mutableState = second as MutableState<Any?>
                mutableState.value = floatValue
                // The flag in third is true only when the stored magnitude is strictly between 1
                // and 359. For example, 30 gives true, while 0.5 or 359.5 gives false.
                val abs = Math.abs((mutableState.value as Number).toFloat()).toDouble()
                (third as MutableState<Any?>).value = !(abs >= 359.0) && !(abs <= 1.0)
            }
            10 -> {
                val value3 = obj as Value
                val str3 = first as String
                MapboxLogger.logD("AtmosphereStateApplier", "settingProperty: name=$str3, value=$value3 ...")
                val mapboxMap4 = second as MapboxMap
                mapboxMap4.setStyleAtmosphereProperty(str3, value3).onError(ErrorCallback(third as AtmosphereState, mapboxMap4, str3, value3, 6)).onValue(ValueCallback(str3, value3, 10))
            }
            else -> {
                // A null value is ignored entirely and leaves any running job in place.
                val str4 = obj as String?
                if (str4 != null) {
                    val actionHolder = first as ActionHolder
                    // The previous job is cancelled before the length check, so a string of three
                    // or fewer characters only cancels. For example, "ab" just cancels, while
                    // "abcd" also launches an ImportsStateApplier.
                    actionHolder.job?.cancel(null)
                    if (str4.length > 3) {
                        val importsStateApplier = ImportsStateApplier(third as QueryHandler, str4)
                        actionHolder.job = (second as CoroutineScope).launch(block = importsStateApplier)
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * Wraps the collector's emit as a suspending function that kind 5 hands to
         * withContextUndispatched.
         */
        fun emitTo(collector: FlowCollector<Any?>): suspend (Any?) -> Unit = { collector.emit(it) }
    }
}
