/*
 * Creates two ComposableLambda singletons once, when the class loads, wrapping the primaryInstance
 * and secondaryInstance functions of ActionButtonContent.
 */
package app.ui.compose4;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableHolder {

    public static final ComposableLambda primaryComposable;
    public static final ComposableLambda secondaryComposable;

    static {
        kotlin.jvm.functions.Function3 primaryInstance = ActionButtonContent.primaryInstance;
        // Each lambda gets its own fixed key as the first argument, and both pass false as the
        // tracked flag.
        primaryComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-216083317, false, primaryInstance);
        kotlin.jvm.functions.Function3 secondaryInstance = ActionButtonContent.secondaryInstance;
        secondaryComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1813369164, false, secondaryInstance);
    }

}
