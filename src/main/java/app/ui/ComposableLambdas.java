/*
 * Two ComposableLambda instances created once at class load, wrapping
 * VisibilityContent.visibleContent and VisibilityContent.hiddenContent. Each has its own fixed
 * integer key, and false as the second argument of composableLambdaInstance makes them untracked.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableLambdas {
    public static final ComposableLambda PrimaryLambda;
    public static final ComposableLambda SecondaryLambda;

    static {
        PrimaryLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-675163532, false, VisibilityContent.visibleContent);
        SecondaryLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-500034979, false, VisibilityContent.hiddenContent);
    }
}
