/*
 * Immutable UI state that holds the selected bottom navigation item. Equality compares only that
 * index, and hashCode returns the index itself. For example, two states with index 2 are equal and
 * both hash to 2. toString prints the field by name.
 */
package app.state4;

public final class NormalManagementState {

    /**
     * No range check is made, so negative or out-of-range indices are stored exactly as given.
     */
    public final int currentSelectedBottomNavigationItemIndex;

    public NormalManagementState(int currentSelectedBottomNavigationItemIndex) {
        this.currentSelectedBottomNavigationItemIndex = currentSelectedBottomNavigationItemIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof NormalManagementState)) {
            return false;
        } else if(this.currentSelectedBottomNavigationItemIndex != ((NormalManagementState)other).currentSelectedBottomNavigationItemIndex) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.currentSelectedBottomNavigationItemIndex;
    }

    @Override
    public final String toString() {
        return "NormalManagementState(currentSelectedBottomNavigationItemIndex=" + this.currentSelectedBottomNavigationItemIndex + ")";
    }
}
