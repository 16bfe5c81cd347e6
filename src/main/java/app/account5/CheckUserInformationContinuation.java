/*
 * Holds the resume state for AccountViewModel.refreshStatus. On resumption it stores the incoming
 * result, marks label and calls refreshStatus again with itself.
 */
package app.account5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckUserInformationContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public AccountViewModel cachedViewModel;
    public final AccountViewModel viewModel;

        public CheckUserInformationContinuation(AccountViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            // Sets the sign bit and keeps the low bits; for example, label 2 becomes -2147483646.
            this.label |= Integer.MIN_VALUE;
            return this.viewModel.refreshStatus(this);
          }
}
