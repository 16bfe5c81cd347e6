package app.profile3;

import composable.ComposableLambda;

public abstract class ComposableSingletons {
    /**
     * Single shared instance built once at class load around ProfileComposableLambda.
     */
    public static final ComposableLambda lambda3;

    static {
        ProfileComposableLambda content = ProfileComposableLambda.INSTANCE;
        lambda3 = new ComposableLambda(280887883, content, false);
    }
}
