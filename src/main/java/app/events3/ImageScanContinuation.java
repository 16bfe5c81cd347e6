/*
 * Runs one barcode scan on a camera frame. invokeSuspend returns early unless the stored
 * SnackBarState is loading. Otherwise it emits withBusy(false) and turns the frame's Image into
 * FrameMetadata: JPEG is decoded and rotated into a Bitmap, and YUV is passed with its rotation.
 * It records an input-image event at most once every 30 seconds and submits the frame to a
 * BarcodeScanner. Results go to CheckInScanLambda through a SuccessCallback, and two
 * BarcodeTaskListener instances handle failure and completion.
 */
package app.events3;

import kotlinx.coroutines.CoroutineScope;

import app.callbacks.ImageProxy;
import app.callbacks.SuccessCallback;

import app.core2.Navigator;
import app.core2.NavigatorKey;
import app.core2.NavigatorRegistry;
import app.core2.EventType;
import app.core2.ImageFormat;
import app.core2.ImageInfo;
import app.core2.ImageSourceType;
import app.core2.RequestBuilder;

import app.ui3.HandlerFactory;
import app.ui3.ModuleHandle;
import app.ui3.ResultUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;

import tasks.MainExecutors;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import snackbar.SnackBarState;

import ui.widget.ImageEventBuilder;

import checks.Preconditions;
import checks.VersionRegistry;

import vision.FrameMetadata;

import scanner.BarcodeScanner;
import scanner.ModelResource;
import scanner.ModuleFlags;
import scanner.ScannerComponent;

import requests.Request;

import jobs.NavigatorTask;

import components.BackgroundExecutor;
import components.ComponentRegistry;

import models.ModelKey;

