/*
 * Continuation that LoginViewModel.parseFile resumes through: it stores the resumed value in
 * result and calls parseFile again with itself as the continuation.
 */
package app.login;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class ViewModelContinuation extends ContinuationImpl {
    public Function2 block;
    public final LoginViewModel outerModel;
    public LoginViewModel viewModel;
    public Object result;
    /**
     * invokeSuspend ORs the sign bit into this word and leaves its other bits as they were.
     */
    public int resumeFlags;


    public ViewModelContinuation(LoginViewModel loginViewModel2, ContinuationImpl continuation) {
        super(continuation);
        outerModel = loginViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resumed for parseFile's state machine
        this.resumeFlags |= Integer.MIN_VALUE;
        // Re-enters parseFile with the same outer view model and this continuation; the other
        // three arguments are always 0, null and null.
        return LoginViewModel.parseFile(this.outerModel, 0, null, null, this);
    }
}
