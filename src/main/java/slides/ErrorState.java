/*
 * Value-style UI state holding three int fields, compared, hashed and printed by value, so two
 * instances with equal fields are interchangeable.
 */
package slides;

import A0.k1_2;

public final class ErrorState extends AuthUiState {
    public final int title;
    public final int description;
    public final int tryAgainButtonText;

    public ErrorState(int i, int i2, int i3) {
        this.title = i;
        this.description = i2;
        this.tryAgainButtonText = i3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState authUiState = (ErrorState) obj;
        // All three fields must match; an ErrorState never equals an instance of another
        // AuthUiState subclass.
        if (this.title != authUiState.title || this.description != authUiState.description || this.tryAgainButtonText != authUiState.tryAgainButtonText) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Standard 31-multiplier combination: title 1, description 2, tryAgainButtonText 3 give
        // (1·31+2)·31+3 = 1026; overflow just wraps.
        return (((this.title * 31) + this.description) * 31) + this.tryAgainButtonText;
    }

    public final String toString() {
        // The printed name is Error rather than the class name.
        StringBuilder sb = new StringBuilder("Error(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", tryAgainButtonText=");
        return k1_2.v(sb, this.tryAgainButtonText, ")");
    }
}
