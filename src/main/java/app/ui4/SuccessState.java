/*
 * Shared NoResultState instance whose isVisible is true.
 */
package app.ui4;

public final class SuccessState extends NoResultState {

    public static final SuccessState INSTANCE = new SuccessState();

    @Override
    public final boolean isVisible() {
        return true;
    }
}
