/*
 * Coroutine body that, given a Selection, recomputes the active flag of the SelectionModel's
 * ViewState and writes it back. invoke binds a new instance to the selection through create and
 * runs invokeSuspend directly. The update uses a compare-and-set retry loop on the model's
 * MutableState.
 */
package app.selection;

import app.ui3.ResultUtils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import flows.MutableState;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import picker.Selection;

import sessions.SessionHandle;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object kind;
    public final SelectionModel container;

    public StateUpdater(SelectionModel model, Continuation continuation) {
        super(2, continuation);
        this.container = model;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        StateUpdater stateUpdater = new StateUpdater(this.container, continuation);
        stateUpdater.kind = object;
        return stateUpdater;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        // The return value of invokeSuspend is discarded and Unit is always returned; the body has
        // no suspension point, so it finishes before invoke returns.
        StateUpdater stateUpdater = (StateUpdater) this.create((Selection) object0, (Continuation) object1);
        Unit unit = Unit.INSTANCE;
        stateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(object0);
        Selection selection = (Selection) this.kind;
        SelectionModel model = this.container;
        MutableState state = model.state;
        Object current;
        ViewState viewState;
        boolean active;
        // Each attempt rereads the state. If another writer replaces it between getValue and
        // compareAndSet, the loop retries with the fresh value, so the other update is not
        // overwritten.
        do {
            current = state.getValue();
            viewState = (ViewState) current;
            SessionHandle session = model.session;
            // With no session, active requires a non-null selection and a view that is not
            // loading; for example, a selection with loading true gives false. With a session, its
            // active flag is used as is, and the selection is ignored.
            active = session == null ? selection != null && !viewState.loading : session.active;
        }
        while (!state.compareAndSet(current, ViewState.copy(viewState, null, active, null, false, null, null, 61)));
        return Unit.INSTANCE;
    }
}
