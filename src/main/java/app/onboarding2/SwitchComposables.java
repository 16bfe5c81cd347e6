/*
 * Holds one composable lambda wrapping SwitchContentLambda, created once when the class is
 * initialized.
 */
package app.onboarding2;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SwitchComposables {
    public static final ComposableLambda composableLambda;

    static {
        composableLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1547620418, false, SwitchContentLambda.INSTANCE);
    }
}
