package app.profile2;

import app.profile3.LoadPageCoroutine;

/**
 * Takes an int. Index 0 launches RefreshCoroutine and any other value launches LoadPageCoroutine,
 * each with the int and dataHolder, in the given scope.
 */
public final class ProfileIndexCallback implements pd.c_2 {
    public final int index;
    public final androidx.compose.foundation.lazy.LazyListState dataHolder;
    public final Gd.c_2 scope;

    public ProfileIndexCallback(Gd.c_2 scope2, androidx.compose.foundation.lazy.LazyListState dataHolder2, int index2) {
        this.index = index2;
        this.scope = scope2;
        this.dataHolder = dataHolder2;
    }

    @Override
    public final Object invoke(Object value) {
        int index = this.index;
        int p1 = ((Number) value).intValue();
        switch (index) {
            case 0: {
                RefreshCoroutine coroutine = new RefreshCoroutine(this.dataHolder, p1, null);
                Bd.F_2.v(this.scope, null, coroutine, 3);
                return ad.A_2.a;
            }
            default: {
                LoadPageCoroutine coroutine = new LoadPageCoroutine(this.dataHolder, p1, null);
                Bd.F_2.v(this.scope, null, coroutine, 3);
                return ad.A_2.a;
            }
        }
    }
}
