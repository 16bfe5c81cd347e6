/*
 * Renders one of two event sections in Compose for a captured event. Id 0 calls renderEventStats
 * and any other id calls renderEventDetails, each with the Composer taken from the first invoke
 * argument.
 */
package app.events.details;

import androidx.compose.runtime.Composer;

import app.entity.EventInformationViewEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeStateAction implements Function2 {
    public final int $id;
    public final EventInformationViewEntity $eventInformation;

    /**
     * The middle int is not stored; $id comes from the third argument.
     */
    public ComposeStateAction(EventInformationViewEntity eventInformationViewEntity, int i, int i2) {
        this.$id = i2;
        this.$eventInformation = eventInformationViewEntity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$id;
        Composer composer = (Composer) obj;
        // The second invoke argument is not read; the int passed after the Composer comes from
        // D0.e_2.d0(1) in both branches.
        switch (i) {
            case 0:
                int iD0 = D0.e_2.d0(1);
                EventDetailsComposablesKt.renderEventStats(this.$eventInformation, composer, iD0);
                return Unit.INSTANCE;
            default:
                int iD02 = D0.e_2.d0(1);
                EventDetailsComposablesKt.renderEventDetails(this.$eventInformation, composer, iD02);
                return Unit.INSTANCE;
        }
    }
}
