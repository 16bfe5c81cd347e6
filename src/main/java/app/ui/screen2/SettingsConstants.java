/*
 * Holds one shared composable lambda wrapping ButtonIconContent.INSTANCE, created once at class
 * load.
 */
package app.ui.screen2;

public abstract class SettingsConstants {

    public static final androidx.compose.runtime.internal.ComposableLambda DEFAULT_STATE = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1054294683, false, ButtonIconContent.INSTANCE);
}
