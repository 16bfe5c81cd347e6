/*
 * Comparator whose rule is chosen by kind. Kind 0 and kinds above 2 ask a two-argument function
 * for a Number and use its int value. Kind 1 ranks entries by the class found at a.j, and kind 2
 * compares selector results in order.
 */
package app.sorting;

import C.k0_2;

import E.h_2;

import U4.b7_2;

import android.media.MediaCodec;

import java.util.Comparator;

public final class OrderingComparator implements Comparator {
    public final int kind;
    public final Object delegate;

    public OrderingComparator(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both ranks start at 1, the middle rank, used for classes that are neither MediaCodec nor
        // k0_2.
        int i = 1;
        int i2 = 1;
        switch (this.kind) {
            case 0:
                return ((Number) ((Bd.v_2) this.delegate).invoke(obj, obj2)).intValue();
            case 1:
                // MediaCodec entries sort last, k0_2 entries first, everything else in between.
                h_2 left = (h_2) obj;
                h_2 right = (h_2) obj2;
                ((C3.f_2) this.delegate).getClass();
                Class cls = left.a.j;
                if (cls == MediaCodec.class) {
                    i2 = 2;
                } else if (cls != k0_2.class) {
                    i2 = 1;
                } else {
                    i2 = 0;
                }
                Class cls2 = right.a.j;
                if (cls2 == MediaCodec.class) {
                    i = 2;
                } else if (cls2 == k0_2.class) {
                    i = 0;
                }
                // Example: a left MediaCodec entry ranks 2 and a right k0_2 entry ranks 0, so the
                // result 2 puts left after right; equal ranks give 0.
                return i2 - i;
            case 2:
                // Compares by each selector in turn until one differs.
                pd.c_2[] selectors = (pd.c_2[]) this.delegate;
                int length = selectors.length;
                int i3 = 0;
                int i4 = 0;
                while (true) {
                    if (i3 >= length) {
                        break;
                    }
                    // Each selector is called once per side, and the selectors after the first
                    // nonzero result are never called.
                    int comparison = b7_2.c((Comparable) selectors[i3].invoke(obj), (Comparable) selectors[i3].invoke(obj2));
                    if (comparison != 0) {
                        i4 = comparison;
                        break;
                    }
                    i3++;
                }
                // Stays 0 when every selector ties or the array is empty.
                return i4;
            default:
                return ((Number) ((Z9.c_2) this.delegate).invoke(obj, obj2)).intValue();
        }
    }
}
