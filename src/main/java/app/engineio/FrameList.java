/*
 * A list wrapper used in two ways. The one-argument constructor wraps a caller's list, which
 * accept fills with byte arrays as a PacketSink. The three-argument constructor fills a fresh list
 * with SpringFloatSpec entries, which get serves as a SpecProvider.
 */
package app.engineio;

import app.animation.FloatSpec;
import app.animation.SpecProvider;
import app.animation.SpringFloatSpec;
import app.animation.ValueVector;

import app.collections.CollectionUtils;

import app.ranges.IndexIterator;
import app.ranges.IndexRange;

import app.ui3.IntRangeList;

import java.io.Serializable;
import java.util.ArrayList;

public final class FrameList implements PacketSink, SpecProvider {
    public final ArrayList frames;

    public FrameList(ArrayList arrayList) {
        this.frames = arrayList;
    }

    @Override
    public void accept(Serializable bytes) {
        // Any value other than a byte array throws ClassCastException here.
        byte[] frame = (byte[]) bytes;
        this.frames.add(frame);
    }

    @Override
    public FloatSpec get(int i) {
        // Entries must be SpringFloatSpec, as the three-argument constructor builds them, or this
        // cast throws.
        return (SpringFloatSpec) this.frames.get(i);
    }

    public FrameList(float f, float f2, ValueVector vector) {
        IndexRange indices = IntRangeList.until(0, vector.getSize());
        ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(indices, 10));
        IndexIterator iterator = indices.iterator();
        while (iterator.hasNext) {
            int i = iterator.nextInt();
            // Adds one spec per index from 0 to vector size minus one, all sharing f and f2; a
            // vector of size 3 yields three specs.
            arrayList.add(new SpringFloatSpec(f, f2, vector.get(i)));
        }
        this.frames = arrayList;
    }
}
