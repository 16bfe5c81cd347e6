package app.selection;

import kotlin.jvm.functions.Function0;

/**
 * Holds a callback.
 */
public final class CallbackHolder {
    /**
     * Mutable and unset by default, so it stays null until assigned.
     */
    public Function0 callback;
}
