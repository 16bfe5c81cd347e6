/*
 * combine attaches a single CompletionHandler to both tasks and returns the task of a
 * TaskCompletionSource that the handler holds. Both continuations run on the shared static
 * DirectExecutor.
 */
package tasks;

import app.map.CompletionHandler;

import com.google.android.gms.tasks.Task;

import executors.DirectExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

import queue.SequentialQueue;

import taskcore.TaskCompletionSource;
import taskcore.TaskFuture;

/**
 * Helper combining [Task]s.
 */
public abstract class TaskCombiner {
    public static final DirectExecutor executor = new DirectExecutor();

    public static TaskFuture combine(final Task t1, final Task t2) {
        SequentialQueue queue = new SequentialQueue(14);
        final TaskCompletionSource source = new TaskCompletionSource((SequentialQueue) queue.items);
        // The flag starts false and is shared by both continuations through the one handler, so
        // each task's completion sees what the other has recorded.
        AtomicBoolean called = new AtomicBoolean(false);
        CompletionHandler handler = new CompletionHandler(source, called, queue, 14);
        t1.continueWithTask(executor, handler);
        t2.continueWithTask(executor, handler);
        return source.task;
    }
}
