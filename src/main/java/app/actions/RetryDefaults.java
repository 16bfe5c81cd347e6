/*
 * Builds one shared composable lambda from RetryDefaults2.INSTANCE at class load, under a fixed
 * key.
 */
package app.actions;

public abstract class RetryDefaults {
    public static final androidx.compose.runtime.internal.ComposableLambda defaultPolicy = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1336329709, false, RetryDefaults2.INSTANCE);
}
