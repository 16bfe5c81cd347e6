/*
 * Serves one value per index from get. The index fixed at construction selects a switch branch,
 * which runs again on every call. Index 0 yields an i9.a_2 from a fixed string, 1 Boolean.FALSE, 2
 * a locale, 3 and 4 a dispatcher, 5 a G2_2.a result, and any other index a new D_2.
 */
package app.di;

import Bd.P_2;
import Bd.w_2;

import H9.D_2;

import U4.W6_2;

import V4.G2_2;

import bd.F_2;

import java.util.Locale;

public final class IndexedProvider implements Jc.d_2 {
    public final int index;

    public IndexedProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return new i9.a_2(F_2.g("financial_connections_client_api_beta=v1"), 0);
            case 1:
                return Boolean.FALSE;
            case 2:
                {
                    // First locale of the default list, or null when the list is empty.
                    g2.f_2 localeList = g2.f_2.c();
                    boolean empty = localeList.a.isEmpty();
                    Locale locale = null;
                    if (empty) {
                        localeList = null;
                    }
                    return localeList != null ? localeList.a.get(0) : locale;
                }
            case 3:
                {
                    Id.e_2 defaultDispatcher = P_2.a;
                    Id.d_2 dispatcher = Id.d_2.w;
                    W6_2.b(dispatcher);
                    return dispatcher;
                }
            // Same body as case 3, so ioDispatcher and workDispatcher both resolve to Id.d_2.w.
            case 4:
                {
                    Id.e_2 defaultDispatcher = P_2.a;
                    Id.d_2 dispatcher = Id.d_2.w;
                    W6_2.b(dispatcher);
                    return dispatcher;
                }
            case 5:
                return G2_2.a(new w_2(14));
            default:
                return new D_2();
        }
    }

    /**
     * The ComponentSingleton argument is ignored; index 6 falls to the default branch.
     */
    public IndexedProvider(ComponentSingleton singleton) {
        index = 6;
    }
}
