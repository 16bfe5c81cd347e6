/*
 * Base detector holding a shared ModelResource. Construction raises the resource's reference count
 * and starts an asynchronous load, whose failures ModelPreloadCallback logs. close shuts the task
 * queue and hands a DispatchRunnable to the resource's runner on the background executor.
 */
package mlkit.vision;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.tasks.DispatchRunnable;
import common.Preconditions;
import logging.TaggedLogger;
import mlkit.model.ModelResource;
import queue.SequentialQueue;
import tasks.TaskCompletionSource;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base for vision detectors that share a model resource; it is closed once, also on lifecycle destroy.
 */
public abstract class MobileVisionBase implements Closeable, LifecycleObserver {

  /**
   * Logger shared with ModelPreloadCallback and NoOpCallable.
   */
  public static final TaggedLogger TAG = new TaggedLogger("MobileVisionBase", "");



    public final SequentialQueue taskQueue;
    public final Executor executor;
    public final ModelResource modelResource;
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public MobileVisionBase(ModelResource modelResource, Executor backgroundExecutor) {
        this.modelResource = modelResource;
        this.taskQueue = new SequentialQueue(14);
        this.executor = backgroundExecutor;

        // The count is raised before load so that the positive-count check in close holds for this
        // detector.
        modelResource.refCount.incrementAndGet();
        // Only failures are observed; a successful load result is discarded.
        modelResource
                .load(backgroundExecutor, NoOpCallable.INSTANCE, (SequentialQueue) this.taskQueue.handle)
            .addOnFailureListener(ModelPreloadCallback.INSTANCE);
    }


    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public synchronized void close() {
        // getAndSet makes any later call, such as ON_DESTROY after an explicit close, return at
        // once.
        if (this.closed.getAndSet(true)) {
            return;
        }
        this.taskQueue.shutdown();
        ModelResource resource = this.modelResource;
        Executor executor = this.executor;
        Preconditions.checkState(resource.refCount.get() > 0);
        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        // The TaskCompletionSource is not kept, so close returns without waiting for this work.
        resource.runner.execute(new DispatchRunnable(12, resource, taskCompletionSource), executor);
    }
}
