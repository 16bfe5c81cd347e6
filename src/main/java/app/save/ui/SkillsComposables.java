/*
 * Creates two composable lambda instances at class initialization, each with a fixed key and
 * tracking off. Only the button instance is kept, in buttonLambda.
 */
package app.save.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SkillsComposables {
    public static final ComposableLambda buttonLambda;

    static {
        buttonLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-761095125, false, ButtonComposableKt.ButtonLambda);
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1723120245, false, ButtonComposableKt.EmptyToggleLambda);

    }

}
