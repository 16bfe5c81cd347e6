/*
 * Runs one of many small callbacks, picking the branch from taskId and the objects it works on
 * from target and argument. Each branch casts both fields to the types it expects and then calls
 * into them, so the creator must pair each id with matching objects or run() fails with a
 * ClassCastException. Branches 6 and 7 are long enough to live in their own private methods.
 * Branches 11 and 13 make sure the waiting side is signalled even when the inner call throws. Any
 * id not matched, negative ones included, falls to the last branch.
 */
package app.callbacks

import A0.U0_2
import C.g0_2
import C.i_2
import C.j0_2
import C.o0_2
import C.p_2
import C.v_2
import C.x0
import U4.m0_2
import android.content.Intent
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.util.LongSparseArray
import android.view.Surface
import androidx.activity.ComponentActivity
import com.google.android.gms.internal.measurement.C1_2
import com.mapbox.bindgen.Expected
import com.mapbox.common.BatteryMonitorObserver
import com.mapbox.common.LifecycleMonitorAndroid
import com.mapbox.common.LifecycleState
import com.mapbox.common.LifecycleUtils
import com.mapbox.common.MovementInfo
import com.mapbox.common.MovementModeObserver
import com.mapbox.common.battery.AndroidBatteryMonitor
import com.mapbox.common.movement.AndroidMovementMonitor
import com.mapbox.maps.renderer.RendererError
import com.mapbox.maps.renderer.egl.EGLCore
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * This Runnable will run the underlying method call
 * based on the state it was created with.
 */
