/*
 * Turns each user action on the event detail screen into a call on EventDetailScreenViewModel,
 * with the action chosen by $id. Most ids start a coroutine through launch, passing
 * EmptyCoroutineContext and a new suspend lambda bound to the same view model. The others call the
 * view model directly, or read its store to pick the previous cover index. Every branch returns
 * Unit.
 */
package app.events.details;

import app.entity.EventInformationViewEntity;

import app.events.screens.EventDetailScreenState;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

public final class EventViewModelAction implements Function0 {
    /**
     * Ids 0 and 1 both launch AttendResponseCoroutine, and ids 2 and 5 both call dismissError. Ids
     * above 9 or below 0 start JoinEventCoroutine.
     */
    public final int $id;
    public final EventDetailScreenViewModel viewModel;

    public EventViewModelAction(EventDetailScreenViewModel eventDetailsViewModel, int i) {
        this.$id = i;
        this.viewModel = eventDetailsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                EventDetailScreenViewModel eventDetailsViewModel = this.viewModel;
                eventDetailsViewModel.launch(EmptyCoroutineContext.INSTANCE, new AttendResponseCoroutine(eventDetailsViewModel, null));
                return Unit.INSTANCE;
            case 1:
                EventDetailScreenViewModel eventDetailsViewModel2 = this.viewModel;
                eventDetailsViewModel2.launch(EmptyCoroutineContext.INSTANCE, new AttendResponseCoroutine(eventDetailsViewModel2, null));
                return Unit.INSTANCE;
            case 2:
                this.viewModel.dismissError();
                return Unit.INSTANCE;
            case 3:
                EventDetailScreenViewModel eventDetailsViewModel3 = this.viewModel;
                // ToggleLoadingSuspend reloads the event details through loadEventDetails(true).
                eventDetailsViewModel3.launch(EmptyCoroutineContext.INSTANCE, new ToggleLoadingSuspend(eventDetailsViewModel3, null));
                return Unit.INSTANCE;
            case 4:
                EventDetailScreenViewModel eventDetailsViewModel4 = this.viewModel;
                eventDetailsViewModel4.launch(EmptyCoroutineContext.INSTANCE, new JoinStatusSuspend(eventDetailsViewModel4, null));
                return Unit.INSTANCE;
            case 5:
                this.viewModel.dismissError();
                return Unit.INSTANCE;
            case 6:
                EventDetailScreenViewModel eventDetailsViewModel5 = this.viewModel;
                eventDetailsViewModel5.launch(EmptyCoroutineContext.INSTANCE, new LeaveEventCoroutine(eventDetailsViewModel5, null));
                return Unit.INSTANCE;
            case 7:
                EventDetailScreenViewModel eventDetailsViewModel6 = this.viewModel;
                // If the current store value has no event information, or the information has no
                // file list, the action does nothing.
                EventInformationViewEntity eventInformationViewEntity = ((EventDetailScreenState) eventDetailsViewModel6.store.getValue()).getInformation();
                if (eventInformationViewEntity != null) {
                    List list = eventInformationViewEntity.getFileInformationResponseModels();
                    if (list == null) {
                        return Unit.INSTANCE;
                    }
                    int size = list.size();
                    int i = ((EventDetailScreenState) eventDetailsViewModel6.store.getValue()).getCurrentShowingCoverIndex();
                    // Wraps from the first cover to the last: with 3 files, index 0 goes to 2,
                    // while index 2 goes to 1. With an empty list at index 0, the requested index
                    // is -1.
                    if (i == 0) {
                        eventDetailsViewModel6.goToIndex(size - 1);
                        return Unit.INSTANCE;
                    }
                    eventDetailsViewModel6.goToIndex(i - 1);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 8:
                this.viewModel.advance(false);
                return Unit.INSTANCE;
            case 9:
                EventDetailScreenViewModel eventDetailsViewModel7 = this.viewModel;
                eventDetailsViewModel7.launch(EmptyCoroutineContext.INSTANCE, new SyncEventNoteCoroutine(eventDetailsViewModel7, null));
                return Unit.INSTANCE;
            default:
                EventDetailScreenViewModel eventDetailsViewModel8 = this.viewModel;
                eventDetailsViewModel8.launch(EmptyCoroutineContext.INSTANCE, new JoinEventCoroutine(eventDetailsViewModel8, null));
                return Unit.INSTANCE;
        }
    }
}
