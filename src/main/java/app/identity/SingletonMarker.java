/*
 * Makes every instance equal to every other and to nothing else, null included, with a hash code
 * and text taken from the class.
 */
package app.identity;

public final class SingletonMarker {
    @Override
    public final boolean equals(Object other) {
        return other instanceof SingletonMarker;
    }

    @Override
    public final int hashCode() {
        return SingletonMarker.class.hashCode();
    }

    @Override
    public final String toString() {
        return SingletonMarker.class.getSimpleName();
    }
}
