/*
 * Builds two byte arrays from a single input through d_2.f, tags them with an AlgorithmId, and
 * passes false to the base constructor.
 */
package app.crypto;

import De.a_2;

import of.d_2;

public final class TwoPartKeyBlob extends a_2 {
    public final byte[] first;
    public final byte[] second;

    public TwoPartKeyBlob(AlgorithmId algorithm, byte[] data) {
        super(false, algorithm);
        this.first = d_2.f(data, 0, 32);
        this.second = d_2.f(data, this.first.length, data.length);
    }
}
