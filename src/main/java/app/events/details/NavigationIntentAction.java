/*
 * Opens an event's location in an outside app, using coordinates read from the view model's
 * current screen state. Id 0 sends a geo: URI with a VIEW intent. Any other id sends an https
 * navigation link with zoom 10 and navigation turned on. Both branches return Unit after starting
 * the activity.
 */
package app.events.details;

import kotlinx.coroutines.flow.StateFlow;

import app.events.screens.EventDetailScreenState;

import app.entity.EventInformationViewEntity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationIntentAction implements Function0 {
    public final int $id;
    public final Context $localContext;
    public final EventDetailScreenViewModel viewModel;

    public NavigationIntentAction(Context context, EventDetailScreenViewModel eventDetailsViewModel, int i) {
        this.$id = i;
        this.$localContext = context;
        this.viewModel = eventDetailsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                StateFlow mutableStateFlow = this.viewModel.store;
                EventInformationViewEntity eventInformationViewEntity = ((EventDetailScreenState) mutableStateFlow.getValue()).getInformation();
                // Latitude and longitude each fall back to 0.0 on their own, when the screen has
                // no information or that coordinate is null. For example, lat 32.1 with a null
                // longitude gives "geo:32.1,0.0".
                Object objValueOf = (eventInformationViewEntity == null || (objValueOf = eventInformationViewEntity.getLat()) == null) ? Double.valueOf(0.0d) : objValueOf;
                // The store is read again for the longitude, so each coordinate comes from
                // whatever state is current at its own read.
                EventInformationViewEntity eventInformationViewEntity2 = ((EventDetailScreenState) mutableStateFlow.getValue()).getInformation();
                Object objValueOf2 = (eventInformationViewEntity2 == null || (objValueOf2 = eventInformationViewEntity2.getLng()) == null) ? Double.valueOf(0.0d) : objValueOf2;
                // Values are appended in their toString form, so a Double such as 35.0 appears as
                // "35.0".
                StringBuilder sb2 = new StringBuilder("geo:");
                sb2.append(objValueOf);
                sb2.append(',');
                sb2.append(objValueOf2);
                Uri uri = Uri.parse(sb2.toString());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // startActivity throws ActivityNotFoundException when no app handles the intent,
                // which is caught and ignored here.
                try {
                    this.$localContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                return Unit.INSTANCE;
            default:
                StateFlow mutableStateFlow2 = this.viewModel.store;
                EventInformationViewEntity eventInformationViewEntity3 = ((EventDetailScreenState) mutableStateFlow2.getValue()).getInformation();
                Object objValueOf3 = (eventInformationViewEntity3 == null || (objValueOf3 = eventInformationViewEntity3.getLat()) == null) ? Double.valueOf(0.0d) : objValueOf3;
                EventInformationViewEntity eventInformationViewEntity4 = ((EventDetailScreenState) mutableStateFlow2.getValue()).getInformation();
                Object objValueOf4 = (eventInformationViewEntity4 == null || (objValueOf4 = eventInformationViewEntity4.getLng()) == null) ? Double.valueOf(0.0d) : objValueOf4;
                StringBuilder sb3 = new StringBuilder("https://waze.com/ul?ll=");
                sb3.append(objValueOf3);
                sb3.append(',');
                sb3.append(objValueOf4);
                sb3.append("&z=10&navigate=yes");
                Uri uri2 = Uri.parse(sb3.toString());
                Intent intent2 = new Intent("android.intent.action.VIEW", uri2);
                // This branch has no ActivityNotFoundException handler, so if no app can open the
                // link, the exception reaches the caller.
                this.$localContext.startActivity(intent2);
                return Unit.INSTANCE;
        }
    }
}
