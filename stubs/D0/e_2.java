// Stands in for the R8-renamed surface of Jetpack Compose runtime (androidx.compose.runtime): e_2 is
// the merged static facade of the runtime's top-level functions, with the shrunk code's argument
// order, and hands each call on to the real function (composable ones with the caller's composer).
package D0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public final class e_2 {
    private e_2() {
    }

    /** The context that rememberCoroutineScope() adds to the composition's own. */
    public static CoroutineContext B(Composer composer) {
        return EmptyCoroutineContext.INSTANCE;
    }

    /** mutableFloatStateOf(value). */
    public static MutableFloatState O(float value) {
        return PrimitiveSnapshotStateKt.mutableFloatStateOf(value);
    }

    /** mutableIntStateOf(value). */
    public static MutableIntState P(int value) {
        return SnapshotIntStateKt.mutableIntStateOf(value);
    }

    /** mutableStateOf(value, policy). */
    public static <T> MutableState<T> Q(T value, SnapshotMutationPolicy<T> policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    /** rememberUpdatedState(value). */
    public static <T> State<T> U(T value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /**
     * Updater.set(value, block) of an inlined Layout: applies block (a node setter such as
     * ComposeUiNode.SetMeasurePolicy) when value changed.
     */
    @SuppressWarnings("unchecked")
    public static void Y(Composer composer, Object value, Object block) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, (Function2<Object, Object, Unit>) block);
        }
    }

    /** DisposableEffect(key1, key2, effect). */
    public static void d(Object key1, Object key2, Object effect, Composer composer) {
        @SuppressWarnings("unchecked")
        Function1<? super DisposableEffectScope, ? extends DisposableEffectResult> disposable =
                (Function1<? super DisposableEffectScope, ? extends DisposableEffectResult>) effect;
        EffectsKt.DisposableEffect(key1, key2, disposable, composer, 0);
    }

    /** updateChangedFlags(flags), for the flags handed to a restarted composable. */
    public static int d0(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** LaunchedEffect(key, block). */
    @SuppressWarnings("unchecked")
    public static void g(Composer composer, Object key, Object block) {
        EffectsKt.LaunchedEffect(key,
                (Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?>) block, composer, 0);
    }

    /** flow.collectAsState(). */
    public static <T> State<T> y(StateFlow<? extends T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }
}
