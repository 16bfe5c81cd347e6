package app.ui.compose4;

import L0.c_2;

public abstract class ComposableHolder {

    public static final c_2 primaryComposable;
    public static final c_2 secondaryComposable;

    static {
        // Each holder is built once during class initialization and shared by every user.
        ActionButtonContent primaryInstance = ActionButtonContent.primaryInstance;
        primaryComposable = new c_2(-216083317, primaryInstance, false);
        ActionButtonContent secondaryInstance = ActionButtonContent.secondaryInstance;
        secondaryComposable = new c_2(-1813369164, secondaryInstance, false);
    }

}
