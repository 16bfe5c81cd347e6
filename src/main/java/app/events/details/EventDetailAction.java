/*
 * Forwards an id from a captured event to a string callback and returns Unit. Id 0 sends the
 * event's own id, and any other id sends the id of the event's user information. Both ids are
 * converted with String.valueOf.
 */
package app.events.details;

import app.entity.EventInformationViewEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventDetailAction implements Function0 {
    public final int $id;
    public final Function1 $this_with$iv;
    public final EventInformationViewEntity $this_with;

    public EventDetailAction(Function1 function1, EventInformationViewEntity eventInformationViewEntity, int i) {
        this.$id = i;
        this.$this_with$iv = function1;
        this.$this_with = eventInformationViewEntity;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                String strValueOf = String.valueOf(this.$this_with.getId());
                this.$this_with$iv.invoke(strValueOf);
                return Unit.INSTANCE;
            default:
                // Reaches through getUserInformationResponseModel, so that model must be non-null
                // here.
                String str = String.valueOf(this.$this_with.getUserInformationResponseModel().getId());
                this.$this_with$iv.invoke(str);
                return Unit.INSTANCE;
        }
    }
}
