/*
 * Runs one small task chosen by an integer kind, with the receiver and argument cast to whatever
 * types that branch needs. Each instance holds only its three constructor values, so instances
 * share no state with each other. The branches include delivering a value to a one-shot slot,
 * queuing or collecting values, running work under a thread priority, completing a future,
 * releasing a guard after a job, finishing a scheduled job, posting a gzipped envelope over HTTP,
 * forwarding breadcrumbs and trace ids to native code, drawing into a bitmap, writing scope cache
 * files, resuming continuations and removing a subscription. The caller must pair each kind with
 * matching receiver and argument types, or the first cast throws ClassCastException.
 */
package com.mapbox.maps.renderer.egl

import android.app.job.JobParameters
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Process
import android.os.StrictMode
import android.util.ArrayMap
import android.view.Choreographer
import callbacks.Resumer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.mapbox.maps.renderer.RendererSetupErrorListener
import components.Pending
import components.Slot
import concurrent.PriorityTask
import concurrent.SettableFuture
import core.DateUtils
import core.Futures
import delivery.Priority
import envelopes.Envelope
import errors.ErrorMessage
import events.Subscription
import futures.FutureCallback
import app.tasks.FutureUtils
import holders.FutureHolder
import inject.Value
import inject.Waiters
import io.sentry.Breadcrumb
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.SpotlightIntegration
import io.sentry.android.core.AnrIntegration
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration
import io.sentry.android.core.internal.util.k_2
import io.sentry.android.core.r_2
import io.sentry.android.ndk.b_2
import io.sentry.android.replay.viewhierarchy.d_2
import io.sentry.cache.f_2
import io.sentry.d0_2
import io.sentry.ndk.NativeScope
import io.sentry.p_2
import io.sentry.protocol.u_2
import io.sentry.t2_2
import io.sentry.u1_2
import io.sentry.util.g_2
import io.sentry.x2_2
import java.io.IOException
import java.net.HttpURLConnection
import java.util.HashSet
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPOutputStream
import kotlin.jvm.internal.x_2
import lambdas.Lambda
import locks.Guard
import models.Registry
import prefs.Store
import scheduling.Scheduler
import tasks.Task
import transport.UploadRuntime
import values.LazyValue

/**
 * Runs one of several small tasks; [kind] selects the task and decides how
 * [receiver] and [argument] are used.
 */
