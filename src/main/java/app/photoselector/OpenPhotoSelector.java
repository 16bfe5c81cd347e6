/*
 * An ActionLambda with no state of its own: every instance equals every other, all share one fixed
 * hash code, and toString returns one constant text.
 */
package app.photoselector;

public final class OpenPhotoSelector extends ActionLambda {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OpenPhotoSelector;
    }

    @Override
    public final int hashCode() {
        return -390654163;
    }

    @Override
    public final String toString() {
        return "OpenPhotoSelectorOfAndroid(rationalPermissionTitle=2131951886, rationalPermissionDescription=2131951885, rationalPermissionButtonText=2131951884)";
    }
}
