/*
 * Holds one shared ComposableLambda, built when the class loads, around OrientationLambda.INSTANCE
 * with a fixed key and tracking off.
 */
package app.orientation;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class OrientationLambdaHolder {
    public static final ComposableLambda orientationLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -1479436722,
            false,
            OrientationLambda.INSTANCE
    );
}
