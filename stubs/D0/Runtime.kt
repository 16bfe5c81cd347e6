// Stands in for the R8-renamed surface of Jetpack Compose runtime (androidx.compose.runtime, package
// D0 in the shrunk app) and hands on to it. ComposerImpl is internal in the runtime: its renamed
// name and its one-letter members map onto the public Composer interface. The merged static facade
// D0.e_2 is the Java class beside this file (it calls @Composable runtime functions with an explicit
// composer, as the shrunk code did). R8 also parked OkHttp's Headers.Builder here (b1_2, at the end).
@file:OptIn(InternalComposeApi::class, ExperimentalComposeApi::class)
@file:Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")

package D0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** Composer (the interface every composable lambda receives). */
typealias n_2 = androidx.compose.runtime.Composer
typealias Composer = androidx.compose.runtime.Composer

/** ComposerImpl, internal in the runtime: the Composer interface with the extensions below. */
typealias r_2 = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer

typealias f0_2<T> = androidx.compose.runtime.MutableState<T>
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias c1_2 = State<Any?>

/** SnapshotMutableStateImpl, read and written through its value. */
typealias m0_2 = androidx.compose.runtime.MutableState<Any?>
typealias j0_2 = androidx.compose.runtime.MutableIntState
typealias i0_2 = androidx.compose.runtime.MutableFloatState
typealias q0_2 = CompositionLocalMap
typealias d1_2 = ProvidableCompositionLocal<*>
typealias w0 = ScopeUpdateScope
typealias L = androidx.compose.runtime.DisposableEffectScope

/** DisposableEffectResult, whose dispose() R8 renamed to a(). */
interface K_2 : androidx.compose.runtime.DisposableEffectResult {
    fun a()

    override fun dispose() = a()
}

/** Composer.Companion: `a` is Composer.Empty, the value of a slot that holds nothing yet. */
object m_2 {
    @JvmField
    val a: Any = androidx.compose.runtime.Composer.Empty
}

/** Snapshot mutation policies: `L` is structuralEqualityPolicy(). */
object Z_2 {
    @JvmField
    val L: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/** SkippableUpdater(composer) for the content of an inlined Layout. */
fun <T> H0_2(composer: androidx.compose.runtime.Composer): SkippableUpdater<T> = SkippableUpdater(composer)

/**
 * CompositionScopedCoroutineScopeCanceller: holds the remembered scope of rememberCoroutineScope
 * (`w`) and cancels it when it leaves the composition.
 */
class A_2(@JvmField val w: CoroutineScope) : RememberObserver {
    val coroutineScope: CoroutineScope get() = w

    override fun onRemembered() {
        (w as? RememberObserver)?.onRemembered()
    }

    override fun onForgotten() {
        (w as? RememberObserver)?.onForgotten() ?: w.cancel()
    }

