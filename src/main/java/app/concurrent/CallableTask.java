/*
 * Runs one of several fixed jobs when called. The mode given at construction picks the job, and
 * the single stored object is cast to the type that job needs. Modes 2 to 4 look up a value
 * through CallResolver.DEFAULT, and mode 1 drives a background task while keeping two flags. Mode
 * 6 always ends in an exception, and any mode outside 0 to 6 runs a locked check on the stored
 * object. A wrong pairing of mode and object fails with ClassCastException only when call runs,
 * not when the task is built.
 */
package app.concurrent;

import android.os.Binder;
import app.core2.Navigator;
import app.resolve.CallResolver;
import app.ui.screens.ScreenRoute;
import app.ui3.ResultRequest;
import c5.G1_2;
import c5.U_2;
import c5.e0_2;
import c5.q0_2;
import c5.u_2;
import com.google.android.gms.internal.measurement.H1_2;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CallableTask implements Callable {
    public final Object $callback;
    public final int mode;

    public CallableTask(int i, Object obj) {
        this.mode = i;
        this.$callback = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        CallResolver callResolver;
        int i = this.mode;
        Object obj2 = this.$callback;
        switch (i) {
            // Mode 0 runs the Runnable on the calling thread and yields null.
            case 0:
                ((Runnable) obj2).run();
                return null;
            case 1:
                T2.a_2 backgroundTask = (T2.a_2) obj2;
                AtomicBoolean atomicBoolean = backgroundTask.H;
                AtomicBoolean atomicBoolean2 = backgroundTask.z;
                // H is raised before any work starts, and z is raised only when the work throws. A
                // g2.j thrown by M.c() is swallowed only when z is already set.
                atomicBoolean.set(true);
                try {
                    // 10 is Android's background thread priority, so this work yields to
                    // foreground threads.
                    android.os.Process.setThreadPriority(10);
                    try {
                        backgroundTask.M.c();
                    } catch (g2.j e) {
                        if (!atomicBoolean2.get()) {
                            throw e;
                        }
                    }
                    Binder.flushPendingCommands();
                } catch (Throwable th) {
                    try {
                        atomicBoolean2.set(true);
                        throw th;
                    } finally {
                        backgroundTask.a(null);
                    }
                }
                backgroundTask.a(null);
                return null;
            case 2:
                ScreenRoute screenRoute = (ScreenRoute) obj2;
                // getClass() throws NullPointerException for a null object before the lookup is
                // attempted.
                screenRoute.getClass();
                callResolver = CallResolver.DEFAULT;
                return callResolver.resolve(screenRoute.path);
            case 3:
                ResultRequest resultRequest = (ResultRequest) obj2;
                resultRequest.getClass();
                callResolver = CallResolver.DEFAULT;
                return callResolver.resolve(resultRequest.key);
            case 4:
                Navigator navigator = (Navigator) obj2;
                navigator.getClass();
                callResolver = CallResolver.DEFAULT;
                return callResolver.resolve(navigator.destination);
            case 5:
                return new H1_2(((e0_2) obj2).m0);
            case 6:
                q0_2 clientConnection = (q0_2) obj2;
                clientConnection.b.f();
                U_2 serviceConnection = clientConnection.b.Q;
                G1_2.L(serviceConnection);
                serviceConnection.K();
                // Mode 6 has no successful result: after the calls above it always throws.
                throw new IllegalStateException("Unexpected call on client side");
            default:
                // Any other mode locks the stored object and checks X. When X is set it calls P,
                // and if t() then reports true it calls E and resets Z to 0.
                synchronized (obj2) {
                    if (((i7.e_2) obj2).X != null) {
                        ((i7.e_2) obj2).P();
                        if (((i7.e_2) obj2).t()) {
                            ((i7.e_2) obj2).E();
                            ((i7.e_2) obj2).Z = 0;
                        }
                    }
                }
                return null;
        }
    }

    /**
     * Builds a mode-6 task around the given connection.
     */
    public CallableTask(q0_2 clientConnection, u_2 importStep, String str) {
        this.mode = 6;
        this.$callback = clientConnection;
    }
}