class CallbackRunner(
    val taskId: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    // Removes the entry from the owner's set; once the set is empty the pending completer is finished and cleared.
    private fun releaseEntry() {
        // Both casts run before the lock is taken, so a wrong target or argument fails before the
        // set is touched.
        val owner = target as D8.k_2
        val entry = argument as E.z_2?
        synchronized(owner.x) {
            (owner.z as HashSet<Any?>).remove(entry)
            // Removing an entry that is not in the set leaves it unchanged, so the empty check
            // still decides alone whether the completer at L is finished.
            if ((owner.z as HashSet<Any?>).isEmpty()) {
                (owner.L as O1.i_2).a(null)
                // Both fields are cleared inside the same lock that guards the set, so no other
                // holder of owner.x sees L finished but still set.
                owner.L = null
                owner.H_3 = null
            }
        }
    }

    // Waits for the surface's termination future and fails loudly if it completed exceptionally.
    private fun checkSurfaceTermination() {
        val surface = target as E.N_2
        val stackTrace = argument as String?
        try {
            // get() blocks until the termination future completes; a failed or cancelled future
            // throws here and is handled by the catch below.
            surface.e.get()
            // The catch also covers this call, so an Exception thrown here is reported the same
            // way as a failed future.
            surface.e("Surface terminated", E.N_2.n.decrementAndGet(), E.N_2.m.get())
        } catch (exception: Exception) {
            // The stack trace string that came in as argument is logged together with the surface.
            m0_2.c("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace)
            // c and b are read under the surface's own lock so the message shows one consistent
            // snapshot of them.
            synchronized(surface.a) {
                val message = String.format(
                    "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                    surface, surface.c, surface.b
                )
                // The exception is thrown out of run(), so it reaches whichever thread executes
                // this Runnable, with the original failure attached as its cause.
                throw IllegalArgumentException(message, exception)
            }
        }
    }

    override fun run() {
        when (taskId) {
            0 -> {
                val listener = target as C1_2
                (argument as E.X_2).d(listener)
            }
            // When owner.f is null both the shutdown and quit() are skipped, but the completer in
            // argument is still finished below.
            1 -> {
                val owner = target as v_2
                if (owner.f != null) {
                    val executor = owner.d
                    // Only an executor of type p_2 is shut down; the isShutdown check under its
                    // lock keeps shutdown() from being called a second time.
                    if (executor is p_2) {
                        synchronized(executor.w) {
                            if (!executor.x.isShutdown) {
                                executor.x.shutdown()
                            }
                        }
                    }
                    owner.f.quit()
                }
                (argument as O1.i_2).a(null)
            }
            // target is always required; a null argument is skipped by the safe call.
            2 -> {
                (target as o0_2).q()
                (argument as o0_2?)?.q()
            }
            3 -> {
                val listener = target as g0_2
                (argument as E.X_2).d(listener)
            }
            4 -> (target as j0_2).e(argument as x0?)
            5 -> (target as Bd.l_2).D(argument as Cd.d_2?)
            6 -> releaseEntry()
            7 -> checkSurfaceTermination()
            8 -> ((target as s0.t_2).x as androidx.lifecycle.Q_2<Any?>).i(argument as E.b0_2?)
            // The update is forwarded only while state.w reads true; otherwise the argument is not
            // cast at all.
            9 -> {
                val state = target as E.b0_2
                if (state.w.get()) {
                    val update = argument as E.c0_2
                    state.x.X(update.a)
                }
            }
            // Adds source to the mediator's linked map of sources and, if needed, attaches the new
            // wrapper to it.
            10 -> {
                val mediator = target as F.g_2
                val observer = F.f_2(U0_2(8, mediator))
                // A null argument throws here, before the map is read or changed.
                val source = argument as androidx.lifecycle.Q_2<Any?>?
                    ?: throw NullPointerException("source cannot be null")
                val wrapper = androidx.lifecycle.O_2(source, observer)
                val sources = mediator.l
                // A hit reuses the stored wrapper; a miss appends a new entry and leaves existing
                // as null.
                val existingEntry = sources.b(source)
                var existing: Any? = null
                if (existingEntry != null) {
                    existing = existingEntry.x
                } else {
                    // Append a new entry to the end of the linked source map
                    val entry = q.c_2(source, wrapper)
                    // The map's count z is raised before the entry is linked in.
                    sources.z++
                    val last = sources.x
                    // In an empty map the new entry becomes both head w and tail x.
                    if (last == null) {
                        sources.w = entry
                        sources.x = entry
                    } else {
                        // Otherwise it is linked after the old tail, both ways, and becomes the
                        // new tail.
                        last.y = entry
                        entry.z = last
                        sources.x = entry
                    }
                }
                val existingWrapper = existing as androidx.lifecycle.O_2<*>?
                if (existingWrapper != null && existingWrapper.x !== observer) {
                    throw IllegalArgumentException("This source was already added with the different observer")
                }
                // The wrapper is registered with source only for a new entry and only while
                // mediator.c is above zero; at zero it is stored without being registered.
                if (existingWrapper == null && mediator.c > 0) {
                    source.f(wrapper)
                }
            }
            11 -> {
                val task = target as B.d_2
                try {
                    // countDown() sits in finally, so a thread waiting on the latch is released
                    // even if task.run() throws; the exception still leaves run().
                    task.run()
                } finally {
                    (argument as CountDownLatch).countDown()
                }
            }
            12 -> (target as K6.k_2).a(argument as Intent?)
            13 -> {
                val completion = argument as h5.h_2
                val source = target as K6.o_2
                try {
                    // Any Exception, whether from source.a() or from completion.b itself, is
                    // handed to completion.a.
                    completion.b(source.a())
                } catch (exception: Exception) {
                    completion.a(exception)
                }
            }
            // Branches 14 and 18 follow the same steps, differing only in the processor type and
            // the first value given to I.d_2.
            14 -> {
                val processor = target as N.c_2
                val executor = processor.c
                val output = argument as N.l_2
                // The surface made by output.i is passed on to processor.a and stored in
                // processor.h under output.
                val surface = output.i(executor, I.d_2(1, processor, output))
                processor.a.n(surface)
                processor.h.put(output, surface)
            }
            15 -> {
                val processor = target as N.c_2
                processor.i++
                val renderer = processor.a
                P.i_2.d(renderer.y as AtomicBoolean, true)
                P.i_2.c(renderer.H as Thread)
                // The SurfaceTexture is built on the texture named by renderer.w.
                val texture = SurfaceTexture(renderer.w)
                val request = argument as x0
                val size = request.b
                // The buffer takes the size the request asks for, e.g. a 1920x1080 request gives a
                // 1920x1080 buffer, before the Surface is handed out.
                texture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(texture)
                val onInvalidated = B.f_2(11, processor, request)
                val executor = processor.c
                // The invalidation callback is registered before the surface is supplied through
                // request.a.
                request.b(executor, onInvalidated)
                request.a(surface, executor, N.b_2(processor, request, texture, surface))
                // The frame listener is set last and runs on the Handler processor.d.
                texture.setOnFrameAvailableListener(processor, processor.d)
            }
            16 -> {
                // The AtomicReference is read when the branch runs, so the value set most recently
                // is the one used.
                val output = target as N.l_2
                ((argument as AtomicReference<*>).get() as j2.a_2<Any?>).a(i_2(output))
            }
            17 -> {
                val processor = target as O.e_2
                processor.e++
                val request = argument as x0
                val renderer = processor.a
                P.i_2.d(renderer.y as AtomicBoolean, true)
                P.i_2.c(renderer.H as Thread)
                val isPrimary = request.e
                // request.e picks the texture: o0 when true, p0 when false.
                val textureName = if (isPrimary) renderer.o0 else renderer.p0
                val texture = SurfaceTexture(textureName)
                val size = request.b
                texture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(texture)
                val onReleased = O.d_2(processor, texture, surface)
                request.a(surface, processor.c, onReleased)
                // Only the texture built when request.e is false gets a frame listener; the other
                // is only stored in processor.i.
                if (isPrimary) {
                    processor.i = texture
                } else {
                    processor.j = texture
                    texture.setOnFrameAvailableListener(processor, processor.d)
                }
            }
            18 -> {
                val processor = target as O.e_2
                val executor = processor.c
                val output = argument as N.l_2
                val surface = output.i(executor, I.d_2(2, processor, output))
                processor.a.n(surface)
                processor.h.put(output, surface)
            }
            19 -> R0.a_2.a(target as R0.c_2, argument as LongSparseArray<*>?)
            20 -> ((target as r4.i_2).x as T.k_2).p0.e(argument as x0?)
            21 -> {
                val controller = target as T.v_2
                val pending = controller.h
                // h and g are cleared only when argument is the very same instance as h, not just
                // an equal one.
                if (pending != null && pending === argument as x0?) {
                    controller.h = null
                    controller.g = null
                }
                // The listener in l is called and cleared whether or not the pending request
                // matched.
                val listener = controller.l
                if (listener != null) {
                    listener.c()
                    controller.l = null
                }
            }
            22 -> {
                val typeface = argument as Typeface?
                (target as a2.b_2).j(typeface)
            }
            23 -> {
                val executor = target as androidx.lifecycle.l_2
                val runnable = argument as Runnable
                // If the queue refuses the runnable, this throws before a() is called.
                if (!executor.d.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                executor.a()
            }
            24 -> {
                val activity = target as ComponentActivity
                val dispatcher = argument as c.F_2?
                activity.w.a(W3.l_2(3, dispatcher, activity))
            }
            // Branches 25 to 28 and the last branch only pass both fields on to static methods of
            // the map library.
            25 -> {
                LifecycleMonitorAndroid.b(
                    target as Map.Entry<*, *>, argument as LifecycleState
                )
            }

            26 -> {
                LifecycleUtils.c(
                    target as (LifecycleState) -> Unit, argument as LifecycleState
                )
            }
            27 -> AndroidBatteryMonitor.a(
                target as BatteryMonitorObserver,
                argument as Expected<*, *>
            )
            28 -> {
                AndroidMovementMonitor.a(
                    target as MovementModeObserver, argument as MovementInfo
                )
            }
            else -> {
                // Every id not matched above arrives here, so a wrong id shows up as a failed cast
                // of target to HashSet.
                EGLCore.a(target as HashSet<*>, argument as RendererError)
            }
        }
    }
}
