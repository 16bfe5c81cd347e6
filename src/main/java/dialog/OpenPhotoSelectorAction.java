/*
 * A dialog event with no fields: all instances are equal, share one constant hash code and print
 * the same fixed text.
 */
package dialog;

public final class OpenPhotoSelectorAction extends DialogEvent {
    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OpenPhotoSelectorAction;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A constant, so instances that are all equal also hash alike.
        return -390654163;
    }

    @Override // java.lang.Object
    public String toString() {
        return "OpenPhotoSelectorOfAndroid(rationalPermissionTitle=2131951886, rationalPermissionDescription=2131951885, rationalPermissionButtonText=2131951884)";
    }
}
