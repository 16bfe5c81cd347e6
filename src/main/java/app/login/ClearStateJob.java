/*
 * Coroutine body that sends a ClearProfileState event to the login view model it holds. create
 * copies that view model into a new instance bound to the given continuation. invoke builds an
 * instance through create and runs its body once with Unit. invokeSuspend never suspends: it sends
 * the event and returns Unit.
 */
package app.login;

import app.profile.ClearProfileState;
import app.ui3.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel viewModel;

    public ClearStateJob(LoginViewModel pinViewModel2, Continuation continuation) {
        super(2, continuation);
        viewModel = pinViewModel2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearStateJob(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearStateJob clearStateJob = (ClearStateJob) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        clearStateJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resume value is rethrown here, before any event is sent.
        ResultUtils.throwOnFailure(obj);
        ClearProfileState event1 = new ClearProfileState();
        viewModel.sendEvent(event1);
        return Unit.INSTANCE;
    }
}
