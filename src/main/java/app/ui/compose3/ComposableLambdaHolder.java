package app.ui.compose3;

import L0.c_2;

/**
 * Built once when the class loads, and every caller shares this single instance.
 */
public abstract class ComposableLambdaHolder {
    public static final c_2 composableLambda;

    static {
        composableLambda = new c_2(
                230959578,
                ComposableBody.INSTANCE,
                false
        );
    }
}
