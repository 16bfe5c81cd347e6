/*
 * Coroutine body that writes the given string into the email text of the view model's login state
 * and publishes the result. invoke builds a fresh instance through create and runs its
 * invokeSuspend. That reads the current LoginState, copies it with only the email text replaced,
 * and passes the copy to owner.emit without suspending.
 */
package app.actions2;

import kotlinx.coroutines.CoroutineScope;

import U4.E5;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import login.state.LoginState;

import kotlin.jvm.functions.Function2;

public final class UpdateFirstFieldCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String name;
    public final SignInViewModel owner;

    public UpdateFirstFieldCoroutine(SignInViewModel owner, String name, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UpdateFirstFieldCoroutine(this.owner, this.name, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call gets its own instance bound to the passed continuation.
        UpdateFirstFieldCoroutine coroutine = (UpdateFirstFieldCoroutine)create(((CoroutineScope)scope), ((Continuation)continuation));
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        E5.d(value);
        LoginState updated;
        LoginState current = (LoginState) this.owner.state.getValue();
        // Loading flags, both messages and the password text are carried over unchanged from the
        // current state.
        updated = current.copy(current.getGoogleButtonIsLoading(), current.getLoginButtonIsLoading(), current.getEmailMessage(), current.getPasswordMessage(), this.name, current.getPasswordEditText());
        this.owner.emit(updated);
        return Unit.INSTANCE;
    }
}
