/*
 * Adapts a three-int callback into an Error event that is sent through the owning
 * AccountViewModel. Kind 0 sends an Error with no retry action. Any other kind sends one whose
 * retry action calls owner.checkUserInformation again.
 */
package app.account5;

import kotlin.Unit;

import app.errors.BaseViewModel;

import app.navigation4.Error;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function3;

public final class UserInfoCheckFunction implements Function3 {
    public final int kind;
    public final AccountViewModel owner;

    public UserInfoCheckFunction(final AccountViewModel owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // All three arguments are cast to Integer and unboxed, so a null argument throws
        // NullPointerException.
        switch(this.kind) {
            case 0:
                return this.invokeImpl((Integer) p1, (Integer)p2, (Integer)p3);
            default:
                return this.invokeImpl1((Integer) p1, (Integer)p2, (Integer)p3);
        }
    }

    public final Unit invokeImpl(int errorTitle, int errorDescription, int positiveLabel) {
        Error errorEvent = new Error(errorTitle, errorDescription, positiveLabel, null, null);
        owner.sendEvent(errorEvent);
        return Unit.INSTANCE;
    }

    public final Unit invokeImpl1(int p1, int p2, int p3) {
        BaseViewModel viewModel = this.owner;
        // The lambda captures this function, so each retry calls checkUserInformation on the same
        // owner.
        Function0<Unit> retryAction = () -> { this.owner.checkUserInformation(); return Unit.INSTANCE; };
        viewModel.sendEvent(new Error(p1, p2, p3, retryAction, null));
        return Unit.INSTANCE;
    }
}
