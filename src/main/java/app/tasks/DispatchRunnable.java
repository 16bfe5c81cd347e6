/*
 * Bundles many small callback jobs into one Runnable: the kind field picks the job in run, which
 * acts on target using payload as its argument. The kinds cover delivering and chaining future
 * results, socket acks and packet sends, polling and websocket transport events, reference-queue
 * cleanup, model release, reflective activity stopping, measurement service calls and task
 * continuations. Kind 24 acts as the worker of a SerialExecutor: drainQueue takes runnables from
 * the executor's queue under its lock and runs them one at a time. While a runnable runs, payload
 * holds it so toString can report it. Callers must pass the target and payload types each kind
 * casts to, or run fails with ClassCastException.
 */
package app.tasks;

import app.core.Continuation;
import app.core.TaskDispatcher;

import app.events.EventEmitter;

import app.socket.AckSender;
import app.socket.LogEventTask;
import app.socket.ManagedEngineSocket;
import app.socket.MeasurementCallTask;
import app.socket.SocketClient;

import app.engine.EngineSocket;
import app.engine.PacketTransport;

import app.ui.screens.ImportStep;
import app.ui.screens.ModelCache;

import app.ui3.EventLogger;
import app.ui3.EventName;
import app.ui3.ModelType;
import app.ui3.OptionsRecord;

import app.core2.ConfirmButtons;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.v0_2;

import app.jobs.JobHolder;

import app.measurement.AppInfo;
import app.measurement.EventInterceptor;
import app.measurement.EventManager;
import app.measurement.JobServiceHandler;
import app.measurement.MeasurementFlags;
import app.measurement.MeasurementHost;
import app.measurement.MeasurementLog;
import app.measurement.MeasurementService;
import app.measurement.ReferrerConnection;
import app.measurement.ScreenInfo;
import app.measurement.ServiceClient;
import app.measurement.ServiceConnectionHandler;
import app.measurement.WorkerScheduler;

import com.google.android.gms.internal.measurement.B_2;
import com.google.android.gms.internal.measurement.L;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.measurement.z_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;

import io.sentry.S1_2;
import io.sentry.android.core.N_2;
import io.sentry.android.core.NetworkBreadcrumbsIntegration;
import io.sentry.m2_2;

import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;

import app.concurrent.CallbackExecutor;
import app.concurrent.SequentialDrainTask;

import app.engineio.Packet;
import app.engineio.PacketCodec;

import app.parser.SocketPacket;

import app.encoding.Utf8EncodingException;

import app.transports.PauseCountdown;
import app.transports.PollingTransport;
import app.transports.SocketTransport;
import app.transports.WebSocketCallbacks;
import app.transports.XhrCallbacks;
import app.transports.XhrPollingTransport;

import app.errors.EngineException;

import app.deferred.DeferredTask;

import app.refs.BackgroundExecutor;
import app.refs.TrackedReference;

import app.barcode.ModelResource;
import app.barcode.OptionsConverter;

import app.taskflow.CompletionSource;
import app.taskflow.ContinuationListener;
import app.taskflow.ListenerExecutors;
import app.taskflow.PreloadFailureListener;
import app.taskflow.SuccessTaskContinuation;
import app.taskflow.TaskExecutionException;
import app.taskflow.TaskListenerHolder;

import app.serial.SerialExecutor;

import app.builders.KeyedTarget;

import app.checks.Preconditions;

import app.records.RecordBuilder;

import app.logevents.LogEventFactory;

import app.recreate.ActivityRestarter;
import app.recreate.RecreationCallbacks;

import app.callbacks.ValueConsumer;

import app.completer.Completer;

import app.binder.BinderProxy;

import app.network.NetworkCallbacks;

