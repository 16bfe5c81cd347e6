/*
 * Forwards each runnable to an ExecutorService. The no-argument constructor sends it straight to a
 * private single thread, and the other constructor wraps it in an ExecutionWrapper before passing
 * it to the given service.
 */
package app.concurrent;

import app.exec.ExecutionWrapper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DelegatingExecutor implements Executor {
    public static volatile DelegatingExecutor instance;
    public final int mode;
    public final ExecutorService delegate;

    public DelegatingExecutor(ExecutorService executorService) {
        this.mode = 1;
        this.delegate = executorService;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Mode 0 passes the runnable through unchanged, while mode 1 wraps it in an
        // ExecutionWrapper with the argument 3 before handing it on.
        switch (this.mode) {
            case 0:
                this.delegate.execute(runnable);
                return;
            default:
                this.delegate.execute(new ExecutionWrapper(runnable, 3));
                return;
        }
    }

    public DelegatingExecutor() {
        this.mode = 0;
        // With one worker thread, tasks run in submission order, and NamedThreadFactory(0) gives
        // that thread maximum priority.
        this.delegate = Executors.newSingleThreadExecutor(new NamedThreadFactory(0));
    }
}
