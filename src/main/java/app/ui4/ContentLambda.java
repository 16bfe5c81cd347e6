/*
 * Captures an item list and a flag and, on invoke, calls FormSectionsKt.ContentSection with them,
 * the D0.n_2 first argument and D0.e_2.d0(1); the second argument is ignored.
 */
package app.ui4;

import java.util.List;

public final class ContentLambda implements pd.e_2 {
    public final int $classId;
    public final List $items;
    public final boolean $stateFull;

    public ContentLambda(List list, boolean z, int i, int i2) {
        this.$classId = i2;
        this.$items = list;
        this.$stateFull = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$classId;
        D0.n_2 nVar = (D0.n_2) obj;
        // Case 0 and every other $classId value make the same ContentSection call with the same
        // arguments.
        switch (i) {
            case 0: {
                int iUpdateChangedFlags = D0.e_2.d0(1);
                FormSectionsKt.ContentSection(this.$items, this.$stateFull, nVar, iUpdateChangedFlags);
                return ad.A_2.a;
            }
            default: {
                int iUpdateChangedFlags2 = D0.e_2.d0(1);
                FormSectionsKt.ContentSection(this.$items, this.$stateFull, nVar, iUpdateChangedFlags2);
                return ad.A_2.a;
            }
        }
    }
}
