/*
 * Stateless navigation event: every instance equals every other, hashCode is a constant, and
 * toString returns a fixed string.
 */
package app.nav;

public final class ShowPasswordUpdatedAndGoBack extends NavEvent {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so this instanceof check is an exact type match.
        if (!(o instanceof ShowPasswordUpdatedAndGoBack)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -390367136;
    }

    @Override
    public final String toString() {
        return "ShowPasswordUpdatedAndGoBack(title=2131952175, description=2131952176, tryAgainButtonText=2131952161)";
    }
}
