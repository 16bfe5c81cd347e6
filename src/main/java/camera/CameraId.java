/*
 * Immutable value pairing a camera id string with a g_2 config. Equality and the hash use both
 * fields, so two instances match only when both parts are equal.
 */
package camera;

import E.g_2;

public final class CameraId {
    public final String cameraIdString;
    public final g_2 cameraConfigId;

    public CameraId(String cameraIdString, g_2 cameraConfigId) {
        // Nulls are rejected at once with a message naming the field, so equals and hashCode never
        // meet a null field.
        if (cameraIdString == null) {
            throw new NullPointerException("Null cameraIdString");
        }
        this.cameraIdString = cameraIdString;
        if (cameraConfigId == null) {
            throw new NullPointerException("Null cameraConfigId");
        }
        this.cameraConfigId = cameraConfigId;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CameraId) {
            CameraId cameraId = (CameraId) obj;
            if (this.cameraIdString.equals(cameraId.cameraIdString) && this.cameraConfigId.equals(cameraId.cameraConfigId)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Mixes both hashes with the constant 1000003; the multiplication may overflow and wrap,
        // as int arithmetic allows.
        return ((this.cameraIdString.hashCode() ^ 1000003) * 1000003) ^ this.cameraConfigId.hashCode();
    }

    public final String toString() {
        return "CameraId{cameraIdString=" + this.cameraIdString + ", cameraConfigId=" + this.cameraConfigId + "}";
    }
}
