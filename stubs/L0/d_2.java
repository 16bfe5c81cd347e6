// Stands in for the R8-renamed surface of Jetpack Compose runtime internals: d_2 is
// androidx.compose.runtime.internal.ComposableLambdaKt with the shrunk code's argument order, and
// hands each call on to the real function with the caller's composer.
package L0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class d_2 {
    private d_2() {
    }

    /** composableLambda(composer, key, tracked = true, block). */
    public static ComposableLambda b(int key, Composer composer, Object block) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }

    /** rememberComposableLambda(key, tracked = true, block). */
    public static ComposableLambda d(int key, Composer composer, Object block) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
