/*
 * Holds one shared composable lambda, built once in the static initializer, wrapping
 * ButtonIconContent.INSTANCE with a fixed key and tracking off.
 */
package app.editor;

public abstract class ViewModelDefaults {
    public static final androidx.compose.runtime.internal.ComposableLambda defaultState;

    static {
        ButtonIconContent content = ButtonIconContent.INSTANCE;
        defaultState = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1421098218, false, content);
    }
}
