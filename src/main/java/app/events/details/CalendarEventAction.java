/*
 * Builds one of two no-argument actions for a shown event, picked by $id. Id 0 opens the device
 * calendar's insert screen, filled in from the event. Any other id opens the event's link through
 * EventShareKtKt.openCustomTab. Each call returns Unit.
 */
package app.events.details;

import app.entity.EventInformationViewEntity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

import app.core2.EventShareKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CalendarEventAction implements Function0 {
    /**
     * Picks the branch in invoke: only 0 is special, and every other value takes the link branch.
     */
    public final int $id;
    public final Context $this_with$iv;
    public final EventInformationViewEntity $this_with;

    public CalendarEventAction(Context context, EventInformationViewEntity eventInformationViewEntity, int i) {
        this.$id = i;
        this.$this_with$iv = context;
        this.$this_with = eventInformationViewEntity;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                Intent intent = new Intent("android.intent.action.INSERT");
                intent.setData(CalendarContract.Events.CONTENT_URI);
                EventInformationViewEntity eventInformationViewEntity = this.$this_with;
                intent.putExtra("title", eventInformationViewEntity.getTitle());
                intent.putExtra("description", eventInformationViewEntity.getAbout());
                // Start and end times go in as the millisecond values the entity reports, under
                // the calendar provider's begin-time and end-time extra keys.
                intent.putExtra("beginTime", eventInformationViewEntity.getStartTimeInMillis());
                intent.putExtra("endTime", eventInformationViewEntity.getEndTimeInMillis());
                // ActivityNotFoundException, when no app handles the INSERT intent, is caught and ignored.
                try {
                    this.$this_with$iv.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                return Unit.INSTANCE;
            default:
                // A null link stops the action with IllegalArgumentException before any tab is
                // opened.
                String str = this.$this_with.getLink();
                if (str == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                EventShareKtKt.openCustomTab(this.$this_with$iv, str);
                return Unit.INSTANCE;
        }
    }
}