    override fun onAbandoned() {
        (w as? RememberObserver)?.onAbandoned() ?: w.cancel()
    }
}

// ComposerImpl members under their renamed names.
inline fun androidx.compose.runtime.Composer.B(): Boolean = skipping
inline fun androidx.compose.runtime.Composer.O() = skipToGroupEnd()
inline val androidx.compose.runtime.Composer.O: Boolean get() = inserting
inline val androidx.compose.runtime.Composer.P: Int get() = compoundKeyHash
inline val androidx.compose.runtime.Composer.a: Applier<*> get() = applier
inline fun androidx.compose.runtime.Composer.V(key: Int) = startReplaceGroup(key)
inline fun androidx.compose.runtime.Composer.W(key: Int) = startReplaceableGroup(key)
inline fun androidx.compose.runtime.Composer.X(key: Int): androidx.compose.runtime.Composer = startRestartGroup(key)
inline fun androidx.compose.runtime.Composer.t(): ScopeUpdateScope? = endRestartGroup()
inline fun androidx.compose.runtime.Composer.S(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)

/** end(isNode): closes the current node, or the current group. */
fun androidx.compose.runtime.Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
inline fun androidx.compose.runtime.Composer.K(): Any? = rememberedValue()
inline fun androidx.compose.runtime.Composer.f0(value: Any?) = updateRememberedValue(value)
inline fun androidx.compose.runtime.Composer.h(value: Any?): Boolean = changed(value)
inline fun androidx.compose.runtime.Composer.f(value: Any?): Boolean = changedInstance(value)
inline fun androidx.compose.runtime.Composer.d(value: Int): Boolean = changed(value)
inline fun androidx.compose.runtime.Composer.g(value: Boolean): Boolean = changed(value)
inline fun androidx.compose.runtime.Composer.e(value: Long): Boolean = changed(value)
inline fun androidx.compose.runtime.Composer.c(value: Float): Boolean = changed(value)
inline fun androidx.compose.runtime.Composer.Z() = startReusableNode()
fun <T> androidx.compose.runtime.Composer.l(factory: () -> T) = createNode(factory)
inline fun androidx.compose.runtime.Composer.i0() = useNode()
inline fun androidx.compose.runtime.Composer.m(): CompositionLocalMap = currentCompositionLocalMap
inline fun <T> androidx.compose.runtime.Composer.k(local: CompositionLocal<T>): T = consume(local)

// ComposerImpl members that the app's code calls by their real (internal) names.
fun androidx.compose.runtime.Composer.end(isNode: Boolean) = p(isNode)
inline fun androidx.compose.runtime.Composer.endGroup() = endReplaceGroup()
fun androidx.compose.runtime.Composer.endGroup(isNode: Boolean) = p(isNode)
inline fun androidx.compose.runtime.Composer.isSkipping(): Boolean = skipping
inline fun androidx.compose.runtime.Composer.changedLong(value: Long): Boolean = changed(value)
inline fun androidx.compose.runtime.Composer.skipping(): Boolean = skipping
inline fun androidx.compose.runtime.Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
inline fun androidx.compose.runtime.Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap
inline fun androidx.compose.runtime.Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** RecomposeScopeImpl.block: the lambda that recomposes the scope, set through updateScope. */
var ScopeUpdateScope.d: Any?
    get() = null
    set(value) = updateScope(value as (androidx.compose.runtime.Composer, Int) -> Unit)

/** The same block, under the name the app's code gives it. */
var ScopeUpdateScope.updateScope: Any?
    get() = null
    set(value) = updateScope(value as (androidx.compose.runtime.Composer, Int) -> Unit)

/** MutableIntState: H() reads the int value, R(i) writes it. */
inline fun androidx.compose.runtime.MutableIntState.H(): Int = intValue
inline fun androidx.compose.runtime.MutableIntState.R(value: Int) { intValue = value }

/** MutableFloatState: R(f) writes the float value. */
inline fun androidx.compose.runtime.MutableFloatState.R(value: Float) { floatValue = value }

/**
 * okhttp3.Headers.Builder, which R8 parked in this package (the Int picked the class merged into
 * b1_2): c(name, value) adds a header, e() builds the Headers.
 */
@Suppress("UNUSED_PARAMETER")
fun b1_2(kind: Int): okhttp3.Headers.Builder = okhttp3.Headers.Builder()
fun okhttp3.Headers.Builder.c(name: String, value: String): okhttp3.Headers.Builder = add(name, value)
fun okhttp3.Headers.Builder.e(): okhttp3.Headers = build()

/** ViewModelStoreOwner.viewModelStore, which the shrunk view-model lookups reach through the name they import from here. */
fun androidx.lifecycle.ViewModelStoreOwner.h(): androidx.lifecycle.ViewModelStore = viewModelStore

/** Composer.skipping under its getter's name, as the event list calls it. */
inline fun androidx.compose.runtime.Composer.getSkipping(): Boolean = skipping

/** State.value under its getter's name, as the event list calls it. */
inline fun <T> State<T>.getValue(): T = value
