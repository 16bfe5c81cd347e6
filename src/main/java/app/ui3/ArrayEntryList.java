/*
 * Presents an ArrayBackedMap as a read-only list of immutable key-value entries. Each call reads
 * the map's keysAndValues array and entryCount directly rather than copying them.
 */
package app.ui3;

import app.email.EmailScreenKt;

import java.util.AbstractMap;
import java.util.Objects;

public final class ArrayEntryList extends ReadOnlyList {
    public final ArrayBackedMap storage;

    public ArrayEntryList(ArrayBackedMap map) {
        this.storage = map;
    }

    // Keys and values are stored alternately, so entry i spans slots 2i and 2i + 1.
    @Override
    public final Object get(int i) {
        ArrayBackedMap map = this.storage;
        EmailScreenKt.checkIndex(i, map.entryCount);
        int i2 = i + i;
        Object[] keysAndValues = map.keysAndValues;
        Object obj = keysAndValues[i2];
        // A null key or value in a slot within entryCount throws NullPointerException instead of
        // producing an entry; for example, i = 2 reads slots 4 and 5.
        Objects.requireNonNull(obj);
        Object obj2 = keysAndValues[i2 + 1];
        Objects.requireNonNull(obj2);
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override
    public final int size() {
        return this.storage.entryCount;
    }
}
