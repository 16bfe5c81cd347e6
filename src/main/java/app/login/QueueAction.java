/*
 * Zero-argument callback that picks its action by kind: 0 runs onSubmit on the view model, and any
 * other value launches a ClearStateJob through launchOnMain.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QueueAction implements Function0 {
    public final int kind;
    public final LoginViewModel owner;


    public QueueAction(LoginViewModel viewModel, int i) {
        kind = i;
        owner = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                LoginViewModel loginViewModel = owner;
                // getClass() only forces a null check, so a null owner throws NullPointerException
                // before onSubmit is called.
                loginViewModel.getClass();
                LoginViewModelActionsKt.onSubmit(loginViewModel);
                break;
            default:
                LoginViewModel loginViewModel2 = owner;
                loginViewModel2.getClass();
                loginViewModel2.launchOnMain(new ClearStateJob(loginViewModel2, null));
                break;
        }
        return Unit.INSTANCE;
    }
}
