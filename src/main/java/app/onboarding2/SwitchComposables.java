package app.onboarding2;

import runtime.ComposableLambda;

public abstract class SwitchComposables {
    public static final ComposableLambda composableLambda;

    static {
        // One shared instance wrapping the stateless SwitchContentLambda singleton.
        composableLambda = new ComposableLambda(1547620418, SwitchContentLambda.INSTANCE, false);
    }
}
