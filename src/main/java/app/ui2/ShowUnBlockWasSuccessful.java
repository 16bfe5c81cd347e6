/*
 * Holds an unblock-success dialog's title and description as an immutable value, comparing and
 * hashing only those two strings. hashCode and toString add a fixed number labelled
 * dismissButtonText and a null dismissFunction.
 */
package app.ui2;

import unnamed.HashAppendHelper;

/**
 * Dialog informing the user that an unblock action completed successfully.
 */
public final class ShowUnBlockWasSuccessful extends DialogEvent {
    public final String title;
    public final String description;

    public ShowUnBlockWasSuccessful(String title,
                                    String description) {
        this.title = title;
        this.description = description;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowUnBlockWasSuccessful)) {
            return false;
        }
        ShowUnBlockWasSuccessful other = (ShowUnBlockWasSuccessful) o;
        return title.equals(other.title) && description.equals(other.description);
    }

    @Override
    public final int hashCode() {
        // Button text is a fixed id; dismissFunction is always null
        int result = title.hashCode() * 31;
        // This uses the same fixed number as ShowBlockWasSuccessful, so both types give the same
        // hash for the same strings, while equals still tells them apart.
        return ((description.hashCode() + result) * 31 + 2131952161) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ShowUnBlockWasSuccessful(title=").append(title).append(", description=");
        return HashAppendHelper.appendAndBuild(description, ", dismissButtonText=2131952161, dismissFunction=null)", builder);
    }
}
