/*
 * Zero-argument click handler whose kind decides what it does with two MutableState objects. Kind
 * 2 toggles the Boolean in first and clears second. Every other kind calls setDismissDialogVisible
 * and setPhotoViewerVisible with false on a screen helper: kinds 0 and 1 use EventPhotosScreenKt,
 * 3 and 4 use EventStepsScreenKt, 5 and 6 use PhotoPickerScreenKt, and 7 or any other value uses
 * CertificateScreenKt. ButtonDialogContent builds it with kinds 1, 4, 6 and 8.
 */
package app.map.events2;

import kotlin.Unit;

import app.certificate.editor.CertificateScreenKt;
import app.events.steps.EventStepsScreenKt;
import app.experience.PhotoPickerScreenKt;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ToggleDialogAction implements Function0 {
    public final MutableState first;
    public final MutableState second;
    public final int third;

    @Override
    public final Object invoke() {
        switch (this.third) {
            case 0:
                // The dismiss-dialog state is cleared before the photo viewer state, and both
                // helpers receive false.
                EventPhotosScreenKt.setDismissDialogVisible(this.first, false);
                EventPhotosScreenKt.setPhotoViewerVisible(this.second, false);
                return Unit.INSTANCE;
            case 1:
                EventPhotosScreenKt.setDismissDialogVisible(this.first, false);
                EventPhotosScreenKt.setPhotoViewerVisible(this.second, false);
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState = this.first;
                // Reads and negates the stored Boolean, so true becomes false and false becomes
                // true; a null stored value throws on unboxing.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                // second is reset to null no matter what it held.
                this.second.setValue(null);
                return Unit.INSTANCE;
            case 3:
                EventStepsScreenKt.setDismissDialogVisible(this.first, false);
                EventStepsScreenKt.setPhotoViewerVisible(this.second, false);
                return Unit.INSTANCE;
            case 4:
                EventStepsScreenKt.setDismissDialogVisible(this.first, false);
                EventStepsScreenKt.setPhotoViewerVisible(this.second, false);
                return Unit.INSTANCE;
            case 5:
                PhotoPickerScreenKt.setDismissDialogVisible(this.first, false);
                PhotoPickerScreenKt.setPhotoViewerVisible(this.second, false);
                return Unit.INSTANCE;
            case 6:
                PhotoPickerScreenKt.setDismissDialogVisible(this.first, false);
                PhotoPickerScreenKt.setPhotoViewerVisible(this.second, false);
                return Unit.INSTANCE;
            case 7:
                CertificateScreenKt.setDismissDialogVisible(this.first, false);
                CertificateScreenKt.setPhotoViewerVisible(this.second, false);
                return Unit.INSTANCE;
            // Any kind not listed, such as 8 or -1, gets the same certificate-screen calls as kind
            // 7.
            default:
                CertificateScreenKt.setDismissDialogVisible(this.first, false);
                CertificateScreenKt.setPhotoViewerVisible(this.second, false);
                return Unit.INSTANCE;
        }
    }

    public ToggleDialogAction(MutableState mutableState, MutableState otherState, int i) {
        this.third = i;
        this.first = mutableState;
        this.second = otherState;
    }
}
