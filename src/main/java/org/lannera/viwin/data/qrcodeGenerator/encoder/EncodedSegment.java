/*
 * One segment of an encoding plan, either a mode applied to a run of the plan's input string or an
 * ECI or FNC1 marker. The input text and the encoder set are read through the owning plan, so a
 * segment holds only indices into them. getLength gives the count that EncodingPlan uses for bit
 * costs. toString gives the readable form that EncodingPlan.toString joins.
 */
package org.lannera.viwin.data.qrcodeGenerator.encoder;

import app.encoding.EncoderSet;

import org.lannera.viwin.data.qrcodeGenerator.decoder.Mode;

public final class EncodedSegment {
    public final EncodingPlan owner;
    public final Mode mode;
    public final int start; // start index in input string
    public final int eci; // encoder index, used by BYTE and ECI segments
    public final int length; // in characters

    public EncodedSegment(EncodingPlan owner, Mode mode, int start, int eci, int length) {
        this.owner = owner;
        this.mode = mode;
        this.start = start;
        this.eci = eci;
        this.length = length;
    }

    /**
     * For BYTE the result is the number of bytes in the encoder's charset, so two characters that
     * each take two bytes give 4. Other modes return the character count unchanged.
     */
    public int getLength() {
        if (mode == Mode.BYTE) {
            EncoderSet encoder = (EncoderSet) owner.input.extra;
            return ((String) owner.input.value).substring(start, length + start)
                    .getBytes(encoder.encoders[eci].charset()).length;
        } else {
            return length;
        }
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(mode).append('(');
        if (mode == Mode.ECI) {
            result.append(((EncoderSet) owner.input.extra)
                    .encoders[eci].charset().displayName());
        } else {
            String substring = ((String) owner.input.value).substring(start, length + start);
            StringBuilder substringBuilder = new StringBuilder();

            for (int i = 0; i < substring.length(); i++) {
                // Characters outside printable ASCII, 0x20 to 0x7e, are shown as dots.
                if (substring.charAt(i) < 0x20 || substring.charAt(i) > 0x7e) {
                    substringBuilder.append('.');
                } else {
                    substringBuilder.append(substring.charAt(i));
                }
            }

            result.append(substringBuilder.toString());
        }
        result.append(')');
        return result.toString();
    }
}
