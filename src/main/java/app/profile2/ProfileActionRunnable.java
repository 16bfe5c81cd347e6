/*
 * Zero-argument action whose behaviour is fixed at construction by index, and which always acts on
 * one SessionViewModel. Index 0 launches ShowProfileCoroutine. Index 1 moves the selected cover
 * one step back through selectItem. Any other index launches HideHobbiesCoroutine. Both launches
 * use the empty coroutine context and a null completion, and every branch returns Unit.
 */
package app.profile2;

import kotlinx.coroutines.flow.StateFlow;

import app.profile.ProfileInformationViewEntity;
import app.profile.ProfileViewEntity;
import app.ui.state3.ProfileHomeState;

public final class ProfileActionRunnable implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke; only 0 and 1 are special, and every other value falls to the
     * default.
     */
    public final int index;
    public final SessionViewModel presenter;

    public ProfileActionRunnable(SessionViewModel presenter, int index) {
        this.index = index;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                SessionViewModel presenter = this.presenter;
                ShowProfileCoroutine coroutine = new ShowProfileCoroutine(presenter, null);
                presenter.launch(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, coroutine);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // The profile and the cover index are both read from the store's current value. If
                // no profile or no profile information is loaded, nothing is selected.
                StateFlow store = this.presenter.store;
                ProfileViewEntity viewEntity = ((ProfileHomeState) store.getValue()).myProfileDataModel;
                if (viewEntity != null) {
                    ProfileInformationViewEntity information = viewEntity.getProfileInformation();
                    if (information != null) {
                        int i = ((ProfileHomeState) store.getValue()).currentShowingCoverIndex;
                        SessionViewModel viewModel = this.presenter;
                        int target;
                        // Step back one cover, wrapping from the first to the last.
                        if (i == 0) {
                            // Example: with 4 covers and current index 0 the target is 3; with
                            // current index 2 it is 1.
                            target = information.getCovers().size() - 1;
                        } else {
                            target = i - 1;
                        }

                        viewModel.selectItem(target);
                    }
                }

                return kotlin.Unit.INSTANCE;
            }
            default: {
                SessionViewModel presenter = this.presenter;
                HideHobbiesCoroutine coroutine = new HideHobbiesCoroutine(presenter, null);
                presenter.launch(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, coroutine);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
