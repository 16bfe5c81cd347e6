/*
 * Suspend block that stores a fixed string under PreferenceKeys.selectedCurrency in a
 * MutablePreferences. create binds the preferences object to result, and invokeSuspend writes
 * message into it. invoke chains create and invokeSuspend in one call, so the edit finishes
 * without suspending and returns Unit.
 */
package app.config2;

import app.settings.PreferenceKeys;
import app.ui3.ResultUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;

public final class StringSendContinuation
        extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Written on every run; create copies it into each new instance, so it stays fixed for this
     * block.
     */
    public final String message;
    /**
     * The preferences being edited; null until create sets it, so invokeSuspend must only run on
     * an instance that create returned.
     */
    public Object result;

    public StringSendContinuation(String message, Continuation $completion)
    { super(2,$completion);
        this.message = message;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        StringSendContinuation create = new StringSendContinuation(message,continuation);
        create.result = value;
        return create;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is cast to MutablePreferences, so any other type throws
        // ClassCastException before anything is written.
        StringSendContinuation invokeSuspend = (StringSendContinuation) create((MutablePreferences) p1, (Continuation<?>) p2);
        Unit unit = Unit.INSTANCE;
        invokeSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value holds a failure, before any preference is touched.
        ResultUtils.throwOnFailure(obj);
        ((MutablePreferences) result).set(PreferenceKeys.selectedCurrency,message);
        return Unit.INSTANCE;
    }

}
