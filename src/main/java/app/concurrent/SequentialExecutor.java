/*
 * Funnels runnables through one drainer task so they run one after another on the delegate
 * executor. tasks serves as both the shared queue and the lock. state records whether a new
 * drainer submission is needed.
 */
package app.concurrent;

import app.exec.ExecutionWrapper;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SequentialExecutor implements Executor {
    public final Executor delegate;
    public final SequentialDrainTask drainer;
    public long runCount;
    public int state;
    public final ArrayDeque tasks;

    public SequentialExecutor(Executor executor) {
        ArrayDeque arrayDeque = new ArrayDeque();
        this.tasks = arrayDeque;
        this.drainer = new SequentialDrainTask(1, this);
        this.state = 1;
        this.runCount = 0L;
        executor.getClass();
        this.delegate = executor;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        runnable.getClass();
        long j;
        ExecutionWrapper executionWrapper;
        synchronized (this.tasks) {
            int i = this.state;
            // In states 3 and 4 the raw runnable is only queued, and no drainer is submitted.
            if (i == 4 || i == 3) {
                this.tasks.add(runnable);
                return;
            }
            // runCount is captured under the lock so the later check can tell whether it changed
            // in the meantime.
            j = this.runCount;
            executionWrapper = new ExecutionWrapper(runnable, 1);
            this.tasks.add(executionWrapper);
            this.state = 2;
        }
        try {
            this.delegate.execute(this.drainer);
        } catch (RuntimeException | Error th) {
            synchronized (this.tasks) {
                int i2 = this.state;
                boolean removed = (i2 == 1 || i2 == 2) && this.tasks.removeLastOccurrence(executionWrapper);
                if (!(th instanceof RejectedExecutionException) || removed) {
                    throw th;
                }
                return;
            }
        }
        // Moves state from 2 to 3 only if runCount is unchanged since submission, so a state set
        // in the meantime is not overwritten.
        if (this.state == 2) {
            synchronized (this.tasks) {
                if (this.runCount == j && this.state == 2) {
                    this.state = 3;
                }
            }
            return;
        }
    }
}
