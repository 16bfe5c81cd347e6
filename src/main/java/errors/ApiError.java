/*
 * Error response typed "apiError". Each defaults bit replaces one argument: 1 nulls detail, 2
 * nulls code, 4 zeroes the status and 0x10 nulls throwable.
 */
package errors;

import errorinfo.ErrorInfo;

/**
 * Generic API error response.
 */
public final class ApiError extends ApiFailure {
    /**
     * Bit 8 replaces message with detail.description, or with null when bit 1 is set or detail is
     * null.
     */
    public ApiError(int statusCode, int defaults, ErrorInfo detail, String code, String message, Throwable throwable) {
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
        return "apiError";
    }
}
