/*
 * Carries a block-approval dialog's title, description and confirm handler as an immutable value.
 * equals and hashCode use these three fields, and hashCode and toString also fold in two fixed
 * numbers labelled tryAgainButtonText and dismissButtonText, plus a null dismissFunction.
 */
package app.ui2;

import app.profile3.ProfileActionHandler;

/**
 * Dialog prompting the user to approve a block action with retry and dismissal.
 */
public final class ShowBlockApproval extends DialogEvent {
    public final String title;
    public final String description;
    public final ProfileActionHandler confirmFunction;

    /**
     * Nothing is null-checked here, but hashCode calls hashCode on all three fields, so any null
     * makes it throw.
     */
    public ShowBlockApproval(String title,
                             String description,
                             ProfileActionHandler confirmFunction) {
        this.title = title;
        this.description = description;
        this.confirmFunction = confirmFunction;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowBlockApproval)) {
            return false;
        }
        ShowBlockApproval other = (ShowBlockApproval) o;
        return title.equals(other.title) && description.equals(other.description)
                && confirmFunction.equals(other.confirmFunction);
    }

    @Override
    public final int hashCode() {
        // Button texts are fixed ids; dismissFunction is always null
        int result = title.hashCode() * 31;
        result = (((description.hashCode() + result) * 31 + 2131951704) * 31 + 2131951724) * 31;
        // The fixed numbers match across instances, which keeps hashing consistent with equals;
        // the last multiply by 31 is the null dismissFunction's zero slot.
        return (confirmFunction.hashCode() + result) * 31;
    }

    @Override
    public final String toString() {
        return "ShowBlockApproval(title=" + title + ", description=" + description
                + ", tryAgainButtonText=2131951704, dismissButtonText=2131951724, confirmFunction=" + confirmFunction
                + ", dismissFunction=null)";
    }
}
