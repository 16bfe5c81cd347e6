/*
 * Packs many zero-argument callbacks into one Function0 class, whose invoke switches on a fixed
 * index and casts the stored receiver to the type that index expects. Some cases run a side effect
 * on the receiver and return Unit, such as launching a coroutine block, refreshing, or invoking a
 * nested action. Other cases return a value read from the receiver. Index and receiver are set
 * once in the constructor, so a given instance always takes the same branch.
 */
package app.dispatch;

import app.data.DataHolder;
import app.holders.OptionalAction;
import app.ui4.SavedStateHolder;
import app.pages.PageLaunchBlock;
import app.pages.PageViewModel;
import app.panels.PanelLaunchBlock;
import app.panels.PanelViewModel;
import app.prefs.PreferencesHolder;
import app.prefs.PreferencesSource;
import app.authstate.ProfileState;
import app.providers.ActionProvider;
import app.results.ResultWrapper;
import app.results.ValueFactory;
import app.sections.SectionLaunchBlock;
import app.sections.SectionViewModel;
import app.store.ProfileHolder;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared Function0 implementation; the index selects what is done with the receiver.
public final class IndexedAction implements Function0 {
    /**
     * Chooses the branch in invoke; each value from 0 to 28 has its own case, and any other value
     * goes to the default branch.
     */
    public final int index;
    /**
     * Must be of the type that the index's case casts to, or invoke throws ClassCastException.
     */
    public final Object receiver;

    public IndexedAction(int i, Object obj) {
        this.index = i;
        this.receiver = obj;
    }

    public final Object invoke() {

        switch (this.index) {
            case 0:
                {
                    // Cases 0, 3, 5 and 17 follow one pattern: they build the view model's launch
                    // block with null as the second argument and launch it in an empty coroutine
                    // context.
                    AuthViewModel viewModel = (AuthViewModel) this.receiver;
                    AuthLaunchBlock block = new AuthLaunchBlock(viewModel, null);
                    viewModel.launch(EmptyCoroutineContext.INSTANCE, block);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    PageViewModel viewModel = (PageViewModel) this.receiver;
                    PageLaunchBlock block = new PageLaunchBlock(viewModel, null);
                    viewModel.launch(EmptyCoroutineContext.INSTANCE, block);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    SectionViewModel viewModel = (SectionViewModel) this.receiver;
                    SectionLaunchBlock block = new SectionLaunchBlock(viewModel, null);
                    viewModel.launch(EmptyCoroutineContext.INSTANCE, block);
                    return Unit.INSTANCE;
                }
            case 19:
                // Returns the profile state currently held in the holder's state flow, without
                // waiting for changes.
                return (ProfileState) ((ProfileHolder) this.receiver).container.stateFlow.getValue();
            case 20:
                return(Boolean) ((app.location0.BooleanState) this.receiver).state.getValue();
            case 21:
                ((app.dispatch.DispatchingAction) this.receiver).invoke();
                return Unit.INSTANCE;
            case 22:
                ((app.ui.screen2.ActionDispatcher) this.receiver).invoke();
                return Unit.INSTANCE;
            case 23:
                ((app.ui.screen2.ActionDispatcher) this.receiver).invoke();
                return Unit.INSTANCE;
            case 24:
                ((app.ui4.ActionLambda) this.receiver).invoke();
                return Unit.INSTANCE;
            case 25:
                ((app.ticket.TicketViewModel) this.receiver).refresh(true);
                return Unit.INSTANCE;
            case 26:
                return this.receiver;
            case 27:
                ((ui.certificate.CertificateViewModel) this.receiver).refresh(true);
                return Unit.INSTANCE;
            case 28:
                // Opens the shared preferences file "DefaultPrefsRepository" from the receiver's
                // context, with mode 0, which is Context.MODE_PRIVATE.
                return ((PreferencesSource) this.receiver).context.getSharedPreferences("DefaultPrefsRepository", 0);
            // These seven indices share one branch and act like 22 and 23: the receiver is invoked
            // as an ActionDispatcher.
            case 1:
            case 2:
            case 6:
            case 7:
            case 8:
            case 11:
            case 12:
                ((app.ui.screen2.ActionDispatcher) this.receiver).invoke();
                return Unit.INSTANCE;
            case 4:
                // The cast only checks the receiver's type; the same object is returned.
                return ((DataHolder) this.receiver);
            case 5:
                {
                    PanelViewModel viewModel = (PanelViewModel) this.receiver;
                    PanelLaunchBlock block = new PanelLaunchBlock(viewModel, null);
                    viewModel.launch(EmptyCoroutineContext.INSTANCE, block);
                    return Unit.INSTANCE;
                }
            case 9:
                ((app.alerts.AlertViewModel) this.receiver).setLoading(true);
                return Unit.INSTANCE;
            case 10:
                ((app.ui4.ActionLambda) this.receiver).invoke();
                return Unit.INSTANCE;
            case 13:
                // Calls the receiver's factory with the receiver's own argument and wraps the
                // created value in a new ResultWrapper.
                return new ResultWrapper(((ValueFactory) this.receiver).factory.create(((ValueFactory) this.receiver).argument));
            case 14:
                return ((app.ui5.SettingsHolder) this.receiver).value;
            case 15:
                ((ActionProvider) (SavedStateHolder) this.receiver).getAction().invoke();
                return Unit.INSTANCE;
            case 16:
                // The action may be null; in that case nothing runs, but Unit is still returned.
                Function0 action = ((OptionalAction) this.receiver).action;
                if (action != null) {
                    action.invoke();
                }

                return Unit.INSTANCE;
            case 18:
                ((app.save.ui.SaveViewModel) this.receiver).saveButtonClicked();
                return Unit.INSTANCE;
            default:
                // Any index outside 0 to 28, including a negative one, lands here; it expects a
                // PreferencesHolder and returns the result of its preferences' get().
                return ((PreferencesHolder) this.receiver).preferences.get();

        }
    }
}
