/*
 * Pairs a value array with a CounterKey array of the same length, index for index; size 0 gives
 * empty arrays, and a negative size throws NegativeArraySizeException.
 */
package tracing;

import app.core.CounterKey;

import kotlin.coroutines.CoroutineContext;

public final class SlotBuffers {
    public final Object[] values;
    public final CounterKey[] elements;

    public SlotBuffers(int size, CoroutineContext coroutineContext) {
        this.values = new Object[size]; // null-initialized
        this.elements = new CounterKey[size]; // null-initialized
    }
}
