package app.ui;

import app.composable.ComposableLambda;

public abstract class ComposableLambdas {
    public static final ComposableLambda PrimaryLambda;
    public static final ComposableLambda SecondaryLambda;

    static {
        // Both lambdas are built once at class load and shared. One wraps visibleContent and the
        // other wraps hiddenContent.
        PrimaryLambda = new ComposableLambda(-675163532, VisibilityContent.visibleContent, false);
        SecondaryLambda = new ComposableLambda(-500034979, VisibilityContent.hiddenContent, false);
    }
}
