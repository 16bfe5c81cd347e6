/*
 * Builds four composable lambdas once, when the class is first loaded, each wrapping one
 * StateKeyContent constant and exposed through a public static field so every caller shares the
 * same instance.
 */
package app.feature.ui;

public abstract class StateKeys {

    public static final androidx.compose.runtime.internal.ComposableLambda FIRST_KEY;
    public static final androidx.compose.runtime.internal.ComposableLambda SECOND_KEY;
    public static final androidx.compose.runtime.internal.ComposableLambda THIRD_KEY;
    public static final androidx.compose.runtime.internal.ComposableLambda FOURTH_KEY;

    static {
        StateKeyContent first = StateKeyContent.FIRST;
        // Each call pairs its StateKeyContent constant with its own fixed numeric key, and the
        // false argument is the tracked flag of composableLambdaInstance.
        FIRST_KEY = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1982769384, false, first);
        StateKeyContent second = StateKeyContent.SECOND;
        SECOND_KEY = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1100307549, false, second);
        StateKeyContent third = StateKeyContent.THIRD;
        THIRD_KEY = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(673037820, false, third);
        StateKeyContent fourth = StateKeyContent.FOURTH;
        FOURTH_KEY = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(245768091, false, fourth);
    }
}
