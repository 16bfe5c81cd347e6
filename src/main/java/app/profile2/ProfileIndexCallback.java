/*
 * One-argument callback that takes an item position and launches a coroutine in the stored scope
 * to act on the LazyListState with that position. Index 0 launches RefreshCoroutine, and every
 * other index launches LoadPageCoroutine. The callback does not wait for the coroutine and returns
 * Unit straight after launching.
 */
package app.profile2;

import app.profile3.LoadPageCoroutine;

public final class ProfileIndexCallback implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final androidx.compose.foundation.lazy.LazyListState dataHolder;
    public final kotlinx.coroutines.CoroutineScope scope;

    public ProfileIndexCallback(kotlinx.coroutines.CoroutineScope scope2, androidx.compose.foundation.lazy.LazyListState dataHolder2, int index2) {
        this.index = index2;
        this.scope = scope2;
        this.dataHolder = dataHolder2;
    }

    @Override
    public final Object invoke(Object value) {
        int index = this.index;
        // The argument must be a Number; any other type throws ClassCastException here, before
        // anything is launched.
        int p1 = ((Number) value).intValue();
        switch (index) {
            case 0: {
                RefreshCoroutine coroutine = new RefreshCoroutine(this.dataHolder, p1, null);
                kotlinx.coroutines.BuildersKt.launch$default(this.scope, null, null, coroutine, 3, null);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                LoadPageCoroutine coroutine = new LoadPageCoroutine(this.dataHolder, p1, null);
                kotlinx.coroutines.BuildersKt.launch$default(this.scope, null, null, coroutine, 3, null);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
