/*
 * Replaces the text in an email view model's ForgotPasswordState with a given string, keeping the
 * current loading flag and email message. Each run goes through create, which builds a fresh
 * instance bound to the caller's continuation, and then invokeSuspend. invokeSuspend finishes in
 * one step because its body never suspends.
 */
package emailflow;

import kotlinx.coroutines.CoroutineScope;

import U4.E5;

import app.auth2.ForgotPasswordState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.errors.BaseViewModel;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EmailViewModel viewModel;
    public final String text;

    public StateUpdateCoroutine(EmailViewModel viewModel, String str, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.viewModel = viewModel;
        this.text = str;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new StateUpdateCoroutine(this.viewModel, this.text, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((StateUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        E5.d(obj);
        BaseViewModel viewModel = this.viewModel;
        ForgotPasswordState current = (ForgotPasswordState) viewModel.store.getValue();
        // The text goes into the first slot of copy; the other two slots come from the same
        // snapshot read just above, so the emitted state is built entirely from that one read.
        viewModel.emit(current.copy(this.text, current.isLoading(), current.getEmailMessage()));
        return Unit.INSTANCE;
    }
}
