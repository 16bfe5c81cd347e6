/*
 * Error response typed "invalidRequestError". Defaults bits 1, 2, 4 and 0x10 null the detail, null
 * the code, zero the status and null the throwable.
 */
package errors;

import errorinfo.ErrorInfo;

/**
 * Invalid request error response.
 */
public final class InvalidRequestError extends ApiFailure {
    /**
     * With bit 8 set, the message becomes detail.description when detail is kept and non-null,
     * otherwise null.
     */
    public InvalidRequestError(int statusCode, int defaults, ErrorInfo detail, String code, String message, Throwable throwable) {
        super(
            (defaults & 1) != 0 ? null : detail,
            (defaults & 2) != 0 ? null : code,
            (defaults & 4) != 0 ? 0 : statusCode,
            (defaults & 0x10) != 0 ? null : throwable,
            (defaults & 8) != 0 ? ((defaults & 1) == 0 && detail != null ? detail.description : null) : message
        );
    }

    @Override
    public final String errorType() {
        return "invalidRequestError";
    }
}
