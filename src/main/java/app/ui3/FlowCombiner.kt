/*
 * Turns StateFlows into AwaitFlow values. Each builder combines or maps its inputs into a flow and
 * also passes a lambda that applies the same function to the sources' current value, so both paths
 * agree for the same inputs. The file also holds a layout wrapper, a Source-to-StateLike adapter
 * and a factory for a constant StateFlow.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import app.adapter.StateLikeFactory
import app.core.Source
import app.credentials.AwaitFlow
import app.layout.ContainerMeasurePolicy
import app.state.StateLike
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

@Composable
fun LayoutContainer(modifier: Modifier, content: @Composable () -> Unit) =
    Layout(content = content, modifier = modifier, measurePolicy = ContainerMeasurePolicy)

fun wrapAsState(source: Source): StateLike = StateLikeFactory.create { source }

/**
 * Takes six flows. flow3 is the last parameter but is placed third in the list, so the combiner
 * always receives values in flow1 to flow6 order.
 */
fun combineFiveFlows(
    flow1: StateFlow<Any?>,
    flow2: StateFlow<Any?>,
    flow4: StateFlow<Any?>,
    flow5: StateFlow<Any?>,
    flow6: StateFlow<Any?>,
    flow3: MutableStateFlow<Any?>,
    combiner: (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
): AwaitFlow {
    // The list form of combine is used because no typed combine overload takes six flows;
    // values[i] matches list position i.
    val o2 = combine(listOf(flow1, flow2, flow3, flow4, flow5, flow6)) { values ->
        combiner(values[0], values[1], values[2], values[3], values[4], values[5])
    }
    // Current value computed directly from the source flows' current values
    val suspendFunc = { combiner(flow1.value, flow2.value, flow3.value, flow4.value, flow5.value, flow6.value) }
    return AwaitFlow(o2, suspendFunc)
}

fun combineFourFlows(
    flow1: StateFlow<Any?>,
    flow2: StateFlow<Any?>,
    flow3: StateFlow<Any?>,
    flow4: StateFlow<Any?>,
    combiner: (Any?, Any?, Any?, Any?) -> Any?
): AwaitFlow {
    val o2 = combine(flow1, flow2, flow3, flow4, combiner)
    return AwaitFlow(o2) { combiner(flow1.value, flow2.value, flow3.value, flow4.value) }
}

fun combineThreeFlows(
    flow1: StateFlow<Any?>,
    flow2: StateFlow<Any?>,
    flow3: StateFlow<Any?>,
    combiner: (Any?, Any?, Any?) -> Any?
): AwaitFlow {
    val o2 = combine(flow1, flow2, flow3, combiner)
    return AwaitFlow(o2) { combiner(flow1.value, flow2.value, flow3.value) }
}

fun combineTwoFlows(
    flow1: StateFlow<Any?>,
    flow2: StateFlow<Any?>,
    combiner: (Any?, Any?) -> Any?
): AwaitFlow {
    val p2 = combine(flow1, flow2, combiner)
    return AwaitFlow(p2) { combiner(flow1.value, flow2.value) }
}

/**
 * mapLatest cancels a pending transform once a newer value arrives, while transformFlow's map runs
 * the transform for every value.
 */
fun StateFlow<Any?>.mapLatestFlow(transform: (Any?) -> Any?): AwaitFlow {
    val flowExpr = mapLatest { transform(it) }
    return AwaitFlow(flowExpr) { transform(value) }
}

fun StateFlow<Any?>.transformFlow(transform: (Any?) -> Any?): AwaitFlow {
    val o2 = map { transform(it) }
    return AwaitFlow(o2) { transform(value) }
}

/**
 * The MutableStateFlow is never exposed, so the returned flow holds o permanently.
 */
fun stateFlowOf(o: Any?): StateFlow<Any?> {
    val origin = MutableStateFlow(o)
    return origin.asStateFlow()
}
