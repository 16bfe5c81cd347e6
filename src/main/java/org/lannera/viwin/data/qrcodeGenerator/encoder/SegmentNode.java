/*
 * A node in a backward-linked chain of encoding choices. bitCount holds the total bits needed to
 * encode the input up to and including this node. Non-BYTE nodes inherit the previous node's
 * encoder index, so only BYTE nodes can change it.
 */
package org.lannera.viwin.data.qrcodeGenerator.encoder;

import app.payment.DataHandler;

import app.encoding.EncoderSet;

import org.lannera.viwin.data.qrcodeGenerator.decoder.Mode;
import org.lannera.viwin.data.qrcodeGenerator.decoder.Version;

public final class SegmentNode {

    public final Mode mode;
    public final int start;
    public final int bitCount;
    public final int eci;
    public final int length;
    public final SegmentNode previous;

    public SegmentNode(DataHandler handler, Mode mode, int start, int eci, int length, SegmentNode previous, Version version) {
        this.mode = mode;
        this.start = start;
        this.eci = (mode == Mode.BYTE || previous == null) ? eci : previous.eci;
        this.length = length;
        this.previous = previous;
        int cost = previous != null ? previous.bitCount : 0;
        boolean eciBoundary = (mode == Mode.BYTE && previous == null && this.eci != 0) ||
                (previous != null && this.eci != previous.eci);

        // The header of 4 mode bits plus the character count bits is paid only at the first node,
        // at a mode change or at an encoder change. A three-digit NUMERIC node that follows
        // another NUMERIC node adds just 10 bits.
        if (previous == null || mode != previous.mode || eciBoundary) {
            cost += 4 + mode.getCharacterCountBits(version);
        }
        switch (mode) {
            case KANJI:
                cost += 13;
                break;
            case ALPHANUMERIC:
                cost += (length == 1) ? 6 : 11;
                break;
            case NUMERIC:
                if (length == 1) {
                    cost += 4;
                } else if (length == 2) {
                    cost += 7;
                } else {
                    cost += 10;
                }
                break;
            case BYTE:
                EncoderSet encoder = (EncoderSet) handler.extra;
                cost += 8 * ((String) handler.value).substring(start, length + start)
                        .getBytes(encoder.encoders[this.eci].charset()).length;
                // An encoder change adds 12 bits, which matches the 4 header bits and 8 data bits
                // that EncodingPlan counts for its ECI segment.
                if (eciBoundary) {
                    cost += 12;
                }
                break;
        }
        bitCount = cost;
    }

}
