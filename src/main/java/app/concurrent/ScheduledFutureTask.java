/*
 * Adapts a Callable to RunnableScheduledFuture. An l_2 future from FutureUtils.create holds the
 * result, and an absolute start time in milliseconds is used for ordering. The constructor hands
 * itself, the handler and the callable to a ResolverTask. run calls the callable only if a
 * completer has been placed in the completer reference, then reports the value or exception to it.
 * Cancel, get and the done queries all forward to the future.
 */
package app.concurrent;

import android.os.Handler;
import app.core2.FutureUtils;
import app.payments.ResolverTask;
import O1.i_2;
import O1.l_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledFutureTask implements RunnableScheduledFuture {
    /**
     * Starts empty. Because run takes the completer with getAndSet(null), each stored completer is
     * used at most once, even if run is called twice or concurrently.
     */
    public final AtomicReference completer;
    public final l_2 future;
    public final long startTime;
    public final Callable task;

    public ScheduledFutureTask(Handler handler, long j, Callable callable) {
        AtomicReference atomicReference = new AtomicReference(null);
        this.completer = atomicReference;
        this.startTime = j;
        this.task = callable;
        this.future = FutureUtils.create(new ResolverTask(10, this, handler, callable, false));
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean z) {
        return this.future.cancel(z);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Orders by remaining delay in milliseconds, so the earlier start time sorts first.
        Delayed delayed = (Delayed) obj;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        return Long.compare(getDelay(timeUnit), delayed.getDelay(timeUnit));
    }

    @Override // java.util.concurrent.Future
    public final Object get() {
        return this.future.x.get();
    }

    @Override // java.util.concurrent.Delayed
    public final long getDelay(TimeUnit timeUnit) {
        // startTime is in wall-clock milliseconds, so the result turns negative once that time has
        // passed. For example, 1500 ms remaining converted to seconds gives 1, because convert
        // truncates.
        return timeUnit.convert(this.startTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.future.x.isDone();
    }

    @Override // java.util.concurrent.RunnableScheduledFuture
    public final boolean isPeriodic() {
        return false;
    }

    @Override // java.lang.Runnable
    public final void run() {
        i_2 futureCompleter = (i_2) this.completer.getAndSet(null);
        if (futureCompleter != null) {
            try {
                // Any Exception from the callable fails the completer instead of escaping run, but
                // an Error still propagates.
                futureCompleter.a(this.task.call());
            } catch (Exception e) {
                futureCompleter.b(e);
            }
        }
    }

    @Override // java.util.concurrent.Future
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.future.x.get(j, timeUnit);
    }
}
