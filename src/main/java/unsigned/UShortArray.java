/*
 * Stores the shorts returned by KeyUtils.copyShorts and passes true to the UnsignedArrayBase
 * constructor.
 */
package unsigned;

import arrays.UnsignedArrayBase;

import util.KeyUtils;

public final class UShortArray extends UnsignedArrayBase {
    public final short[] values;

    public UShortArray(short[] sArr) {
        super(true);
        this.values = KeyUtils.copyShorts(sArr);
    }
}
