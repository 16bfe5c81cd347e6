package app.navigation5;

import L0.c_2;

public abstract class ScreenTransitions {
    /**
     * Created once when the class initializes and shared by every caller.
     */
    public static final c_2 defaultTransition = new c_2(-1030317903, AnimatedVisibilityContent.INSTANCE, false);
}
