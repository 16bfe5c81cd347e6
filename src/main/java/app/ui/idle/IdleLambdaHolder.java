/*
 * Builds one shared ComposableLambda around SkipIfIdleLambda.INSTANCE when the class loads, with a
 * fixed key and tracking off.
 */
package app.ui.idle;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class IdleLambdaHolder {
    public static final ComposableLambda idleLambda;

    static {
        idleLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
                -1700090362,
                false,
                SkipIfIdleLambda.INSTANCE
        );
    }
}
