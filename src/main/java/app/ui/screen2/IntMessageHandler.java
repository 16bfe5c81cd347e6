/*
 * Turns a three-argument callback into a snackbar request. The second argument, cast to Integer,
 * fills the Integer slot of a ShowSnackBar event sent through the view model, with the String slot
 * null and the other slots -1. All four branches of the id switch send the same event.
 */
package app.ui.screen2;

import app.dialog2.ShowSnackBar;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class IntMessageHandler implements Function3 {
    public final int $r8$classId;
    public final SettingsViewModel viewModel;

    public IntMessageHandler(SettingsViewModel settingsViewModel, int i) {
        this.$r8$classId = i;
        this.viewModel = settingsViewModel;
    }

    /**
     * The first argument must be a Number and the second an Integer or null, or a cast throws
     * before any event is sent; the third argument is never read.
     */
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0:
                ((Number) obj).intValue();
                this.viewModel.sendEvent(new ShowSnackBar(-1, (Integer) obj2, null, -1, -1));
                return Unit.INSTANCE;
            case 1:
                ((Number) obj).intValue();
                this.viewModel.sendEvent(new ShowSnackBar(-1, (Integer) obj2, null, -1, -1));
                return Unit.INSTANCE;
            case 2:
                ((Number) obj).intValue();
                this.viewModel.sendEvent(new ShowSnackBar(-1, (Integer) obj2, null, -1, -1));
                return Unit.INSTANCE;
            default:
                ((Number) obj).intValue();
                this.viewModel.sendEvent(new ShowSnackBar(-1, (Integer) obj2, null, -1, -1));
                return Unit.INSTANCE;
        }
    }
}
