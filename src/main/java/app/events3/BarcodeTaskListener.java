/*
 * Listener for a barcode scan Task that closes the ImageProxy and emits a copy of the stored
 * SnackBarState made by withBusy(..., true). onFailure always does both. onComplete does them only
 * while the view model's isBusy field is false. The two constructors take the same pair in
 * opposite order and build identical listeners.
 */
package app.events3;

import app.callbacks.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import snackbar.SnackBarState;

public final class BarcodeTaskListener implements OnFailureListener, OnCompleteListener {
    public final ImageProxy closer;
    public final EventsViewModel viewModel;

    public BarcodeTaskListener(ImageProxy imageProxy, EventsViewModel eventsViewModel) {
        this.closer = imageProxy;
        this.viewModel = eventsViewModel;
    }

    public BarcodeTaskListener(EventsViewModel eventsViewModel, ImageProxy imageProxy) {
        this.viewModel = eventsViewModel;
        this.closer = imageProxy;
    }

    /**
     * The Tasks API calls this after success and after failure, so the isBusy check alone decides
     * whether this listener closes the frame.
     */
    @Override
    public final void onComplete(Task task) {
        EventsViewModel eventsViewModel = this.viewModel;
        if (!eventsViewModel.isBusy) {
            this.closer.close();
            eventsViewModel.emit(SnackBarState.withBusy((SnackBarState) eventsViewModel.store.getValue(), true));
        }
    }

    /**
     * Closes the frame before emitting the state, whatever the exception was.
     */
    @Override
    public final void onFailure(Exception exc) {
        this.closer.close();
        SnackBarState withBusy = SnackBarState.withBusy((SnackBarState) this.viewModel.store.getValue(), true);
        this.viewModel.emit(withBusy);
    }
}
