/*
 * Frame for a suspended CurrencyApiClient.getSelectedCurrency call. Besides the label and result,
 * it carries a state field that invokeSuspend leaves untouched.
 */
package app.finance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

import java.io.Serializable;

// Resumes CurrencyApiClient.getSelectedCurrency after suspension.
public final class SelectedCurrencyContinuation extends ContinuationImpl {
    public int label;
    public final CurrencyApiClient function;
    public Object result;
    public Object state;

    public SelectedCurrencyContinuation(final CurrencyApiClient function, final ContinuationImpl completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit of label is set, and its lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        final Serializable selectedCurrency = this.function.getSelectedCurrency(this);
        // The call is typed Serializable, yet the suspension marker is still detected by reference
        // and returned without boxing; other values go to boxResult.
        if (selectedCurrency == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return selectedCurrency;
        }
        return ad.KotlinKt.boxResult(selectedCurrency);
    }
}
