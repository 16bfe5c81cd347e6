/*
 * Immutable UI state with a single loading flag, compared, hashed and printed by that flag alone.
 */
package app.snackbar;

import helpers.CompositionHelpers;

public final class MainActivityState {
    public final boolean stripeConnectRequestIsLoading;

    public MainActivityState(boolean stripConnectRequestIsLoading) {
        this.stripeConnectRequestIsLoading = stripConnectRequestIsLoading;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MainActivityState)) {
            return false;
        } else {
            MainActivityState otherState = (MainActivityState) other;
            return this.stripeConnectRequestIsLoading == otherState.stripeConnectRequestIsLoading;
        }
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the hash
        // agrees with equals.
        return this.stripeConnectRequestIsLoading ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        // CompositionHelpers.appendAndBuild joins the label, the flag and the closing parenthesis
        // into one string.
        return CompositionHelpers.appendAndBuild(new StringBuilder("MainActivityState(stripeConnectRRequestIsLoading="),
                this.stripeConnectRequestIsLoading, ")");
    }
}
