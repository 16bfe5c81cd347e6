package app.selection;

import functions.ActionFunction;

/**
 * Holds a callback.
 */
public final class CallbackHolder {
    /**
     * Mutable and unset by default, so it stays null until assigned.
     */
    public ActionFunction callback;
}
