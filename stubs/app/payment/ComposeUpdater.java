// Stands in for the Jetpack Compose runtime's top-level functions that the app's code calls through
// app.payment.ComposeUpdater, and hands each call on to the real function (composable ones with the
// caller's composer). The Updater.set-style helpers are those of D0.e_2.
package app.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

public final class ComposeUpdater {
    private ComposeUpdater() {
    }

    /** updateChangedFlags(flags). */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** updateChangedFlags(flags). */
    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Updater.set(value, block) of an inlined Layout. */
    public static void set(Composer composer, Object value, Object block) {
        D0.e_2.Y(composer, value, block);
    }

    /** Updater.set(value, block) of an inlined Layout. */
    public static void Y(Composer composer, Object value, Object block) {
        D0.e_2.Y(composer, value, block);
    }

    /** Updater.set(value, block) of an inlined Layout. */
    public static void updateNode(Composer composer, Object value, Object block) {
        D0.e_2.Y(composer, value, block);
    }

    /** The context that rememberCoroutineScope() adds to the composition's own. */
    public static CoroutineContext createScope(Composer composer) {
        return D0.e_2.B(composer);
    }

    /** CompositionLocalProvider(values, content). */
    public static void provideAll(ProvidedValue<?>[] values, Function2<? super Composer, ? super Integer, Unit> content,
            Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }

    /** CompositionLocalProvider(value, content). */
    public static void provide(ProvidedValue<?> value, Function2<? super Composer, ? super Integer, Unit> content,
            Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    /** flow.collectAsState(). */
    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer) {
        return D0.e_2.y(flow, composer);
    }

    /** LaunchedEffect(key, block). */
    public static void LaunchedEffect(Composer composer, Object key, Object block) {
        D0.e_2.g(composer, key, block);
    }

    /** LaunchedEffect(key, block). */
    public static void launchEffect(Composer composer, Object key, Object block) {
        D0.e_2.g(composer, key, block);
    }
}
