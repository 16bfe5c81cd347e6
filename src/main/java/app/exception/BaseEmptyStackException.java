/*
 * Base for checked exceptions that never record a stack trace, so creating or reusing one skips
 * the stack walk. It also exposes a shared empty trace array and a flag that is set once when the
 * class loads.
 */
package app.exception;

public abstract class BaseEmptyStackException extends Exception {
    public static final boolean IS_TEST_RUN;
    public static final StackTraceElement[] EMPTY_STACK_TRACE;

    static {
        EMPTY_STACK_TRACE = new StackTraceElement[0];
        // True only when the surefire.test.class.path system property is set at class-load time.
        // Later changes to the property do not update it.
        IS_TEST_RUN = (System.getProperty("surefire.test.class.path") != null);
    }

    // Skips capturing a stack trace.
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return this;
    }
}
