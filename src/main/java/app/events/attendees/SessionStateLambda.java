/*
 * Coroutine body that copies one flag from the attendees screen state into an int state: 3 when a
 * check-in flow is expected, 2 otherwise. invoke builds a fresh copy bound to the new continuation
 * and runs it at once. Nothing in the body suspends.
 */
package app.events.attendees;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import app.ui3.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import screen.AttendeesScreenState;

public final class SessionStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState stateFlow;
    public final MutableIntState controller;

    public SessionStateLambda(MutableState mutableState, MutableIntState mutableIntState, Continuation continuation) {
        super(2, continuation);
        this.stateFlow = mutableState;
        this.controller = mutableIntState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SessionStateLambda(this.stateFlow, this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create gives each launch its own instance, so the two state holders are shared while no
        // per-run fields are.
        SessionStateLambda sessionStateLambda = (SessionStateLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sessionStateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any state is touched.
        ResultUtils.throwOnFailure(obj);
        // The current value is read on each run, so a later invocation picks up newer screen
        // state.
        this.controller.setIntValue(((AttendeesScreenState) this.stateFlow.getValue()).getShouldHaveCheckInFlow() ? 3 : 2);
        return Unit.INSTANCE;
    }
}
