/*
 * Each kind first reads every source's current value, in list order, into a new list and then
 * reduces that list. Kinds 0, 3, 4, 5, 8, 10, 11 and any unlisted kind pass it through m_2.g0 then
 * o_2.p. Kinds 1, 2 and 7 pass it through m_2.E then m_2.I and cast the result to K_2, and kinds
 * 12 and 13 wrap the g0-then-p result in B_2.o. Kind 6 hands the list to m_2.N, and kind 9 returns
 * the first non-null value; values are read on every invoke.
 */
package app.sorting;

import Ed.l0_2;

import bd.B_2;
import bd.m_2;
import bd.o_2;

import java.util.ArrayList;
import java.util.Iterator;

import app.ui4.K_2;

/**
 * Reads the current value of every source state and combines the values in the way selected by {@code kind}.
 */
public final class ValueListSupplier implements pd.a_2 {
    public final int kind;
    /**
     * Stored by reference in the constructor, so sources added to or removed from this list later
     * are seen by the next invoke.
     */
    public final ArrayList sources;

    /**
     * kind picks the reduction; sources must hold only l0_2 elements, since each one is cast when
     * read.
     */
    public ValueListSupplier(int kind, ArrayList sources) {
        this.kind = kind;
        this.sources = sources;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ArrayList source = this.sources;
                ArrayList values = new ArrayList(o_2.o(source, 10));
                Iterator iterator = source.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        // The loop exits only here, after every source has been read, so the
                        // reduction sees the full list.
                        return o_2.p(m_2.g0(values));
                    }
                    // A source that is not an l0_2 throws ClassCastException here, before any
                    // reduction runs.
                    values.add(((l0_2) iterator.next()).getValue());
                }
            }
            case 1: {
                ArrayList source = this.sources;
                ArrayList values = new ArrayList(o_2.o(source, 10));
                Iterator iterator = source.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        // The result is cast to K_2, so a reduction yielding another type fails
                        // here; kinds 2 and 7 behave identically.
                        return (K_2) m_2.I(m_2.E(values));
                    }
                    values.add(((l0_2) iterator.next()).getValue());
                }
            }
            case 2: {
                ArrayList source = this.sources;
                ArrayList values = new ArrayList(o_2.o(source, 10));
                Iterator iterator = source.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        return (K_2) m_2.I(m_2.E(values));
                    }
                    values.add(((l0_2) iterator.next()).getValue());
                }
            }
            case 3: {
                ArrayList source = this.sources;
                ArrayList values = new ArrayList(o_2.o(source, 10));
                Iterator iterator = source.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        // Kinds 3, 4 and 5 produce the same result as kind 0.
                        return o_2.p(m_2.g0(values));
                    }
                    values.add(((l0_2) iterator.next()).getValue());
                }
            }
            case 4: {
                ArrayList source = this.sources;
                ArrayList values = new ArrayList(o_2.o(source, 10));
                Iterator iterator = source.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        return o_2.p(m_2.g0(values));
                    }
                    values.add(((l0_2) iterator.next()).getValue());
                }
            }
            case 5: {
                ArrayList source = this.sources;
                ArrayList values = new ArrayList(o_2.o(source, 10));
                Iterator iterator = source.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        return o_2.p(m_2.g0(values));
                    }
                    values.add(((l0_2) iterator.next()).getValue());
                }
            }
            case 6: {
                ArrayList source = this.sources;
                ArrayList values = new ArrayList(o_2.o(source, 10));
                Iterator iterator = source.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        // Kind 6 alone hands the list to m_2.N with the fixed arguments shown,
                        // skipping g0 and p.
                        return m_2.N(values, "", null, null, null, 62);
                    }
                    values.add(((l0_2) iterator.next()).getValue());
                }
            }
            case 7: {
                ArrayList source = this.sources;
                ArrayList values = new ArrayList(o_2.o(source, 10));
                Iterator iterator = source.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        return (K_2) m_2.I(m_2.E(values));
                    }
                    values.add(((l0_2) iterator.next()).getValue());
                }
            }
            case 8: {
                ArrayList source = this.sources;
                ArrayList values = new ArrayList(o_2.o(source, 10));
                Iterator iterator = source.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        // Kinds 8, 10 and 11 also match kind 0.
                        return o_2.p(m_2.g0(values));
                    }
                    values.add(((l0_2) iterator.next()).getValue());
                }
            }
            case 9: {
                ArrayList source = this.sources;
                ArrayList values = new ArrayList(o_2.o(source, 10));
                Iterator iterator = source.iterator();
                // Unlike the other kinds, all sources are read before the scan, so every getValue
                // runs even when the first value is non-null.
                while (iterator.hasNext()) {
                    values.add(((l0_2) iterator.next()).getValue());
                }
                // Returns the first non-null value.
                Iterator valueIterator = values.iterator();
                while (valueIterator.hasNext()) {
                    // A non-null value that is not a K_2 throws ClassCastException.
                    K_2 candidate = (K_2) valueIterator.next();
                    if (candidate != null) {
                        return candidate;
                    }
                }
                // Null when sources is empty or every value is null; for example, values [null, x]
                // return x.
                return null;
            }
            case 10: {
                ArrayList source = this.sources;
                ArrayList values = new ArrayList(o_2.o(source, 10));
                Iterator iterator = source.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        return o_2.p(m_2.g0(values));
                    }
                    values.add(((l0_2) iterator.next()).getValue());
                }
            }
            case 11: {
                ArrayList source = this.sources;
                ArrayList values = new ArrayList(o_2.o(source, 10));
                Iterator iterator = source.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        return o_2.p(m_2.g0(values));
                    }
                    values.add(((l0_2) iterator.next()).getValue());
                }
            }
            case 12: {
                ArrayList source = this.sources;
                ArrayList values = new ArrayList(o_2.o(source, 10));
                Iterator iterator = source.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        // Same as kind 0 with B_2.o applied last; kind 13 is identical.
                        return B_2.o(o_2.p(m_2.g0(values)));
                    }
                    values.add(((l0_2) iterator.next()).getValue());
                }
            }
            case 13: {
                ArrayList source = this.sources;
                ArrayList values = new ArrayList(o_2.o(source, 10));
                Iterator iterator = source.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        return B_2.o(o_2.p(m_2.g0(values)));
                    }
                    values.add(((l0_2) iterator.next()).getValue());
                }
            }
            // Covers negative kinds and any above 13, giving the same result as kind 0.
            default: {
                ArrayList source = this.sources;
                ArrayList values = new ArrayList(o_2.o(source, 10));
                Iterator iterator = source.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        return o_2.p(m_2.g0(values));
                    }
                    values.add(((l0_2) iterator.next()).getValue());
                }
            }
        }
    }
}
