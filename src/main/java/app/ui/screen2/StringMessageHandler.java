/*
 * Turns a two-argument callback into a snackbar request. The first argument, cast to String, fills
 * the String slot of a ShowSnackBar event sent through the view model, with the Integer slot null
 * and the other slots -1, the mirror of IntMessageHandler. All four branches of the id switch do
 * the same thing.
 */
package app.ui.screen2;

import app.dialog2.ShowSnackBar;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class StringMessageHandler implements Function2 {
    public final int $r8$classId;
    public final SettingsViewModel viewModel;

    public StringMessageHandler(SettingsViewModel settingsViewModel, int i) {
        this.$r8$classId = i;
        this.viewModel = settingsViewModel;
    }

    /**
     * The second argument must be a Number and the first a String or null, otherwise a cast throws
     * before the event is sent.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ((Number) obj2).intValue();
                this.viewModel.sendEvent(new ShowSnackBar(-1, null, (String) obj, -1, -1));
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                this.viewModel.sendEvent(new ShowSnackBar(-1, null, (String) obj, -1, -1));
                return Unit.INSTANCE;
            case 2:
                ((Number) obj2).intValue();
                this.viewModel.sendEvent(new ShowSnackBar(-1, null, (String) obj, -1, -1));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                this.viewModel.sendEvent(new ShowSnackBar(-1, null, (String) obj, -1, -1));
                return Unit.INSTANCE;
        }
    }
}
