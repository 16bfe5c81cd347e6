/*
 * Builds one Compose lambda instance when the class loads, wrapping ButtonIconContent.INSTANCE
 * under a fixed key, and keeps it in a static field.
 */
package app.login;

public abstract class ComposableLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda;

    static {
        ButtonIconContent function2 = ButtonIconContent.INSTANCE;

        lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-373235638, false, function2);
    }
}
