/*
 * A single Function0 type that stands in for many small UI callbacks. Each instance pairs one
 * MutableState with a fixed index, and invoke switches on that index to write a boolean into the
 * state, either directly or through a screen helper such as setDeleteDialogVisible, setDialogOpen
 * or setSheetOpen. invoke always returns Unit.INSTANCE, and nothing else is returned or thrown
 * from the switch.
 */
package app.events.steps;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import app.certificate.editor.CertificateScreenKt;
import app.experience.PhotoPickerScreenKt;
import app.feature.ui.PickerScreen;

public final class StateUpdateAction implements kotlin.jvm.functions.Function0 {
    /**
     * Chosen once at construction, this selects which branch of invoke runs. Values from 0 to 28
     * have their own cases, and every other value, including negatives, falls to the default.
     */
    public final int index;
    public final MutableState state;

    /**
     * The argument order is (state, index), the reverse of the field declarations.
     */
    public StateUpdateAction(MutableState snapshotState, int index) {
        this.index = index;
        this.state = snapshotState;
    }

    /**
     * Example: new StateUpdateAction(state, 8).invoke() stores Boolean.FALSE in state, and an
     * index of 29 or -1 stores Boolean.TRUE through the default branch.
     */
    @Override
    public final Object invoke() {
        int i = index;
        Unit unit = Unit.INSTANCE;
        MutableState snapshotState = this.state;
        switch(i) {
            // Cases 0 and 1 do the same thing, so two different indexes can give identical
            // behavior.
            case 0: {
                EventStepsScreenKt.setDeleteDialogVisible(snapshotState, true);
                return unit;
            }
            case 1: {
                EventStepsScreenKt.setDeleteDialogVisible(snapshotState, true);
                return unit;
            }
            // This is the only helper call in the switch that passes false instead of true.
            case 2: {
                EventStepsScreenKt.setGoBackDialogVisible(snapshotState, false);
                return unit;
            }
            case 3: {
                CertificateScreenKt.setDialogOpen(snapshotState, true);
                return unit;
            }
            case 4: {
                CertificateScreenKt.setDialogOpen(snapshotState, true);
                return unit;
            }
            case 5: {
                CertificateScreenKt.setSheetOpen(snapshotState, true);
                return unit;
            }
            case 6: {
                CertificateScreenKt.setSheetOpen(snapshotState, true);
                return unit;
            }
            // Cases 7 to 21 and 26 to 28 write a Boolean straight into the state without a helper,
            // so the state must accept a Boolean value.
            case 7: {
                snapshotState.setValue(Boolean.TRUE);
                return unit;
            }
            case 8: {
                snapshotState.setValue(Boolean.FALSE);
                return unit;
            }
            case 9: {
                snapshotState.setValue(Boolean.FALSE);
                return unit;
            }
            case 10: {
                float cardWidth = PickerScreen.cardWidth;
                snapshotState.setValue(Boolean.TRUE);
                return unit;
            }
            case 11: {
                snapshotState.setValue(Boolean.FALSE);
                return unit;
            }
            case 12: {
                snapshotState.setValue(Boolean.TRUE);
                return unit;
            }
            case 13: {
                snapshotState.setValue(Boolean.FALSE);
                return unit;
            }
            case 14: {
                snapshotState.setValue(Boolean.TRUE);
                return unit;
            }
            case 15: {
                snapshotState.setValue(Boolean.FALSE);
                return unit;
            }
            case 16: {
                snapshotState.setValue(Boolean.FALSE);
                return unit;
            }
            case 17: {
                snapshotState.setValue(Boolean.TRUE);
                return unit;
            }
            case 18: {
                snapshotState.setValue(Boolean.TRUE);
                return unit;
            }
            case 19: {
                snapshotState.setValue(Boolean.FALSE);
                return unit;
            }
            case 20: {
                snapshotState.setValue(Boolean.TRUE);
                return unit;
            }
            case 21: {
                snapshotState.setValue(Boolean.FALSE);
                return unit;
            }
            // Cases 22 to 25 route through PhotoPickerScreenKt instead of CertificateScreenKt, but
            // they follow the same pattern as cases 3 to 6.
            case 22: {
                PhotoPickerScreenKt.setDialogOpen(snapshotState, true);
                return unit;
            }
            case 23: {
                PhotoPickerScreenKt.setDialogOpen(snapshotState, true);
                return unit;
            }
            case 24: {
                PhotoPickerScreenKt.setSheetOpen(snapshotState, true);
                return unit;
            }
            case 25: {
                PhotoPickerScreenKt.setSheetOpen(snapshotState, true);
                return unit;
            }
            case 26: {
                snapshotState.setValue(Boolean.TRUE);
                return unit;
            }
            case 27: {
                snapshotState.setValue(Boolean.FALSE);
                return unit;
            }
            case 28: {
                snapshotState.setValue(Boolean.FALSE);
                return unit;
            }
            // Catches index 29 and any value outside 0 to 28.
            default: {
                snapshotState.setValue(Boolean.TRUE);
                return unit;
            }
        }
    }
}
