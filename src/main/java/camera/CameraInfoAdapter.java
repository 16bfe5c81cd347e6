/*
 * Adapts an s_2 to the X_2 interface: a() and d() forward to the wrapped object, b() remaps its
 * state to different codes, and e() always returns 0.
 */
package camera;

import C.X_2;

import E.A0_2;
import E.s_2;

import v.StringConcat;

public final class CameraInfoAdapter implements X_2 {
    public final s_2 cameraInfo;

    public CameraInfoAdapter(s_2 cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    @Override // C.X_2
    public final A0_2 a() {
        return this.cameraInfo.a();
    }

    // Maps the wrapped result's state to this adapter's int codes: 1 -> 2, 2 -> 3, 3 -> 1, otherwise 0.
    @Override // C.X_2
    public final int b() {
        int flashState = StringConcat.ordinalOf(this.cameraInfo.b());
        if (flashState != 1) {
            if (flashState != 2) {
                return flashState != 3 ? 0 : 1;
            }
            return 3;
        }
        return 2;
    }

    @Override // C.X_2
    public final long d() {
        return this.cameraInfo.d();
    }

    @Override // C.X_2
    public final int e() {
        // Returns 0 whatever the wrapped object holds.
        return 0;
    }
}
