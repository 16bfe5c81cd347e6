/*
 * Provides one shared, preallocated EmptyStackException, whose stack trace is set to the shared
 * empty array when the class loads.
 */
package app.exception;

public final class EmptyStackException extends BaseEmptyStackException {
    public static final EmptyStackException INSTANCE = new EmptyStackException();

    static {
        EmptyStackException.INSTANCE.setStackTrace(BaseEmptyStackException.EMPTY_STACK_TRACE);
    }
}