public final class ImageScanContinuation
        extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Camera frame to scan: source gives the Image and rotationInfo the rotation. The frame is
     * handed on to the callback and listeners, and the no-image branch closes it here.
     */
    public final ImageProxy imageProxy;
    public final EventsViewModel viewModel;
    /**
     * Passed on to CheckInScanLambda; the scan steps themselves do not read it.
     */
    public final Context context;

    public ImageScanContinuation(EventsViewModel eventsViewModel, ImageProxy imageProxy, Context context, Continuation $completion)
    { super(2,$completion);
        this.viewModel = eventsViewModel;
        this.imageProxy = imageProxy;
        this.context = context;
    }

    @Override
    public final Continuation create(Object o1, Continuation<?> continuation) {
        ImageScanContinuation create = new ImageScanContinuation(viewModel, imageProxy,context, continuation);
        return create;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the whole scan synchronously; every path of invokeSuspend returns Unit, never the
        // suspended marker.
        return ((ImageScanContinuation) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // A frame is processed only while the state is loading; on this early return the frame is
        // not closed here.
        if (!((SnackBarState) this.viewModel.store.getValue()).loading) {
            return Unit.INSTANCE;
        }
        EventsViewModel eventsViewModel = this.viewModel;
        // Emitted before any work. The listeners and the no-image branch emit withBusy(true) once
        // the frame is done.
        eventsViewModel.emit(SnackBarState.withBusy((SnackBarState) eventsViewModel.store.getValue(), false));
        // acquireImage may return null, which sends control to the else branch at the end.
        Image acquireImage = this.imageProxy.source.acquireImage();
        if (acquireImage != null) {
            int rotation = this.imageProxy.rotationInfo.getRotation();
            // Start of the timing window; the time elapsed until after the navigator lookup is
            // stored as the event's timestamp.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            FrameMetadata.validateRotation(rotation);
            // 256 and 35 are the JPEG and YUV_420_888 codes named in the message; any other format
            // fails here.
            Preconditions.check("Only JPEG and YUV_420_888 are supported now", acquireImage.getFormat() == 256 || acquireImage.getFormat() == 35);
            Image.Plane[] planes = acquireImage.getPlanes();
            int limit;
            FrameMetadata imageData;
            if (acquireImage.getFormat() == 256) {
                // For JPEG the data size is the byte count of the single compressed plane.
                limit = acquireImage.getPlanes()[0].getBuffer().limit();
                Preconditions.check("Only JPEG is supported now", acquireImage.getFormat() == 256);
                Image.Plane[] planes2 = acquireImage.getPlanes();
                if (planes2 == null || planes2.length != 1) {
                    throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                }
                // The plane's buffer is rewound and copied whole, so decoding starts at byte 0
                // even if the buffer was read before.
                ByteBuffer buffer = planes2[0].getBuffer();
                ((Buffer) buffer).rewind();
                int remaining = buffer.remaining();
                byte[] bArr = new byte[remaining];
                buffer.get(bArr);
                // BitmapFactory returns null for bytes it cannot decode, and getWidth would then
                // throw.
                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bArr, 0, remaining);
                int width = decodeByteArray.getWidth();
                int height = decodeByteArray.getHeight();
                // Rotation 0 copies the bitmap as it is; otherwise a matrix turns it by that many
                // degrees, and 90 or 270 swaps width and height, so 640x480 becomes 480x640.
                if (rotation == 0) {
                    decodeByteArray = Bitmap.createBitmap(decodeByteArray, 0, 0, width, height);
                } else {
                    Matrix matrix = new Matrix();
                    matrix.postRotate((float) rotation);
                    decodeByteArray = Bitmap.createBitmap(decodeByteArray, 0, 0, width, height, matrix, true);
                }
                imageData = new FrameMetadata(decodeByteArray);
            } else {
                // Each YUV plane is rewound so the frame wrapper reads it from the start; null
                // buffers are skipped.
                for (Image.Plane yuvPlanes : planes) {
                    if (yuvPlanes.getBuffer() != null) {
                        ((Buffer) yuvPlanes.getBuffer()).rewind();
                    }
                }
                imageData = new FrameMetadata(acquireImage, acquireImage.getWidth(), acquireImage.getHeight(), rotation);
                // Estimated YUV size: plane 0 holds full-resolution luma and the chroma adds half
                // as much again, so a 307200-byte plane 0 for 640x480 gives 460800.
                limit = (acquireImage.getPlanes()[0].getBuffer().limit() * 3) / 2;
            }
            // Read from the Image again, so the event records the raw frame size, not the rotated
            // bitmap's.
            int format = acquireImage.getFormat();
            int height2 = acquireImage.getHeight();
            int width2 = acquireImage.getWidth();
            Navigator navigator;
            // The navigator is fetched while holding the lock on the NavigatorRegistry class.
            synchronized (NavigatorRegistry.class) {
                byte b = (byte) (0 | 1 | 2);
                if (b != 3) {
                    StringBuilder sb = new StringBuilder();
                    if ((b & 1) == 0) {
                        sb.append(" enableFirelog");
                    }
                    if ((b & 2) == 0) {
                        sb.append(" firelogEventType");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
                }
                navigator = NavigatorRegistry.getNavigator(new NavigatorKey());
            }
            long elapsedRealtime2 = SystemClock.elapsedRealtime() - elapsedRealtime;
            EventType eventType = EventType.INPUT_IMAGE_CONSTRUCTION;
            long elapsedRealtime3 = SystemClock.elapsedRealtime();
            HashMap hashMap = navigator.lastEventTimes;
            // Throttle for each navigator: the event is logged when none is recorded or the last
            // was more than 30000 ms ago. With the last at 10000, 40001 logs and 40000 does not.
            if (hashMap.get(eventType) == null || elapsedRealtime3 - ((Long) hashMap.get(eventType)).longValue() > TimeUnit.SECONDS.toMillis(30)) {
                hashMap.put(eventType, Long.valueOf(elapsedRealtime3));
                ImageEventBuilder eventBuilder = new ImageEventBuilder(0);
                // Maps the format code: -1 to BITMAP, 35 to YUV_420_888, 842094169 to YV12, 16 to
                // NV16, 17 to NV21, anything else to UNKNOWN_FORMAT, so a JPEG frame (256) records
                // UNKNOWN_FORMAT.
                eventBuilder.format = format != -1
                        ? format != 35
                        ? format != 842094169
                        ? format != 16 ? format != 17 ? ImageFormat.UNKNOWN_FORMAT : ImageFormat.NV21 : ImageFormat.NV16 : ImageFormat.YV12
                        : ImageFormat.YUV_420_888 : ImageFormat.BITMAP;
                eventBuilder.source = ImageSourceType.ANDROID_MEDIA_IMAGE;
                // Masking with MAX_VALUE clears the sign bit, so a negative value is stored as a
                // large positive one; -1 becomes 2147483647.
                eventBuilder.dataSize = limit & Integer.MAX_VALUE;
                eventBuilder.height = height2 & Integer.MAX_VALUE;
                eventBuilder.width = width2 & Integer.MAX_VALUE;
                eventBuilder.timestamp = 9223372036854775807L & elapsedRealtime2;
                eventBuilder.rotation = rotation & Integer.MAX_VALUE;
                ImageInfo imageInfo = new ImageInfo(eventBuilder);
                RequestBuilder requestBuilder = new RequestBuilder(0, false);
                requestBuilder.imageInfo = imageInfo;
                Request request = new Request(requestBuilder);
                Task task = navigator.statusTask;
                // Uses the status task's result when it succeeded, otherwise the VersionRegistry
                // lookup of the navigator's tag.
                String str = task.isSuccessful() ? (String) task.getResult() : VersionRegistry.shared.lookup(navigator.tag);
                // Sent on a background executor, so the scan below does not wait for the event.
                BackgroundExecutor.INSTANCE.execute(new NavigatorTask(navigator, request, str));
            }
            // The scanner is built from the model loaded for MODEL_OPTIONS and the component's
            // main executor.
            ScannerComponent scannerComponent = (ScannerComponent) ComponentRegistry.getInstance().get(ScannerComponent.class);
            ModelKey modelKey = BarcodeScanner.MODEL_OPTIONS;
            ModelResource model = (ModelResource) scannerComponent.modelManager.load(modelKey);
            Executor executor = (Executor) scannerComponent.executors.main.get();
            // true != isDynamic() picks the play-services name when isDynamic() is false and the
            // other name when it is true.
            ModuleHandle handle = HandlerFactory.getHandle(true != ModuleFlags.isDynamic() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning");
            Task process = new BarcodeScanner(model, executor, handle).process(imageData);

            Context context = this.context;
            EventsViewModel eventsViewModel2 = this.viewModel;
            // Receives the view model, context and frame, and is invoked through SuccessCallback
            // when the scan succeeds.
            CheckInScanLambda callback = new CheckInScanLambda(eventsViewModel2, context, imageProxy);

            SuccessCallback preloadSuccessListener = new SuccessCallback(10, callback);

            Executor executor2 = MainExecutors.MAIN;

            // Success and failure listeners run on MainExecutors.MAIN; the completion listener has
            // no executor, so it runs on the Tasks API default main-thread executor.
            process.addOnSuccessListener(executor2, preloadSuccessListener);
            process.addOnFailureListener(executor2, new BarcodeTaskListener(imageProxy, viewModel));
            process.addOnCompleteListener(new BarcodeTaskListener(viewModel, imageProxy));
        } else {
            // No image: the frame is closed and withBusy(true) is emitted, as the listeners do
            // after a scan.
            this.imageProxy.close();
            EventsViewModel eventsViewModel2 = this.viewModel;
            eventsViewModel2.emit(SnackBarState.withBusy((SnackBarState) eventsViewModel2.store.getValue(), true));
        }
        return Unit.INSTANCE;
    }

}
