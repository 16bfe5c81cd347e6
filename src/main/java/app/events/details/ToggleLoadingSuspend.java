/*
 * Runs a one-shot reload of event details on the view model as a coroutine body. launch creates
 * it, and invokeSuspend calls loadEventDetails(true) without ever suspending.
 */
package app.events.details;

import U4.E5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ToggleLoadingSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventDetailScreenViewModel viewModel;

    public ToggleLoadingSuspend(EventDetailScreenViewModel paymentSheetViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = paymentSheetViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each coroutine start gets a new instance bound to the same view model and the given
        // continuation; the scope argument is ignored.
        return new ToggleLoadingSuspend(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs the body straight away and returns Unit, whatever invokeSuspend returns.
        ToggleLoadingSuspend lambda = (ToggleLoadingSuspend) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        E5.d(obj);
        this.viewModel.loadEventDetails(true);
        return Unit.INSTANCE;
    }
}
