/*
 * Shared NoResultState instance whose isVisible is false.
 */
package app.ui4;

public final class FailureState extends NoResultState {

    public static final FailureState INSTANCE = new FailureState();

    @Override
    public final boolean isVisible() {
        return false;
    }
}
