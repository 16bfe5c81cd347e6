/*
 * A single Function0 class that stands in for many no-argument callbacks on the event creation
 * screen, with kind choosing which action runs against viewModel. The actions fall into four
 * groups: sending an event through sendEvent, emitting an EventStepsState.copy of the store's
 * value, launching a job object with EmptyCoroutineContext, and calling a view model method
 * directly. Several kinds share an action: 7 and 8, 10 and 13, 14 and 15, 16 and 18, and 19 and
 * 21. Every kind above 22 or below 0 calls clearError. Each branch yields Unit.INSTANCE.
 */
package app.ui;

import app.attachments.CheckPaidEventAccess;
import app.attachments.EventCreateViewModel;
import app.attachments.RefreshEventDetailsJob;
import app.attachments.ResolveEventLinkJob;
import app.attachments.ShowLoadingAfterDelay;

import kotlin.coroutines.EmptyCoroutineContext;

import app.errors.BaseViewModel;

import app.event.create.AiSuggestionEvent;
import app.event.create.BackEvent;
import app.event.create.CloseEvent;
import app.event.create.ConfirmActionEvent;
import app.event.create.DismissEvent;
import app.event.create.EventStepsState;
import app.event.create.LocationEvent;
import app.event.create.NotificationEvent;
import app.event.create.SubmitEvent;

import app.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.refs.MethodReference;

import java.util.ArrayList;

public final class ScreenActions implements Function0 {
    public final int kind;
    public final EventCreateViewModel viewModel;

