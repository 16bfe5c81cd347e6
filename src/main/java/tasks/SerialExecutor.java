/*
 * Chains submitted work so that each task is continued from the previous tail on the wrapped
 * executor, and execute hands commands straight to the executor outside that chain. enqueue takes
 * a Runnable and enqueueCall a PendingCall.
 */
package tasks;

import app.core2.TaskUtils;

import calls.PendingCall;

import com.google.android.gms.tasks.Task;
import com.mapbox.maps.g_2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Provides a serial execution queue: each task starts after the previous one completes.
 */
public final class SerialExecutor implements Executor {
    public final ExecutorService executor;
    public final Object lock = new Object();
    /**
     * Starts as an already completed task, so the first enqueued item is chained onto a finished
     * predecessor.
     */
    public Task tail = TaskUtils.forResult(null);

    public SerialExecutor(ExecutorService executorService) {
        this.executor = executorService;
    }

    public final Task enqueue(final Runnable r) {
        Task task;
        // Reading and replacing tail under one lock stops two concurrent callers from both
        // chaining onto the same tail and breaking the order.
        synchronized (lock) {
            task = tail.continueWithTask(executor, new g_2(27, r));
            tail = task;
        }
        return task;
    }

    public final Task enqueueCall(final PendingCall call) {
        Task task;
        synchronized (lock) {
            task = tail.continueWithTask(executor, new g_2(26, call));
            tail = task;
        }
        return task;
    }

    /**
     * Bypasses the tail chain, so this command does not wait for enqueued tasks.
     */
    @Override
    public final void execute(Runnable command) {
        executor.execute(command);
    }
}
