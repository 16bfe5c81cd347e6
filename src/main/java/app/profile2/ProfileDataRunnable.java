/*
 * Supplier that reports the first visible item index of a LazyListState, boxed as an Integer.
 * Every index branch returns the same value, so the index tells instances apart but never changes
 * the result.
 */
package app.profile2;

public final class ProfileDataRunnable implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final androidx.compose.foundation.lazy.LazyListState dataHolder;

    public ProfileDataRunnable(androidx.compose.foundation.lazy.LazyListState dataHolder2, int index2) {
        this.index = index2;
        this.dataHolder = dataHolder2;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.dataHolder.getFirstVisibleItemIndex();
            case 1:
                return this.dataHolder.getFirstVisibleItemIndex();
            case 2:
                return this.dataHolder.getFirstVisibleItemIndex();
            default:
                return this.dataHolder.getFirstVisibleItemIndex();
        }
    }
}
