/*
 * Coroutine body run for each ValidationState it is given, keeping stateFlow and a cache in step
 * with that state. create stores the incoming state in value before the body runs, so invoke must
 * go through create. A SuccessState clears the cache and sets stateFlow to null. A
 * FormattedTextState with one specific resource id saves and publishes the current credentials
 * value when it differs from stateFlow. Any other state sets stateFlow to null.
 */
package app.session;

import app.brand.CacheClearer;
import app.brand.CacheSaver;
import app.credentials.AwaitFlow;
import app.parcelable.NetworkType;
import app.ui3.ResultUtils;
import app.ui4.FormattedTextState;
import app.ui4.SuccessState;
import app.ui4.ValidationState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SessionCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final CacheClearer cache;
    public final SessionState state;
    public final CacheSaver saver;
    public final D0.f0_2 stateFlow;


    public SessionCollector(D0.f0_2 flow, Continuation continuation, SessionState sessionState, CacheSaver cacheSaver, CacheClearer cacheClearer) {
        super(2, continuation);
        cache = cacheClearer;
        state = sessionState;
        saver = cacheSaver;
        stateFlow = flow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SessionCollector cacheClearer = new SessionCollector(stateFlow, continuation, state, saver, cache);
        // The state to handle travels in this field, not in the resume argument, which
        // invokeSuspend only checks for failure.
        cacheClearer.value = obj;
        return cacheClearer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SessionCollector cacheClearer = (SessionCollector) create((ValidationState) obj, (Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        cacheClearer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resume argument is rethrown before the state is examined.
        ResultUtils.throwOnFailure(obj);
        ValidationState state = (ValidationState) value;
        if (state instanceof SuccessState) {
            cache.clear();
            stateFlow.setValue(null);
        } else if (state instanceof FormattedTextState) {
            // This acts only when the message resource matches a fixed id and the stored network
            // type differs from what valueProvider returns now; equal values skip the save, so
            // nothing is written again.
            if (((FormattedTextState) state).getResource().resId == 2131952447 && ((NetworkType) stateFlow.getValue()) != ((NetworkType) this.state.credentials.valueProvider.invoke())) {
                AwaitFlow credentials = this.state.credentials;
                // The value is saved first and then published to stateFlow; valueProvider is
                // invoked anew for each step.
                saver.save((NetworkType) credentials.valueProvider.invoke());
                stateFlow.setValue((NetworkType) credentials.valueProvider.invoke());
            }
        } else {
            // Every state other than the two handled above, including a null value, sets stateFlow
            // to null.
            stateFlow.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
