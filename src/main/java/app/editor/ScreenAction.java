/*
 * Packs the arguments of four different screen composables into one Function2, so the call can be
 * repeated with the same inputs. Each constructor fixes caseId (0 for FollowingsViewModel, 1 for
 * PaymentViewModel, 2 for AuthViewModel, 3 for AccountViewModel) and stores the receiver and
 * callbacks. invoke switches on caseId, casts the stored values back to the types its branch needs
 * and calls the matching screen with the supplied Composer. Fields are written once in a
 * constructor and never changed.
 */
package app.editor;

import app.account5.AccountViewModel;
import app.core2.PaymentScreen;
import app.core2.SkillSelectionScreen;
import app.dispatch.AuthViewModel;
import app.errors.BaseViewModel;
import app.payment.ui.PaymentViewModel;
import app.session.ConnectionsScreens;
import app.ui3.AppUpdateScreens;
import kotlin.Unit;
import D0.n_2;
import ad.A_2;
import androidx.compose.runtime.Composer;

// Recomposition lambda; caseId selects which screen composable is called again.
public final class ScreenAction implements kotlin.jvm.functions.Function2 {
    public final int caseId;
    /**
     * The field is typed as BaseViewModel so all four cases can share it. invoke casts it to the
     * concrete view model for its branch, which works only because each constructor pairs its
     * receiver type with its caseId.
     */
    public final BaseViewModel receiver;
    /**
     * It holds a ComposableLambda for cases 0 and 1 and a Function0 for cases 2 and 3, and invoke
     * casts it to match. Storing the wrong kind for a case fails with ClassCastException.
     */
    public final kotlin.Function captured;
    /**
     * The callback fields are slots, not fixed roles: each case passes them to its screen in a
     * different position. Edit a constructor's parameter order and the matching call in invoke
     * together.
     */
    public final kotlin.jvm.functions.Function1 callbackOne;
    public final kotlin.jvm.functions.Function0 action;
    public final kotlin.jvm.functions.Function1 callbackTwo;
    public final kotlin.jvm.functions.Function1 callbackThree;
    public final kotlin.jvm.functions.Function1 callbackFour;

    /**
     * Stores caseId 0; the ComposableLambda goes into captured and is cast back before
     * ShowSkillSelectionDialog is called.
     */
    public ScreenAction(FollowingsViewModel followingsViewModel, androidx.compose.runtime.internal.ComposableLambda captured, kotlin.jvm.functions.Function1 callbackOne, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function1 callbackTwo, kotlin.jvm.functions.Function1 callbackThree, kotlin.jvm.functions.Function1 callbackFour, int unused) {
        caseId = 0;
        receiver = followingsViewModel;
        this.captured = captured;
        this.callbackOne = callbackOne;
        this.action = action;
        this.callbackTwo = callbackTwo;
        this.callbackThree = callbackThree;
        this.callbackFour = callbackFour;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Cases 0 to 2 are explicit, and every other caseId falls to default, which only the
        // AccountViewModel constructor produces, with 3.
        switch (caseId) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // The flags passed as the last screen argument come from D0.e_2.d0: cases 0 to 2
                // pass 1, while default passes 3457.
                int flags = D0.e_2.d0(1);
                androidx.compose.runtime.internal.ComposableLambda lambda = (androidx.compose.runtime.internal.ComposableLambda) captured;
                kotlin.jvm.functions.Function1 callback3 = callbackThree;
                kotlin.jvm.functions.Function1 callback4 = callbackFour;
                SkillSelectionScreen.ShowSkillSelectionDialog((FollowingsViewModel) receiver, lambda, callbackOne, action, callbackTwo, callback3, callback4, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int flags = D0.e_2.d0(1);
                androidx.compose.runtime.internal.ComposableLambda lambda = (androidx.compose.runtime.internal.ComposableLambda) captured;
                kotlin.jvm.functions.Function1 callback4 = callbackFour;
                kotlin.jvm.functions.Function0 actionFunction = action;
                // Here action goes last, after the four Function1 slots, unlike case 0, where it
                // sits between callbackOne and callbackTwo.
                PaymentScreen.PaymentContent((PaymentViewModel) receiver, lambda, callbackOne, callbackTwo, callbackThree, callback4, actionFunction, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int flags = D0.e_2.d0(1);
                kotlin.jvm.functions.Function1 callback3 = callbackThree;
                kotlin.jvm.functions.Function1 callback4 = callbackFour;
                // In this case captured is a Function0 and is passed fifth, right after action.
                ConnectionsScreens.LoginContent((AuthViewModel) receiver, callbackOne, callbackTwo, action, (kotlin.jvm.functions.Function0) captured, callback3, callback4, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int flags = D0.e_2.d0(3457);
                kotlin.jvm.functions.Function0 capturedAction = (kotlin.jvm.functions.Function0) captured;
                kotlin.jvm.functions.Function1 callback4 = callbackFour;
                // The AccountViewModel screen takes three Function1 slots first, then action, then
                // captured, then callbackFour.
                AppUpdateScreens.AppUpdateCheck((AccountViewModel) receiver, callbackOne, callbackTwo, callbackThree, action, capturedAction, callback4, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores caseId 1; the parameter order follows what PaymentContent expects, with action last.
     */
    public ScreenAction(PaymentViewModel paymentViewModel, androidx.compose.runtime.internal.ComposableLambda captured, kotlin.jvm.functions.Function1 callbackOne, kotlin.jvm.functions.Function1 callbackTwo, kotlin.jvm.functions.Function1 callbackThree, kotlin.jvm.functions.Function1 callbackFour, kotlin.jvm.functions.Function0 action, int unused) {
        caseId = 1;
        receiver = paymentViewModel;
        this.captured = captured;
        this.callbackOne = callbackOne;
        this.callbackTwo = callbackTwo;
        this.callbackThree = callbackThree;
        this.callbackFour = callbackFour;
        this.action = action;
    }

    /**
     * Stores caseId 2 and takes captured as a plain Function0, so it is never a ComposableLambda
     * in this case.
     */
    public ScreenAction(AuthViewModel authViewModel, kotlin.jvm.functions.Function1 callbackOne, kotlin.jvm.functions.Function1 callbackTwo, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 captured, kotlin.jvm.functions.Function1 callbackThree, kotlin.jvm.functions.Function1 callbackFour, int unused) {
        caseId = 2;
        receiver = authViewModel;
        this.callbackOne = callbackOne;
        this.callbackTwo = callbackTwo;
        this.action = action;
        this.captured = captured;
        this.callbackThree = callbackThree;
        this.callbackFour = callbackFour;
    }

    public ScreenAction(AccountViewModel accountViewModel, kotlin.jvm.functions.Function1 callbackOne, kotlin.jvm.functions.Function1 callbackTwo, kotlin.jvm.functions.Function1 callbackThree, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 captured, kotlin.jvm.functions.Function1 callbackFour, int unused) {
        caseId = 3;
        receiver = accountViewModel;
        this.callbackOne = callbackOne;
        this.callbackTwo = callbackTwo;
        this.callbackThree = callbackThree;
        this.action = action;
        this.captured = captured;
        this.callbackFour = callbackFour;
    }
}
