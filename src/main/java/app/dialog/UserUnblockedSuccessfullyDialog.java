/*
 * Value holder for a success dialog whose only varying field is its title. The fixed constants
 * mixed into hashCode are the same ones toString prints as description and tryAgainButtonText.
 */
package app.dialog;


public final class UserUnblockedSuccessfullyDialog extends DialogState {
    public final String title;

    public UserUnblockedSuccessfullyDialog(String title) {
        this.title = title;
    }

    @Override
    public final boolean equals(Object object) {
        return this == object || ((object instanceof UserUnblockedSuccessfullyDialog) && this.title.equals(((UserUnblockedSuccessfullyDialog) object).title));
    }

    @Override
    public final int hashCode() {
        // Only title.hashCode varies here, so instances with equal titles always hash alike,
        // matching equals.
        return ((this.title.hashCode() * 31) + 2131952788) * 31 + 2131952161;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserUnblockedSuccessfullyDialog(title=");
        return sb.append(this.title).append(", description=2131952788, tryAgainButtonText=2131952161)").toString();
    }
}
