/*
 * Performs one of three navigation callbacks when invoked, reading its input from a Compose state
 * holder whose value type depends on the branch. Branch 0 forms a key from two profile ids, branch
 * 1 builds a ForgotPassword destination from a LoginState email, and any other branch builds a
 * ChangePasswordState from a SettingsState email. Each result is handed to the callback, and Unit
 * is returned.
 */
package app.profile3;

import app.account.ChangePasswordState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import login.state.LoginState;
import app.navigation3.ForgotPassword;
import app.profile.ProfilePersonalInformationViewEntity;
import app.profile.ProfileViewEntity;
import app.ui2.OthersProfileHomeState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import settings.SettingsState;
import kotlin.Unit;

public final class SelectionAction implements Function0 {
    public final int branch;
    public final Function1 callback;
    public final MutableState state;

    /**
     * Shortcut constructor that always selects branch 0.
     */
    public SelectionAction(MutableState state, Function1 function) {
        branch = 0;
        this.state = state;
        callback = function;
    }

    public SelectionAction(Function1 callback, MutableState state, int branch) {
        this.branch = branch;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0 -> {
                State state = this.state;
                ProfileViewEntity profileDataModel = ((OthersProfileHomeState) state.getValue()).getProfileDataModel();
                if (profileDataModel != null) {
                    ProfilePersonalInformationViewEntity personalInformation = profileDataModel.getProfilePersonalInformation();
                    String myProfileId = ((OthersProfileHomeState) state.getValue()).getMyProfileId();
                    if (myProfileId != null) {
                        // myProfileId must be a decimal integer string, or Integer.parseInt throws
                        // NumberFormatException. Example: own id "42" and other id 17 give
                        // "17_42", and the same pair gives the same key from either side. The
                        // callback is skipped when the data model or own id is null.
                        int parsedProfileId = Integer.parseInt(myProfileId);
                        int id = personalInformation.getId();
                        // both ids joined with the smaller one first
                        String combinedIds = Math.min(id, parsedProfileId) + "_" + Math.max(id, Integer.parseInt(myProfileId));
                        callback.invoke(combinedIds);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                // The state's value must be a LoginState here; any other type fails the cast.
                ForgotPassword destination = new ForgotPassword(((LoginState) this.state.getValue()).email);
                callback.invoke(destination);
                return Unit.INSTANCE;
            }
            default -> {
                ChangePasswordState destination = new ChangePasswordState(((SettingsState) this.state.getValue()).email);
                callback.invoke(destination);
                return Unit.INSTANCE;
            }
        }
    }
}
