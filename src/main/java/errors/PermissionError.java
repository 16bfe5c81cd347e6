/*
 * Failure typed "permissionError", always built with status 403 and mask 24, carrying the given
 * detail and code.
 */
package errors;

import errorinfo.ErrorInfo;

public final class PermissionError extends ApiFailure {
    public PermissionError(ErrorInfo errorInfo, String code) {
        super(403, 24, errorInfo, code, null, null);
    }

    @Override
    public final String errorType() {
        return "permissionError";
    }
}
