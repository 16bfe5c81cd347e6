/*
 * Holds one shared composable lambda around AnimatedVisibilityContent.INSTANCE, created once at
 * class load and identified to Compose by its numeric key.
 */
package app.navigation5;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ScreenTransitions {
    public static final ComposableLambda defaultTransition = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1030317903, false, AnimatedVisibilityContent.INSTANCE);
}
