/*
 * Static helpers for ListenableFuture: chaining a transform onto a future, reading a finished
 * future's value without being interrupted, and wrapping values or pending futures. They also
 * forward a future's outcome to a Completer through a kind-0 DispatchRunnable.
 */
package app.tasks;

import app.ui3.PhoneUtilsKt;

import app.notification.stripe.PayloadHolder;

import app.completer.CompletableResult;
import app.completer.Completer;

import app.concurrent.CallbackExecutor;
import app.concurrent.SequentialDrainTask;

import app.core2.Checks;
import app.core2.FutureBridge;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class FutureUtils {
    public static ChainedFuture listenTo(ListenableFuture listenableFuture, AsyncTransform transform, Executor executor) {
        // The chained future is added as a listener on the input, so it runs on the executor once
        // the input completes.
        ChainedFuture chainedFuture = new ChainedFuture(transform, listenableFuture);
        listenableFuture.addListener(chainedFuture, executor);
        return chainedFuture;
    }

    public static Object getDone(ListenableFuture future) throws ExecutionException {
        boolean isDone = future.isDone();
        // Rejects an unfinished future, so the get that follows does not wait.
        Checks.checkState("Future was expected to be done, " + future, isDone);
        return getUninterruptibly(future);
    }

    /**
     * Retries get after each InterruptedException. The interrupt flag is re-set before the value
     * is returned or an exception is thrown, so the caller still sees the interrupt.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            try {
                Object obj = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return obj;
            } catch (InterruptedException unused) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    public static MapOverlayKt immediateValue(Object obj) {
        if (obj == null) {
            // Null maps to one shared constant instead of a new instance.
            return MapOverlayKt.NULL_VALUE;
        }
        return new MapOverlayKt(0, obj);
    }

    public static ListenableFuture wrapIfPending(ListenableFuture listenableFuture) {
        listenableFuture.getClass();
        // A finished future is returned as is; a pending one is wrapped through FutureBridge.
        if (listenableFuture.isDone()) {
            return listenableFuture;
        }
        return FutureBridge.create(new ActionLambda(listenableFuture, 0));
    }

    public static void addCallback(ListenableFuture listenableFuture, Completer completer) {
        addCallbackOn(true, listenableFuture, completer, PhoneUtilsKt.getDefaultPrimaryInstance());
    }

    public static void addCallbackOn(boolean attachToCompleter, ListenableFuture listenableFuture, Completer completer, CallbackExecutor executor) {
        // Each getClass call makes a null argument fail here with NullPointerException.
        listenableFuture.getClass();
        completer.getClass();
        executor.getClass();
        PayloadHolder payloadHolder = new PayloadHolder(14, completer);
        listenableFuture.addListener(new DispatchRunnable(0, listenableFuture, payloadHolder), executor);
        // With attachToCompleter, a task built from the source future is also added as a listener
        // to the completer's future, if it has one.
        if (attachToCompleter) {
            SequentialDrainTask sequentialDrainTask = new SequentialDrainTask(2, listenableFuture);
            CallbackExecutor defaultPrimaryInstance = PhoneUtilsKt.getDefaultPrimaryInstance();
            CompletableResult completerFuture = completer.future;
            if (completerFuture != null) {
                completerFuture.addListener(sequentialDrainTask, defaultPrimaryInstance);
            }
        }
    }
}
