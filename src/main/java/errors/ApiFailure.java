package errors;

import errorinfo.ErrorInfo;

/**
 * A failed API call: its error body, code, HTTP status code, message and cause; errorType names the kind.
 */
public abstract class ApiFailure extends Exception {
    public final ErrorInfo detail;
    public final String code;
    public final int statusCode;

    public ApiFailure(ErrorInfo detail, String code, int statusCode, Throwable cause, String message) {
        super(message, cause);
        this.detail = detail;
        this.code = code;
        this.statusCode = statusCode;
    }

    /**
     * Each set bit in defaults drops its argument, as in ApiError: 1 detail, 2 code, 4 status code
     * (becomes 0), 0x10 cause; 8 swaps message for detail.description.
     */
    public ApiFailure(int statusCode, int defaults, ErrorInfo detail, String code, String message, Throwable cause) {
        this(
            (defaults & 1) != 0 ? null : detail,
            (defaults & 2) != 0 ? null : code,
            (defaults & 4) != 0 ? 0 : statusCode,
            (defaults & 0x10) != 0 ? null : cause,
            (defaults & 8) != 0 ? ((defaults & 1) == 0 && detail != null ? detail.description : null) : message
        );
    }

    public abstract String errorType();
}
