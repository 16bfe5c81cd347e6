/*
 * Turns the last node of a SegmentNode chain into an ordered list of segments, then picks the
 * smallest fitting QR version. The constructor walks back through previous links, merging runs of
 * the same mode and encoder and inserting ECI segments where the encoder changes.
 * calculateBitLength then drives a version search that uses the input's error correction level.
 */
package org.lannera.viwin.data.qrcodeGenerator.encoder;

import app.payment.DataHandler;

import java.util.ArrayList;

import org.lannera.viwin.data.qrcodeGenerator.decoder.ErrorCorrectionLevel;
import org.lannera.viwin.data.qrcodeGenerator.decoder.Mode;
import org.lannera.viwin.data.qrcodeGenerator.decoder.Version;

public final class EncodingPlan {
    public final DataHandler input;
    public final ArrayList<EncodedSegment> segments; // list of segments
    public final Version version;

    public EncodingPlan(DataHandler input, Version version, SegmentNode solutionNode) {
        this.input = input;
        this.segments = new ArrayList<>();
        int length = 0;
        boolean current = false;
        SegmentNode node = solutionNode;

        // Node lengths accumulate until a boundary, so the segment created there covers that node
        // and all later merged nodes. Adding at index 0 restores input order.
        while (node != null) {
            length += node.length;
            // Prepend segment to the head of the segments list
            Mode mode = Mode.BYTE;
            int eci = node.eci;
            SegmentNode previousNode = node.previous;
            // Uses the same boundary rule as SegmentNode: a first BYTE node with a non-zero
            // encoder, or any encoder change from the previous node.
            boolean eciChange = (node.mode == mode && previousNode == null && eci != 0) ||
                    (previousNode != null && eci != previousNode.eci);
            current = current || eciChange;
            if (previousNode == null || previousNode.mode != node.mode || eciChange) {
                segments.add(0, new EncodedSegment(this, node.mode, node.start, eci, length));
                length = 0;
            }
            // Added at index 0 after its data segment, so the ECI ends up directly in front of
            // that segment.
            if (eciChange) {
                segments.add(0, new EncodedSegment(this, Mode.ECI, node.start, node.eci, 0));
            }
            node = previousNode;
        }

        // For closed input, if any encoder changed and the list does not open with ECI, an ECI for
        // encoder 0 goes first. FNC1_FIRST_POSITION then follows a leading ECI, or otherwise comes
        // first.
        if (input.closed) {
            EncodedSegment eciSeg = (EncodedSegment) segments.get(0);
            if (eciSeg != null && eciSeg.mode != Mode.ECI && current) {
                segments.add(0, new EncodedSegment(this, Mode.ECI, 0, 0,0));
            }
            segments.add(
                    segments.get(0).mode == Mode.ECI ? 1 : 0,
                    new EncodedSegment(this, Mode.FNC1_FIRST_POSITION, 0, 0,0)
            );
        }

        // Optimize version
        int withinVersion = version.versionNumber;
        // The three ranges are versions 1–9, 10–26 and 27–40. The search stays within the range of
        // the given version, which is the version the bit length is computed for.
        MinimalEncoder$VersionSize versionSize = withinVersion <= 9 ? MinimalEncoder$VersionSize.SMALL
                : withinVersion <= 26 ? MinimalEncoder$VersionSize.MEDIUM
                : MinimalEncoder$VersionSize.LARGE;

        int lowerLimit;
        int versionsToConsider;
        switch (versionSize.ordinal()) {
            case 0:
                versionsToConsider = 9;
                lowerLimit = 1;
                break;
            case 1:
                versionsToConsider = 26;
                lowerLimit = 10;
                break;
            default:
                versionsToConsider = 40;
                lowerLimit = 27;
        }

        int requiredLength = calculateBitLength(version);

        ErrorCorrectionLevel errorCorrectionLevel = (ErrorCorrectionLevel) input.owner;

        // The version first grows until the bits fit or the top of the range is reached, then
        // shrinks while the next lower version still fits. From version 5, with bits that fit
        // version 3 but not version 2, it ends at 3.
        while (withinVersion < versionsToConsider && !VersionFit.fits(requiredLength, Version.forVersionNumber(withinVersion), errorCorrectionLevel)) {
            withinVersion++;
        }

        while (withinVersion > lowerLimit && VersionFit.fits(requiredLength, Version.forVersionNumber(withinVersion - 1), errorCorrectionLevel)) {
            withinVersion--;
        }

        this.version = Version.forVersionNumber(withinVersion);
    }

    /**
     * Each segment adds 4 mode bits plus the character count bits for the version, plus its data
     * bits. KANJI takes 13 per character, ALPHANUMERIC 11 per pair plus 6 for an odd one, NUMERIC
     * 10 per three digits plus 4 or 7 for a remainder, ECI 8, and BYTE 8 per byte. Seven digits
     * give 2*10+4=24 data bits.
     */
    public int calculateBitLength(Version version) {
        int bitLength = 0;
        for (EncodedSegment segment : segments) {
            Mode mode = segment.mode;
            bitLength += 4 + mode.getCharacterCountBits(version);
            int segmentLength = segment.length;
            switch (mode) {
                case KANJI:
                    bitLength += segmentLength * 13;
                    break;
                case ALPHANUMERIC:
                    bitLength += (segmentLength / 2) * 11;
                    if (segmentLength % 2 == 1) {
                        bitLength += 6;
                    }
                    break;
                case NUMERIC:
                    bitLength += (segmentLength / 3) * 10;
                    switch (segmentLength % 3) {
                        case 1:
                            bitLength += 4;
                            break;
                        case 2:
                            bitLength += 7;
                            break;
                        default:
                    }
                    break;
                case ECI:
                    bitLength += 8;
                    break;
                case BYTE:
                    bitLength += 8 * segment.getLength();
                    break;
                default:
            }
        }
        return bitLength;
    }

    @Override
    public String toString() {
        // prev only marks that a segment was already written, so commas appear only between
        // segments.
        EncodedSegment prev = null;
        StringBuilder result = new StringBuilder();
        for (EncodedSegment segment : segments) {
            if(prev != null){
                result.append(",");
            }
            result.append(segment.toString());
            prev = segment;
        }
        return result.toString();
    }
}
