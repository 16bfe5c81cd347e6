/*
 * Runs each runnable either on an owned pool of two threads or by queueing it on a task queue
 * reached through an O0_2. Which of the two is used is fixed by the constructor chosen.
 */
package app.concurrent;

import app.callbacks.ThreadFactoryImpl;
import c5.O0_2;
import c5.i0_2;
import c5.j0_2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder implements Executor {
    public static volatile ExecutorHolder instance;
    public final int mode;
    public final Object delegate;

    public ExecutorHolder(O0_2 taskSource) {
        this.mode = 1;
        this.delegate = taskSource;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        Object obj = this.delegate;
        switch (this.mode) {
            // Mode 0 hands the runnable to the two-thread pool, so at most two of these run at
            // once.
            case 0:
                ((ExecutorService) obj).execute(runnable);
                return;
            default:
                // Mode 1 reads the queue through x and Y on every call rather than caching it. It
                // passes the queue to j0_2.g, then enqueues the runnable with U.
                i0_2 taskQueue = ((j0_2) ((O0_2) obj).x).Y;
                j0_2.g(taskQueue);
                taskQueue.U(runnable);
                return;
        }
    }

    public ExecutorHolder() {
        this.mode = 0;
        this.delegate = Executors.newFixedThreadPool(2, new ThreadFactoryImpl(1));
    }
}
