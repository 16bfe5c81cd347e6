/*
 * Failure for an unrecognized type: errorType returns fallbackType, or "unknown" when it is null,
 * while type is also passed as the message.
 */
package errors;

public final class UnknownTypeError extends ApiFailure {
    public final String fallbackType;
    public final String type;

    public UnknownTypeError(String type, String fallbackType) {
        super(0, 15, null, null, type, null);
        this.type = type;
        this.fallbackType = fallbackType;
    }

    @Override
    public final String errorType() {
        String str = this.fallbackType;
        return str == null ? "unknown" : str;
    }
}
