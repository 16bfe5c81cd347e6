/*
 * Failure typed "connectionError", built with status 0 and mask 7 and carrying only its message
 * and cause.
 */
package errors;

/*
 * Connection error
 */
public final class ConnectionError extends ApiFailure {
    public static final int code = 0;

    public ConnectionError(String message, Throwable cause) {
        super(0, 7, null, null, message, cause);
    }

    @Override
    public final String errorType() {
        return "connectionError";
    }
}