public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the branch of run; toString also reads it for kinds 0 and 24.
     */
    public final int kind;
    /**
     * Not final because drainQueue stores the runnable currently executing here and sets it back
     * to null after each one.
     */
    public Object payload;
    /**
     * The object the job acts on, cast to a different type for each kind.
     */
    public final Object target;

    /**
     * Takes kind, payload and target in that order; the other constructors reorder these or fix
     * the kind.
     */
    public DispatchRunnable(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * If an Error escapes drainQueue, this sets the executor back to state 1 (IDLE in toString)
     * under the queue lock and rethrows. Without this the state would stay at 4, and every later
     * drainQueue call would see 4 on entry and exit without running anything.
     */
    private final void resetOnError() {
        try {
            drainQueue();
        } catch (Error e) {
            synchronized (((SerialExecutor) this.target).queue) {
                ((SerialExecutor) this.target).workerState = 1;
            }
            throw e;
        }
    }

    /**
     * Reports the failed task in payload to the holder's PreloadFailureListener while holding the
     * lock of the holder's delegate. checkNotNull requires the task to carry an exception, so call
     * this only for a failed task. If no listener is set, nothing happens.
     */
    private final void failTask() {
        synchronized (((TaskListenerHolder) this.target).delegate) {
            PreloadFailureListener preloadFailureListener = (PreloadFailureListener) ((TaskListenerHolder) this.target).listener;
            if (preloadFailureListener != null) {
                Exception exception = ((Task) this.payload).getException();
                Preconditions.checkNotNull(exception);
                preloadFailureListener.fail(exception);
            }
        }
    }

    /**
     * Drains the SerialExecutor's queue on the current thread. On the first pass, under the queue
     * lock, it exits at once if the state is already 4; otherwise it counts a new run and claims
     * state 4. Each pass polls one runnable under the lock but runs it outside the lock. An empty
     * poll sets the state back to 1 while the lock is still held and ends the loop.
     */
    public void drainQueue() {
        // Records whether any interrupt was seen, so it can be restored on the thread when
        // draining stops, whether normally or by exception.
        boolean interrupted = false;
        // Makes the state check and claim happen only on the first pass of a drain.
        boolean started = false;
        try {
            while (true) {
                ArrayDeque arrayDeque = ((SerialExecutor) this.target).queue;
                synchronized (arrayDeque) {
                    if (!started) {
                        SerialExecutor serialExecutor = (SerialExecutor) this.target;
                        if (serialExecutor.workerState == 4) {
                            // The queue is already being drained.
                            break;
                        }
                        // Counts drain sessions, not runnables: one increment however many
                        // runnables this session runs.
                        serialExecutor.workerRunCount++;
                        serialExecutor.workerState = 4;
                        started = true;
                    }
                    // Kept in payload so toString reports it as the running runnable.
                    Runnable runnable = (Runnable) ((SerialExecutor) this.target).queue.poll();
                    this.payload = runnable;
                    if (runnable == null) {
                        ((SerialExecutor) this.target).workerState = 1;
                        break;
                    }
                }
                // Clears the thread's interrupt flag before each runnable, so an interrupt does
                // not carry into the next one. Interrupts are ORed together here and re-applied at
                // the end.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    // A RuntimeException from one runnable is logged, and the loop goes on with
                    // the next runnable; Errors propagate out to resetOnError.
                    SerialExecutor.LOGGER.log(Level.SEVERE, "Exception while executing runnable " + ((Runnable) this.payload), (Throwable) e);
                } finally {
                    this.payload = null;
                }
            }
        } catch (Throwable th) {
            // Restores the interrupt before rethrowing, so the caller still sees it.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            throw th;
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        Throwable th;
        Object result;
        Task task;
        Exception exc = null;
        boolean allowed = true;
        int i = 0;
        switch (this.kind) {
            // Delivers a finished future's outcome to the callback. getDone requires the future to
            // be done. An ExecutionException is unwrapped to its cause, or passed whole when it
            // has none. A RuntimeException or Error raised while getting the value is reported
            // through onFailure too.
            case 0:
                ResultCallback callback = (ResultCallback) this.target;
                try {
                    result = FutureUtils.getDone((ListenableFuture) this.payload);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        callback.onFailure(e);
                        return;
                    }
                    callback.onFailure(cause);
                    return;
                } catch (RuntimeException e2) {
                    th = e2;
                    callback.onFailure(th);
                    return;
                } catch (Error e3) {
                    th = e3;
                    callback.onFailure(th);
                    return;
                }
                // Called outside the try, so an exception thrown by onSuccess propagates instead
                // of being reported through onFailure.
                callback.onSuccess(result);
                return;
            // Resumes the continuation on the dispatcher given as payload.
            case 1:
                Continuation continuation = (Continuation) this.target;
                continuation.resumeOn((TaskDispatcher) this.payload);
                return;
            case 2:
                // Forwards the input future's value to the chained future's completer, if one is
                // set. Cancelling the input cancels the chained future without interrupting it,
                // and an ExecutionException passes its cause to the completer. The finally block
                // clears inputFuture on every path, returns and exceptions alike.
                try {
                    CompleterFuture chained = (ChainedFuture) this.target;
                    Object uninterruptibly = FutureUtils.getUninterruptibly((ListenableFuture) this.payload);
                    Completer completer = chained.completer;
                    if (completer != null) {
                        completer.set(uninterruptibly);
                    }
                    return;
                } catch (CancellationException e4) {
                    ((ChainedFuture) this.target).cancel(false);
                    return;
                } catch (ExecutionException e5) {
                    CompleterFuture chained2 = (ChainedFuture) this.target;
                    Throwable cause2 = e5.getCause();
                    Completer completer2 = chained2.completer;
                    if (completer2 != null) {
                        completer2.setException(cause2);
                        return;
                    }
                    return;
                } finally {
                    ((ChainedFuture) this.target).inputFuture = null;
                }
            // Sends an acknowledgement at most once: the shared one-element sent flag is checked
            // and set first, so later calls for the same ack do nothing. The arguments are copied
            // into a JSON array and sent as a packet of type 3 that carries the sender's ack id.
            case 3:
                AckSender ackSender = (AckSender) this.target;
                boolean[] sent = ackSender.sent;
                if (!sent[0]) {
                    sent[0] = true;
                    Logger logger = SocketClient.logger;
                    boolean isLoggable = logger.isLoggable(java.util.logging.Level.FINE);
                    Object[] args = (Object[]) this.payload;
                    if (isLoggable) {
                        // An empty argument array is logged as null rather than as an empty array.
                        logger.fine(String.format("sending ack %s", args.length != 0 ? args : null));
                    }
                    JSONArray jSONArray = new JSONArray();
                    int length = args.length;
                    while (i < length) {
                        jSONArray.put(args[i]);
                        i++;
                    }
                    SocketPacket ackPacket = new SocketPacket(3, jSONArray);
                    ackPacket.id = ackSender.ackId;
                    ackSender.socket.sendPacket(ackPacket);
                    return;
                }
                return;
            // Wraps the byte payload in a "message" packet and sends it with no callback.
            case 4:
                EngineSocket engineSocket = (ManagedEngineSocket) this.target;
                // getClass makes a null socket fail here with NullPointerException.
                engineSocket.getClass();
                engineSocket.sendPacket(new Packet("message", (byte[]) this.payload), null);
                return;
            // Writes a batch of packets, but throws "Transport not open" for any readyState other
            // than 2. An encoding failure is rethrown as an unchecked RuntimeException.
            case 5:
                PacketTransport transport = (PacketTransport) this.target;
                if (transport.readyState != 2) {
                    throw new RuntimeException("Transport not open");
                }
                try {
                    if (false) {
                        throw (Utf8EncodingException) null;
                    }
                    transport.write((Packet[]) this.payload);
                    return;
                } catch (Utf8EncodingException e6) {
                    throw new RuntimeException(e6);
                }
            // Pauses a polling transport: it sets readyState to 4 and builds the pause task. If a
            // poll or a write is in progress, it waits instead: a one-shot listener is added for
            // pollComplete, for drain, or for both. Each listener adds one to the shared pending
            // counter, which therefore reads 2 when both are awaited, and each gets pauseTask
            // through its PauseCountdown.
            case 6:
                PollingTransport pollingTransport = (PollingTransport) this.target;
                pollingTransport.readyState = 4;
                DeferredTask pauseTask = new DeferredTask(this, false, pollingTransport, 5);
                boolean isPolling = pollingTransport.polling;
                if (isPolling || !pollingTransport.writable) {
                    int[] pending = {0};
                    if (isPolling) {
                        PollingTransport.logger.fine("we are currently polling - waiting to pause");
                        pending[0] = pending[0] + 1;
                        pollingTransport.once("pollComplete", new PauseCountdown(pending, pauseTask, 0));
                    }
                    if (!pollingTransport.writable) {
                        PollingTransport.logger.fine("we are currently writing - waiting to pause");
                        pending[0] = pending[0] + 1;
                        pollingTransport.once("drain", new PauseCountdown(pending, pauseTask, 1));
                        return;
                    }
                    return;
                }
                // Neither polling nor writing, so the pause runs at once.
                pauseTask.run();
                return;
            // Reports a failed XHR post as an "error" event on the owner. The first argument
            // becomes the cause only if it is an Exception; otherwise the cause is null.
            case 7:
                Object[] postArgs = (Object[]) this.payload;
                if (postArgs.length > 0 && (postArgs[0] instanceof Exception)) {
                    exc = (Exception) postArgs[0];
                }
                EventEmitter postOwner = ((XhrCallbacks) this.target).owner;
                Logger postLogger = XhrPollingTransport.logger;
                postOwner.getClass();
                postOwner.dispatch("error", new EngineException("xhr post error", exc));
                return;
            // Same as kind 7 for a failed poll request, with the message "xhr poll error".
            case 8:
                Object[] pollArgs = (Object[]) this.payload;
                if (pollArgs.length > 0 && (pollArgs[0] instanceof Exception)) {
                    exc = (Exception) pollArgs[0];
                }
                EventEmitter pollOwner = ((XhrCallbacks) this.target).owner;
                Logger pollLogger = XhrPollingTransport.logger;
                pollOwner.dispatch("error", new EngineException("xhr poll error", exc));
                return;
            // Decodes a text frame received on the websocket into a packet and emits it as a
            // "packet" event.
            case 9:
                EventEmitter packetOwner = ((WebSocketCallbacks) this.target).owner;
                Logger packetLogger = SocketTransport.logger;
                packetOwner.getClass();
                packetOwner.dispatch("packet", PacketCodec.decode((String) this.payload, false));
                return;
            // Wraps the websocket's exception as the cause of an "error" event.
            case 10:
                EventEmitter errorOwner = ((WebSocketCallbacks) this.target).owner;
                Exception socketError = (Exception) this.payload;
                Logger errorLogger = SocketTransport.logger;
                errorOwner.getClass();
                errorOwner.dispatch("error", new EngineException("websocket error", socketError));
                return;
            // Blocks on the reference queue until the set in target is empty. Each dequeued
            // reference that is still in its registry is removed from it and cleared; one already
            // removed is skipped. Interrupts are caught and the loop goes on, so only an empty set
            // ends it.
            case 11:
                ReferenceQueue referenceQueue = (ReferenceQueue) this.payload;
                while (!((Set) this.target).isEmpty()) {
                    try {
                        TrackedReference reference = (TrackedReference) referenceQueue.remove();
                        if (reference.registry.remove(reference)) {
                            reference.clear();
                            // getClass makes a null referent fail with NullPointerException.
                            reference.referent.getClass();
                        }
                    } catch (InterruptedException unused) {
                    }
                }
                return;
            // Drops one reference to the model resource; checkArgument rejects a count below zero.
            // Only when the count reaches zero does the full release run: under the resource's
            // lock the detector is released and a close event is logged on the background
            // executor, then the loaded flag is cleared. Example: a count of 2 becomes 1 and only
            // the steps after that block run; a count of 1 becomes 0 and everything runs.
            case 12:
                ModelResource modelResource = (ModelResource) this.payload;
                int decrementAndGet = modelResource.refCount.decrementAndGet();
                Preconditions.checkArgument(decrementAndGet >= 0);
                if (decrementAndGet == 0) {
                    synchronized (modelResource) {
                        modelResource.detector.release();
                        ModelResource.released = true;
                        KeyedTarget keyedTarget = new KeyedTarget();
                        // The logged model type follows the resource's thick flag.
                        keyedTarget.modelType = modelResource.thick ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
                        EventLogger eventLogger = modelResource.eventLogger;
                        RecordBuilder recordBuilder = new RecordBuilder(12, false);
                        recordBuilder.options = OptionsConverter.toRecord(modelResource.options);
                        keyedTarget.options = new OptionsRecord(recordBuilder);
                        // i is still 0 here, since only kind 3 changes it.
                        LogEventFactory logEventFactory = new LogEventFactory(keyedTarget, i);
                        EventName eventName = EventName.ON_DEVICE_BARCODE_CLOSE;
                        String logKey = eventLogger.getLogKey();
                        BackgroundExecutor.INSTANCE.execute(new LogEventTask(eventLogger, logEventFactory, eventName, logKey));
                    }
                    modelResource.loaded.set(false);
                }
                // The two caches are cleared and the completion source gets a null result on every
                // call, whether or not the count reached zero.
                ModelCache.entries.clear();
                ImportStep.entries.clear();
                ((CompletionSource) this.target).setResult(null);
                return;
            case 13:
                // Stores target as the recreating token on the callbacks in payload.
                RecreationCallbacks recreationCallbacks = (RecreationCallbacks) this.payload;
                recreationCallbacks.recreatingToken = this.target;
                return;
            case 14:
                // Calls the activity thread's stop method by reflection with the token and false.
                // It uses the variant that takes a reason string when that method was found, and
                // otherwise the variant without one.
                try {
                    Method method = ActivityRestarter.stopWithReason;
                    Object activityThread = this.payload;
                    Object token = this.target;
                    if (method != null) {
                        method.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                        return;
                    } else {
                        ActivityRestarter.stopWithoutReason.invoke(activityThread, token, Boolean.FALSE);
                        return;
                    }
                } catch (RuntimeException e7) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; subclasses and other messages are ignored.
                    if (e7.getClass() == RuntimeException.class && e7.getMessage() != null && e7.getMessage().startsWith("Unable to stop")) {
                        throw e7;
                    }
                    return;
                } catch (Throwable th2) {
                    // Any other failure, including reflection errors, is logged and not rethrown.
                    N_2.c("ActivityRecreator", "Exception while invoking performStopActivity", th2);
                    return;
                }
            case 15:
                ((androidx.lifecycle.u_2) this.payload).a((v0_2) this.target);
                return;
            case 16:
                // Asks the binder in payload for the install referrer of this package, on the
                // measurement worker thread. The package name goes into a Bundle, and the call is
                // made as transaction 1. A null response Bundle, or any exception during the call,
                // is logged as an error.
                ReferrerConnection referrerConnection = (ReferrerConnection) this.target;
                MeasurementHost referrerHost = referrerConnection.reader.host;
                WorkerScheduler scheduler = referrerHost.scheduler;
                MeasurementHost.requireStarted(scheduler);
                scheduler.checkOnWorkerThread();
                Bundle bundle = new Bundle();
                bundle.putString("package_name", referrerConnection.packageName);
                B_2 referrerBinder = (B_2) this.payload;
                try {
                    BinderProxy binderProxy = (z_2) referrerBinder;
                    Parcel request = binderProxy.obtainData();
                    y_2.c(request, bundle);
                    Parcel reply = binderProxy.transact(request, 1);
                    Bundle response = (Bundle) y_2.a(reply, Bundle.CREATOR);
                    // The reply parcel is recycled once the response Bundle has been read from it.
                    reply.recycle();
                    if (response == null) {
                        MeasurementLog nullLog = referrerHost.logger;
                        MeasurementHost.requireStarted(nullLog);
                        nullLog.errors.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e8) {
                    MeasurementLog failureLog = referrerHost.logger;
                    MeasurementHost.requireStarted(failureLog);
                    String message = e8.getMessage();
                    failureLog.errors.logWith("Exception occurred while retrieving the Install Referrer", message);
                }
                WorkerScheduler scheduler2 = referrerHost.scheduler;
                MeasurementHost.requireStarted(scheduler2);
                scheduler2.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            case 17:
                // Fetches the service client from the dynamite service, checks that it is on the
                // worker thread and ready, and builds the app info. It then queues a service call
                // that carries the app info and the payload.
                ServiceClient serviceClient = ((AppMeasurementDynamiteService) this.target).b.serviceClient();
                serviceClient.checkOnWorkerThread();
                serviceClient.checkReady();
                AppInfo appInfo = serviceClient.buildAppInfo(false);
                serviceClient.runOnService(new MeasurementCallTask(serviceClient, appInfo, (L) this.payload, 9));
                return;
            case 18:
                ((EventManager) this.target).applyEnabledFlag((Boolean) this.payload, true);
                return;
            case 19:
                // Installs the event interceptor from payload on the worker thread. Setting the
                // same interceptor again, or setting one when none is set, passes. Replacing a set
                // interceptor with a different one, null included, fails the state check. Example:
                // with interceptor A installed, passing A is fine, but passing B or null throws.
                EventManager eventManager = ((AppMeasurementDynamiteService) this.target).b.eventManager;
                MeasurementHost.requireCreated(eventManager);
                EventInterceptor interceptor = (EventInterceptor) this.payload;
                eventManager.checkOnWorkerThread();
                eventManager.checkReady();
                EventInterceptor currentInterceptor = eventManager.eventInterceptor;
                if (interceptor != currentInterceptor) {
                    if (currentInterceptor != null) {
                        allowed = false;
                    }
                    Preconditions.checkState("EventInterceptor already set.", allowed);
                }
                eventManager.eventInterceptor = interceptor;
                return;
            case 20:
                // Sends the current screen to the measurement service. With no connected service
                // it only logs an error. A null ScreenInfo sends id 0 with a null name and class.
                // A RemoteException is logged, and onServiceCallComplete is then skipped.
                ServiceClient screenClient = (ServiceClient) this.target;
                MeasurementService service = screenClient.service;
                if (service == null) {
                    MeasurementHost screenHost = (MeasurementHost) screenClient.host;
                    MeasurementLog screenLog = screenHost.logger;
                    MeasurementHost.requireStarted(screenLog);
                    screenLog.errors.log("Failed to send current screen to service");
                } else {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ScreenInfo screenInfo = (ScreenInfo) this.payload;
                        if (screenInfo == null) {
                            service.setCurrentScreen(0L, null, null, ((MeasurementHost) screenClient.host).context.getPackageName());
                        } else {
                            service.setCurrentScreen(screenInfo.screenId, screenInfo.screenName, screenInfo.screenClass, ((MeasurementHost) screenClient.host).context.getPackageName());
                        }
                        screenClient.onServiceCallComplete();
                    } catch (RemoteException e9) {
                        MeasurementLog serviceLog = ((MeasurementHost) screenClient.host).logger;
                        MeasurementHost.requireStarted(serviceLog);
                        serviceLog.errors.logWith("Failed to send current screen to the service", e9);
                    }
                }
                return;
            case 21:
                // Hands the disconnected component's name to the client's disconnect handling.
                ServiceClient.handleDisconnect(((ServiceConnectionHandler) this.target).client, (ComponentName) this.payload);
                return;
            case 22:
                // The service reference is cleared first. If the reconnect flag is enabled and the
                // payload's x value equals 7777, a retry task is scheduled after the configured
                // delay in milliseconds; otherwise retryConnection runs at once.
                ServiceConnectionHandler connectionHandler = (ServiceConnectionHandler) this.target;
                ServiceClient connectionClient = connectionHandler.client;
                connectionClient.service = null;
                if (((MeasurementHost) connectionClient.host).config.isEnabled(null, MeasurementFlags.RECONNECT_ENABLED) && ((com.google.android.gms.common.b_2) this.payload).x == 7777) {
                    ServiceClient retryClient = connectionHandler.client;
                    // The single-thread scheduled executor is created on first use and reused for
                    // later retries.
                    if (retryClient.reconnectExecutor == null) {
                        retryClient.reconnectExecutor = Executors.newScheduledThreadPool(1);
                    }
                    retryClient.reconnectExecutor.schedule(new SequentialDrainTask(24, this), ((Long) MeasurementFlags.RECONNECT_DELAY.get(null)).longValue(), TimeUnit.MILLISECONDS);
                    return;
                }
                connectionHandler.client.retryConnection();
                return;
            case 23:
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                // Finishes the job given in target through the service held by payload.
                JobServiceHandler jobHandler = (JobServiceHandler) (Service) ((JobHolder) this.payload).service;
                jobHandler.finishJob((JobParameters) this.target);
                return;
            case 24:
                // Worker body for a SerialExecutor, set up by the one-argument constructor.
                resetOnError();
                return;
            case 25:
                ((ValueConsumer) this.payload).accept(this.target);
                return;
            case 26:
                // Runs a continuation that returns a task, then forwards that task's outcome. A
                // TaskExecutionException is unwrapped when its cause is an Exception, and any
                // other exception fails the completion. A null task fails with
                // NullPointerException; otherwise the listener subscribes to success, failure and
                // cancellation on the direct executor.
                ContinuationListener continuationListener = (ContinuationListener) this.target;
                try {
                    task = (Task) continuationListener.continuation.apply((Task) this.payload);
                } catch (TaskExecutionException e10) {
                    if (e10.getCause() instanceof Exception) {
                        continuationListener.completion.setException((Exception) e10.getCause());
                        return;
                    } else {
                        continuationListener.completion.setException(e10);
                        return;
                    }
                } catch (Exception e11) {
                    continuationListener.completion.setException(e11);
                    return;
                }
                if (task == null) {
                    continuationListener.fail(new NullPointerException("Continuation returned null"));
                    return;
                } else {
                    CallbackExecutor directExecutor = ListenerExecutors.direct;
                    task.addOnSuccessListener(directExecutor, continuationListener);
                    task.addOnFailureListener(directExecutor, continuationListener);
                    task.addOnCanceledListener(directExecutor, continuationListener);
                    return;
                }
            case 27:
                // Reports payload's failed task to the holder's listener, as described at
                // failTask.
                failTask();
                return;
            case 28:
                // Like kind 26, but applies a success continuation to the finished task's result;
                // an exception from getResult or from apply lands in the catch blocks. A
                // CancellationException marks the holder canceled instead of failing it.
                TaskListenerHolder holder = (TaskListenerHolder) this.target;
                try {
                    task = ((SuccessTaskContinuation) holder.delegate).apply(((Task) this.payload).getResult());
                } catch (TaskExecutionException e12) {
                    if (e12.getCause() instanceof Exception) {
                        holder.fail((Exception) e12.getCause());
                        return;
                    } else {
                        holder.fail(e12);
                        return;
                    }
                } catch (CancellationException cancelled) {
                    holder.markCanceled();
                    return;
                } catch (Exception e13) {
                    holder.fail(e13);
                    return;
                }
                if (task == null) {
                    holder.fail(new NullPointerException("Continuation returned null"));
                    return;
                } else {
                    CallbackExecutor holderExecutor = ListenerExecutors.direct;
                    task.addOnSuccessListener(holderExecutor, holder);
                    task.addOnFailureListener(holderExecutor, holder);
                    task.addOnCanceledListener(holderExecutor, holder);
                    return;
                }
            default:
                // Any kind above 28 runs this branch, and only while H is unset. It builds the
                // callback object from the payload's date provider, registers it, and logs whether
                // the install succeeded. The token taken before the try is closed both on success
                // and on failure. If closing fails during a failure, that error is added as
                // suppressed to the original, which is rethrown.
                if (!((NetworkBreadcrumbsIntegration) this.target).H) {
                    io.sentry.q_2 lockToken = ((NetworkBreadcrumbsIntegration) this.target).z.a();
                    try {
                        ((NetworkBreadcrumbsIntegration) this.target).M = new io.sentry.android.core.Q_2(((NetworkBreadcrumbsIntegration) this.target).x, ((m2_2) this.payload).getDateProvider());
                        NetworkBreadcrumbsIntegration networkBreadcrumbsIntegration = (NetworkBreadcrumbsIntegration) this.target;
                        if (NetworkCallbacks.register(networkBreadcrumbsIntegration.w, networkBreadcrumbsIntegration.y, networkBreadcrumbsIntegration.x, networkBreadcrumbsIntegration.M)) {
                            ((NetworkBreadcrumbsIntegration) this.target).y.q(S1_2.DEBUG, "NetworkBreadcrumbsIntegration installed.");
                            ConfirmButtons.logMessage("NetworkBreadcrumbs");
                        } else {
                            ((NetworkBreadcrumbsIntegration) this.target).y.q(S1_2.DEBUG, "NetworkBreadcrumbsIntegration not installed.");
                        }
                    } catch (Throwable th3) {
                        try {
                            lockToken.close();
                        } catch (Throwable th4) {
                            th3.addSuppressed(th4);
                        }
                        throw th3;
                    }
                    lockToken.close();
                }
                return;
        }
    }

    /**
     * Kind 0 names the callback. Kind 24 shows the running runnable if payload holds one;
     * otherwise it shows the executor state: IDLE, QUEUING, QUEUED or RUNNING for 1 to 4, and
     * "null" for any other value.
     */
    public String toString() {
        switch (this.kind) {
            case 0:
                return DispatchRunnable.class.getSimpleName() + "," + ((ResultCallback) this.target);
            case 24:
                Runnable runnable = (Runnable) this.payload;
                if (runnable != null) {
                    return "SequentialExecutorWorker{running=" + runnable + "}";
                }
                StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
                int state = ((SerialExecutor) this.target).workerState;
                return sb.append(state != 1 ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE").append("}").toString();
            default:
                return super.toString();
        }
    }

    public DispatchRunnable(ReferrerConnection referrerConnection, B_2 referrerBinder, ReferrerConnection unusedConnection) {
        // Fixes kind 16, with the binder as payload and the connection as target.
        this.kind = 16;
        this.payload = referrerBinder;
        this.target = referrerConnection;
    }

    /**
     * Argument order differs from the three-argument constructor: target comes first and kind
     * last.
     */
    public DispatchRunnable(Object target, boolean unusedFlag, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Creates a SerialExecutor worker; payload starts null, so toString reports the state until a
     * runnable is taken.
     */
    public DispatchRunnable(SerialExecutor serialExecutor) {
        this.kind = 24;
        this.target = serialExecutor;
    }
}