class TypedTaskRunnable(
  val kind: Int,
  val receiver: Any?,
  val argument: Any?,
) : Runnable {

  /**
   * Every branch casts before doing any work, so a mismatched kind fails immediately instead of
   * partway through a task.
   */
  override fun run() {
    when (kind) {
      // Both values are passed to EGLCore.b unchanged, with a nullable listener.
      K0 -> EGLCore.b(
        receiver as LinkedList<String?>,
        argument as RendererSetupErrorListener?,
      )
      K1 -> {
        val slot = receiver as Slot<Any>
        val value = argument as Value<Any>
        // The UNSET sentinel marks a slot that has never been provided, so a second call throws
        // here.
        if (slot.value !== Slot.UNSET) {
          throw IllegalStateException("provide() can be called only once.")
        }
        val waiters: Waiters<Any>?
        synchronized(slot) {
          waiters = slot.waiters
          slot.waiters = null
          slot.value = value
        }
        waiters!!.deliver(value)
      }
      K2 -> {
        val pending = receiver as Pending<Any?>
        val value = argument as Value<Any?>
        // While results is null, the Value itself is queued unresolved; once results exists, get()
        // is called and only its result is appended, all under the pending monitor.
        synchronized(pending) {
          val results = pending.results
          if (results == null) {
            pending.queued.add(value)
          } else {
            results.add(value.get())
          }
        }
      }
      K3 -> {
        val task = receiver as PriorityTask
        // Both settings apply to the current thread and are not restored after the runnable. A
        // null policy leaves the thread's StrictMode policy as it was.
        Process.setThreadPriority(task.priority)
        task.policy?.let { StrictMode.setThreadPolicy(it) }
        (argument as Runnable).run()
      }
      K4 -> {
        val callable = receiver as Callable<*>
        val future = (argument as FutureHolder).future as SettableFuture<Any?>
        // Any Exception from the callable becomes the future's failure, while an Error escapes run
        // and leaves the future unset.
        try {
          future.set(callable.call())
        } catch (e: Exception) {
          future.setException(e)
        }
      }
      K5 -> {
        val job = argument as Runnable
        val lock = receiver as Guard
        // The guard is released even when the job throws; the exception still propagates after
        // release.
        try {
          job.run()
        } finally {
          lock.release()
        }
      }
      K6 -> {
        val service = receiver as JobInfoSchedulerService
        val jobParameters = argument as JobParameters
        // The false argument tells the job scheduler not to reschedule this job.
        service.jobFinished(jobParameters, false)
      }
      K7 -> {
        val enqueued = argument as t2_2
        (receiver as p_2).e(enqueued)
      }
      K8 -> {
        // The timeout is read from the options each time this runs and widened to Long before
        // being passed on.
        val timeoutMillis = (receiver as u1_2).q().shutdownTimeoutMillis
        val flusher = argument as d0_2
        flusher.g(timeoutMillis.toLong())
      }
      K9 -> {
        val postEnvelope = argument as Envelope
        val spotlight = receiver as SpotlightIntegration
        try {
          // A configured spotlightConnectionUrl wins; otherwise g_2.a chooses between two local
          // default addresses. Missing options throw IllegalArgumentException, which the outer
          // catch logs.
          val spotlightUrl = if (spotlight.w == null) {
            throw IllegalArgumentException("SentryOptions are required to send envelopes.")
          } else if (spotlight.w.spotlightConnectionUrl != null) {
            spotlight.w.spotlightConnectionUrl
          } else if (g_2.a) {
            "http://10.0.2.2:8969/stream"
          } else {
            "http://localhost:8969/stream"
          }
          // Failures while opening the connection reach the outer catch, while failures while
          // writing are logged by the inner catch, so each gets its own message.
          val spotlightConnection: HttpURLConnection = SpotlightIntegration.i(spotlightUrl)
          try {
            // Closing the gzip stream through use writes its trailer before the connection's
            // output stream is closed.
            spotlightConnection.getOutputStream().use { handle ->
              GZIPOutputStream(handle).use { stream ->
                spotlight.w.getSerializer().d(postEnvelope, stream)
              }
            }
          } catch (t: Throwable) {
            spotlight.x.A(
              SentryLevel.ERROR,
              "An exception occurred while submitting the envelope to the Sentry server.",
              t,
            )
          } finally {
            // The response is read and the connection closed whether or not the write succeeded.
            val responseCode = spotlightConnection.responseCode
            // If reading responseCode throws, that exception leaves the finally block and is
            // logged by the outer catch.
            spotlight.x.q(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", responseCode)
            SpotlightIntegration.a(spotlightConnection)
          }
        } catch (e: Exception) {
          spotlight.x.A(SentryLevel.ERROR, "An exception occurred while creating the connection to spotlight.", e)
        }
      }
      K10 -> {
        val options = argument as SentryAndroidOptions
        val integration = receiver as AnrIntegration
        // The resource from y.a() is held while x is checked and integration.a runs, and use
        // closes it even if a throws; a runs only while x is false.
        integration.y.a().use {
          if (!integration.x) {
            integration.a(options)
          }
        }
      }
      K11 -> {
        (receiver as SystemEventsBreadcrumbsIntegration).a(argument as SentryAndroidOptions)
      }
      K12 -> {
        val looperMonitor = receiver as k_2
        try {
          // Choreographer.getInstance throws on a thread without a Looper. The failure is logged
          // at ERROR through the argument, and Y keeps its previous value.
          looperMonitor.Y = Choreographer.getInstance()
        } catch (e: Throwable) {
          (argument as r_2).A(
            SentryLevel.ERROR,
            "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.",
            e,
          )
        }
      }
      K13 -> {
        val nativeAdapter = receiver as b_2
        val options = nativeAdapter.a
        val breadcrumb = argument as Breadcrumb
        // Locale.ROOT keeps the level name independent of the device locale; a breadcrumb without
        // a level sends null.
        val level: String? = breadcrumb.X?.name?.lowercase(Locale.ROOT)
        val timestamp = DateUtils.format(breadcrumb.a())
        var data: String? = null
        try {
          val rendered = breadcrumb.L
          // Data is serialized only when non-empty. An empty map or a serialization failure leaves
          // data null, and the breadcrumb is still sent.
          if (rendered.isNotEmpty()) {
            data = options.getSerializer().b(rendered)
          }
        } catch (t: Throwable) {
          options.getLogger().z(SentryLevel.ERROR, t, "Breadcrumb data is not serializable.")
        }
        val message = breadcrumb.z
        val category = breadcrumb.M
        val type = breadcrumb.H
        NativeScope.nativeAddBreadcrumb(level, message, category, type, timestamp, data)
      }
      K14 -> {
        val nativeAdapter = receiver as b_2
        val scope = argument as x2_2
        // Both ids are converted with toString and passed to native code as plain strings.
        val traceId = scope.w.toString()
        val spanId = scope.x.toString()
        NativeScope.nativeSetTrace(traceId, spanId)
      }
      K15 -> {
        val recorder = receiver as io.sentry.android.replay.r_2
        val root = argument as d_2
        val bitmap: Bitmap = recorder.X
        // Drawing targets the recorder's own bitmap through the lazily built matrix. After root.a
        // draws, the bitmap goes to H.E, then o0 is set true and m0 false, in that order.
        val canvas = Canvas(bitmap)
        canvas.matrix = (recorder.Z as LazyValue<*>).getValue() as Matrix
        root.a(Lambda(22, recorder, canvas))
        recorder.H.E(bitmap)
        recorder.o0.set(true)
        recorder.m0.set(false)
      }
      K16 -> {
        val task = receiver as Task
        val options = argument as SentryOptions
        try {
          // This branch and the next differ only in the task name logged; any Throwable, Errors
          // included, is logged and not rethrown.
          task.run()
        } catch (throwable: Throwable) {
          options.getLogger().A(SentryLevel.ERROR, "Failed to execute task " +
            "WindowRecorder.capture",
            throwable)
        }
      }
      K17 -> {
        val task = receiver as Task
        val options = argument as SentryOptions
        try {
          task.run()
        } catch (throwable: Throwable) {
          options.getLogger().A(SentryLevel.ERROR, "Failed to execute task " +
            "ReplayIntegration.finalize_previous_replay",
            throwable)
        }
      }
      K18 -> {
        val breadcrumb = argument as Breadcrumb
        val storage = receiver as f_2
        // Only IOException is caught and logged here, so any other exception from the queue
        // propagates out of run.
        try {
          (storage.b.a() as io.sentry.cache.tape.e_2<Breadcrumb>).n(breadcrumb)
        } catch (e: IOException) {
          storage.a.getLogger().A(SentryLevel.ERROR, "Failed to add breadcrumb to file queue", e)
        }
      }
      K19 -> {
        val contexts = argument as io.sentry.protocol.c_2
        // The contexts object is written as contexts.json in the .scope-cache directory of the
        // storage's options.
        val filename = "contexts.json"
        io.sentry.cache.a_2.d(
          (receiver as f_2).a,
          contexts,
          ".scope-cache",
          filename,
        )
      }
      K20 -> {
        val storage = receiver as f_2
        val transactionId = argument as String?
        if (transactionId == null) {
          storage.f("transaction.json")
        } else {
          io.sentry.cache.a_2.d(
            storage.a,
            transactionId,
            ".scope-cache",
            "transaction.json",
          )
        }
      }
      K21 -> {
        val work = argument as Runnable
        val storage = receiver as f_2
        try {
          // Any Throwable from the work is logged as a serialization failure and swallowed.
          work.run()
        } catch (throwable: Throwable) {
          storage.a.getLogger().A(SentryLevel.ERROR, "Serialization task failed", throwable)
        }
      }
      K22 -> {
        val replay = argument as u_2
        val filename = "replay.json"
        io.sentry.cache.a_2.d(
          (receiver as f_2).a,
          replay,
          ".scope-cache",
          filename,
        )
      }
      K23 -> {
        val persistent = receiver as Store
        val key = argument as String
        // The key is always stored as false, whatever it held before.
        persistent.put(key, false)
      }
      K24 -> {
        val scheduler = receiver as Scheduler
        try {
          // Scheduling failures are swallowed, but the latch is counted down either way, so a
          // thread awaiting it is released whether or not the upload was scheduled.
          val request = scheduler.transport.backend.backendFor(Priority.HIGHEST)
          UploadRuntime.getInstance().scheduler.schedule(request, 1)
        } catch (ignored: Exception) {
        }
        (argument as CountDownLatch).countDown()
      }
      K25 -> {
        // The continuation resumes with the w field of the argument, not with the argument itself.
        val inter = (argument as x_2).w
        val resumer = receiver as Resumer<Any?>
        resumer.resume(inter)
      }
      K26 -> {
        // Only the exception's message is kept, and it may be null; the exception object itself is
        // dropped.
        val message = ErrorMessage((argument as Exception).message)
        val resumer = receiver as Resumer<Any?>
        resumer.resume(message)
      }
      K27 -> {
        val resumer = receiver as Resumer<Any?>
        // The argument is passed through unchanged, including null.
        resumer.resume(argument)
      }
      K28 -> {
        val registry = receiver as Registry
        // The time is captured once at dispatch, before the callable is built, so the future works
        // with the time from dispatch rather than from when it executes.
        val k = registry.currentTime()
        val future = Futures.fromCallable(io.sentry.instrumentation.file.b_2(k, registry))
        FutureUtils.addCallback(future, argument as FutureCallback<Any?>)
      }
      else -> {
        // This branch handles every kind not matched above, including values outside 0 to 28. The
        // subscription is removed from both the set and the map, and removing an absent entry
        // leaves either one unchanged.
        val registrations = (receiver as Registry).subscriptions
        val set = registrations.set as HashSet<Any?>
        val subscription = argument as Subscription
        set.remove(subscription)
        (registrations.map as ArrayMap<Any?, Any?>).remove(subscription)
      }
    }
  }

  /**
   * Each constant equals its suffix, from 0 to 28. Changing a value changes which branch existing
   * callers reach.
   */
  companion object {
    private const val K0 = 0
    private const val K1 = 1
    private const val K2 = 2
    private const val K3 = 3
    private const val K4 = 4
    private const val K5 = 5
    private const val K6 = 6
    private const val K7 = 7
    private const val K8 = 8
    private const val K9 = 9
    private const val K10 = 10
    private const val K11 = 11
    private const val K12 = 12
    private const val K13 = 13
    private const val K14 = 14
    private const val K15 = 15
    private const val K16 = 16
    private const val K17 = 17
    private const val K18 = 18
    private const val K19 = 19
    private const val K20 = 20
    private const val K21 = 21
    private const val K22 = 22
    private const val K23 = 23
    private const val K24 = 24
    private const val K25 = 25
    private const val K26 = 26
    private const val K27 = 27
    private const val K28 = 28
  }
}
