/*
 * Stores the bytes returned by KeyUtils.copyBytes and passes false to the UnsignedArrayBase
 * constructor.
 */
package unsigned;

import arrays.UnsignedArrayBase;

import util.KeyUtils;

public final class UByteArray extends UnsignedArrayBase {
    public final byte[] values;

    public UByteArray(byte[] bArr) {
        super(false);
        this.values = KeyUtils.copyBytes(bArr);
    }
}
