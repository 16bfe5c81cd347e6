package app.constants;

import H8.e_2;
import H8.g_2;
import H8.i_2;

import W6.c_2;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The cache is per instance, while the combined set below is built once for the class, not on each
 * construction.
 */
public final class SupportedTypes {
    public final c_2 cache = new c_2(13);

    static {
        // The combined set is built once when the class loads; the result is not kept.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        // LinkedHashSet keeps the order items were first added and drops duplicates across the
        // three source sets.
        linkedHashSet.addAll(g_2.d);
        linkedHashSet.addAll(i_2.c);
        linkedHashSet.addAll(e_2.c);
        Collections.unmodifiableSet((Set) linkedHashSet);
    }
}
