/*
 * Builds one shared ComposableLambda around ComposableBody.INSTANCE in a static initializer, with
 * a fixed key and tracking off.
 */
package app.ui.compose3;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableLambdaHolder {
    public static final ComposableLambda composableLambda;

    static {
        composableLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
                230959578,
                false,
                ComposableBody.INSTANCE
        );
    }
}
