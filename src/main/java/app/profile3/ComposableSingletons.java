/*
 * Builds a single ComposableLambda when the class loads, wrapping the shared
 * ProfileComposableLambda instance, and exposes it as a static field.
 */
package app.profile3;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambda3;

    static {
        ProfileComposableLambda content = ProfileComposableLambda.INSTANCE;
        lambda3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(280887883, false, content);
    }
}
