/*
 * Callback run with a result or event that tears down a surface, choosing what to do by case
 * index. Case 0 releases a Surface and then its SurfaceTexture. Case 1 and the default close a
 * surface output and drop its Surface from the processor's map h. When a Surface was there, they
 * update the renderer's flag and thread state before passing that Surface to renderer.p with true.
 * The two differ only in processor type: c_2 for case 1, O.e_2 otherwise.
 */
package camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.atomic.AtomicBoolean;

import C.j;

import N.c_2;
import N.l_2;

import P.i_2;

import j2.a_2;

public final /* synthetic */ class CloseCallback implements a_2 {
    /**
     * Holds the Surface in case 0 and the surface processor otherwise; its type follows caseIndex.
     */
    public final /* synthetic */ Object owner;
    public final /* synthetic */ int caseIndex;
    /**
     * Holds the SurfaceTexture in case 0 and the l_2 output otherwise.
     */
    public final /* synthetic */ Object surfaceKey;

    public /* synthetic */ CloseCallback(int i, Object obj, Object obj2) {
        this.caseIndex = i;
        this.owner = obj;
        this.surfaceKey = obj2;
    }

    @Override // j2.a_2
    public final void a(Object obj) {
        switch (this.caseIndex) {
            case 0:
                j result = (j) obj;
                ((Surface) this.owner).release();
                ((SurfaceTexture) this.surfaceKey).release();
                return;
            case 1:
                C.i_2 event = (C.i_2) obj;
                c_2 surfaceProcessor = (c_2) this.owner;
                surfaceProcessor.getClass();
                l_2 surfaceOutput = (l_2) this.surfaceKey;
                surfaceOutput.close();
                // remove() both detaches the output and returns its Surface; a missing entry
                // yields null, and the callback then ends with nothing more done.
                Surface surface = (Surface) surfaceProcessor.h.remove(surfaceOutput);
                if (surface != null) {
                    N.e_2 renderer = surfaceProcessor.a;
                    i_2.d((AtomicBoolean) renderer.y, true);
                    i_2.c((Thread) renderer.H);
                    renderer.p(surface, true);
                    return;
                }
                return;
            default:
                C.i_2 event2 = (C.i_2) obj;
                O.e_2 surfaceProcessor2 = (O.e_2) this.owner;
                surfaceProcessor2.getClass();
                l_2 surfaceOutput2 = (l_2) this.surfaceKey;
                surfaceOutput2.close();
                Surface surface2 = (Surface) surfaceProcessor2.h.remove(surfaceOutput2);
                if (surface2 != null) {
                    N.e_2 renderer2 = surfaceProcessor2.a;
                    i_2.d((AtomicBoolean) renderer2.y, true);
                    i_2.c((Thread) renderer2.H);
                    renderer2.p(surface2, true);
                    return;
                }
                return;
        }
    }
}
