/*
 * Carries an unfollow-approval dialog's title, description and a Function0 confirm callback as an
 * immutable value. equals and hashCode use these three fields, and hashCode and toString add fixed
 * numbers labelled tryAgainButtonText and dismissButtonText and a null dismissFunction.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;

/**
 * Dialog prompting the user to approve an unfollow action with retry and dismissal.
 */
public final class ShowUnfollowApproval extends DialogEvent {
    public final String title;
    public final String description;
    public final Function0<?> confirmFunction;

    /**
     * The constructor accepts nulls, but hashCode then throws NullPointerException.
     */
    public ShowUnfollowApproval(String title,
                                String description,
                                Function0<?> confirmFunction) {
        this.title = title;
        this.description = description;
        this.confirmFunction = confirmFunction;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowUnfollowApproval)) {
            return false;
        }
        ShowUnfollowApproval other = (ShowUnfollowApproval) o;
        // confirmFunction is compared with its own equals, so two events holding different
        // function objects differ unless that function's equals says otherwise.
        return title.equals(other.title) && description.equals(other.description)
                && confirmFunction.equals(other.confirmFunction);
    }

    @Override
    public final int hashCode() {
        // Button texts are fixed ids; dismissFunction is always null
        int result = title.hashCode() * 31;
        result = (((description.hashCode() + result) * 31 + 2131952789) * 31 + 2131951724) * 31;
        return (confirmFunction.hashCode() + result) * 31;
    }

    @Override
    public final String toString() {
        return "ShowUnfollowApproval(title=" + title + ", description=" + description
                + ", tryAgainButtonText=2131952789, dismissButtonText=2131951724, confirmFunction=" + confirmFunction
                + ", dismissFunction=null)";
    }
}
