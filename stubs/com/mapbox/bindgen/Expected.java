// Stands in for Mapbox Maps (a renderer, not rebuilt here): keeps only what the app calls.
package com.mapbox.bindgen;

/** Either an error or a value, as the renderer's calls answer. */
public final class Expected<E, V> {
    /** Runs with the error or the value. */
    public interface Action<T> {
        void run(T t);
    }

    private final E error;
    private final V value;

    private Expected(E error, V value) {
        this.error = error;
        this.value = value;
    }

    public static <E, V> Expected<E, V> value(V value) {
        return new Expected<>(null, value);
    }

    public static <E, V> Expected<E, V> error(E error) {
        return new Expected<>(error, null);
    }

    public boolean isValue() { return error == null; }

    public boolean isError() { return error != null; }

    public E getError() { return error; }

    public V getValue() { return value; }

    public Expected<E, V> onError(Action<E> action) {
        if (error != null) {
            action.run(error);
        }
        return this;
    }

    public Expected<E, V> onValue(Action<V> action) {
        if (error == null) {
            action.run(value);
        }
        return this;
    }
}