    public ScreenActions(EventCreateViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> {
                BackEvent event = BackEvent.INSTANCE;
                this.viewModel.sendEvent(event);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                ConfirmActionEvent event = ConfirmActionEvent.INSTANCE;
                this.viewModel.sendEvent(event);
                yield Unit.INSTANCE;
            }
            // Wraps a bound reference to fillTheFormWithAISuggestion in the event; the method
            // itself is not called here.
            case 2 -> {
                BaseViewModel baseViewModel = this.viewModel;
                baseViewModel.sendEvent(new AiSuggestionEvent(new MethodReference(0, baseViewModel, EventCreateViewModel.class,
                        "fillTheFormWithAISuggestion", "fillTheFormWithAISuggestion()Lkotlinx/coroutines/Job;", 8, 7)));
                yield Unit.INSTANCE;
            }
            case 3 -> {
                BaseViewModel baseViewModel = this.viewModel;
                // Sends DismissEvent only while selectedSkillsForEvent is null; otherwise this
                // case does nothing.
                if (((EventStepsState) baseViewModel.store.getValue()).selectedSkillsForEvent == null) {
                    baseViewModel.sendEvent(DismissEvent.INSTANCE);
                }
                yield Unit.INSTANCE;
            }
            // Two emits in sequence. store is read again for the second copy, so that copy starts
            // from whatever store holds after the first emit, and it carries the current
            // isFormValid() result as its first argument.
            case 4 -> {
                EventCreateViewModel eventCreateViewModel = this.viewModel;
                MutableStateFlow store = eventCreateViewModel.store;
                // The trailing -2049 equals ~2048, and the later -2 equals ~1. The two copies
                // differ only in these masks and in their first argument.
                eventCreateViewModel.emit(EventStepsState.copy((EventStepsState) store.getValue(), false, false, false, false,
                        false, false, false, false, null, 0, null, null, null, null, null, false, false, false, false, null,
                        false, false, false, null, null, null, null, null, null, null, 0, null, null, null, false, null,
                        false, false, false, null, null, null, -2049, 32767));
                eventCreateViewModel.emit(EventStepsState.copy((EventStepsState) store.getValue(),
                        eventCreateViewModel.isFormValid(), false, false, false, false, false, false, false, null, 0, null,
                        null, null, null, null, false, false, false, false, null, false, false, false, null, null, null,
                        null, null, null, null, 0, null, null, null, false, null, false, false, false, null, null, null, -2,
                        32767));
                yield Unit.INSTANCE;
            }
            // The mask -8193 equals ~8192. The state is emitted before SubmitEvent is sent.
            case 5 -> {
                BaseViewModel baseViewModel = this.viewModel;
                baseViewModel.emit(EventStepsState.copy((EventStepsState) baseViewModel.store.getValue(), false, false, false,
                        false, false, false, false, false, null, 0, null, null, null, null, null, false, false, false, false,
                        null, false, false, false, null, null, null, null, null, null, null, 0, null, null, null, false, null,
                        false, false, false, null, null, null, -8193, 32767));
                baseViewModel.sendEvent(SubmitEvent.INSTANCE);
                yield Unit.INSTANCE;
            }
            // Constructs the job with viewModel and null and hands it to launch; cases 9, 12 and
            // 17 follow the same pattern with other job types.
            case 6 -> {
                EventCreateViewModel eventCreateViewModel = this.viewModel;
                CheckPaidEventAccess job = new CheckPaidEventAccess(eventCreateViewModel, null);
                eventCreateViewModel.launch(EmptyCoroutineContext.INSTANCE, job);
                yield Unit.INSTANCE;
            }
            case 7 -> {
                this.viewModel.checkPayment();
                yield Unit.INSTANCE;
            }
            case 8 -> {
                this.viewModel.checkPayment();
                yield Unit.INSTANCE;
            }
            case 9 -> {
                EventCreateViewModel eventCreateViewModel = this.viewModel;
                RefreshEventDetailsJob job = new RefreshEventDetailsJob(eventCreateViewModel, null);
                eventCreateViewModel.launch(EmptyCoroutineContext.INSTANCE, job);
                yield Unit.INSTANCE;
            }
            case 10 -> {
                this.viewModel.discardChanges();
                yield Unit.INSTANCE;
            }
            // Emits a copy filled with empty strings, -1, several true values and two newly
            // created ArrayLists, with masks 16531455 and 0, and then sends CloseEvent.
            case 11 -> {
                BaseViewModel baseViewModel = this.viewModel;
                baseViewModel.emit(EventStepsState.copy((EventStepsState) baseViewModel.store.getValue(), false, false, false,
                        false, false, false, false, false, null, 0, null, null, null, null, "", false, false, false, false,
                        null, false, false, false, null, "", "", "", "", "", "", -1, "", null, "", true, "", true, true,
                        false, null, new ArrayList<>(), new ArrayList<>(), 16531455, 0));
                baseViewModel.sendEvent(CloseEvent.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 12 -> {
                EventCreateViewModel eventCreateViewModel = this.viewModel;
                ResolveEventLinkJob job = new ResolveEventLinkJob(eventCreateViewModel, null);
                eventCreateViewModel.launch(EmptyCoroutineContext.INSTANCE, job);
                yield Unit.INSTANCE;
            }
            case 13 -> {
                this.viewModel.discardChanges();
                yield Unit.INSTANCE;
            }
            case 14 -> {
                this.viewModel.clearSuggestions();
                yield Unit.INSTANCE;
            }
            case 15 -> {
                this.viewModel.clearSuggestions();
                yield Unit.INSTANCE;
            }
            case 16 -> {
                this.viewModel.restoreStatus();
                yield Unit.INSTANCE;
            }
            case 17 -> {
                EventCreateViewModel eventCreateViewModel = this.viewModel;
                ShowLoadingAfterDelay job = new ShowLoadingAfterDelay(eventCreateViewModel, null);
                eventCreateViewModel.launch(EmptyCoroutineContext.INSTANCE, job);
                yield Unit.INSTANCE;
            }
            case 18 -> {
                this.viewModel.restoreStatus();
                yield Unit.INSTANCE;
            }
            case 19 -> {
                this.viewModel.deleteDraft();
                yield Unit.INSTANCE;
            }
            // Creates a new NotificationEvent on each call, whereas the other events in this
            // switch reuse a shared INSTANCE; case 22 does the same with LocationEvent.
            case 20 -> {
                BaseViewModel baseViewModel = this.viewModel;
                baseViewModel.sendEvent(new NotificationEvent());
                yield Unit.INSTANCE;
            }
            case 21 -> {
                this.viewModel.deleteDraft();
                yield Unit.INSTANCE;
            }
            case 22 -> {
                BaseViewModel baseViewModel = this.viewModel;
                baseViewModel.sendEvent(new LocationEvent());
                yield Unit.INSTANCE;
            }
            default -> {
                this.viewModel.clearError();
                yield Unit.INSTANCE;
            }
        };
    }
}
