/*
 * Suspend block that turns a ShowSnackBar event into an AvatarState and passes it to a callback.
 * create binds the event to result, invoke runs create and then invokeSuspend at once, and
 * invokeSuspend reads the event's text and message. A null event fails the instanceof check and
 * raises AppException(0).
 */
package app.events3;

import app.core.AppException;

import app.ui3.ResultUtils;

import app.avatar.AvatarState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.model.snackbar.ShowSnackBar;

public final class BarcodeResultContinuation
        extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives each built state; create hands the same callback to every new instance.
     */
    public final Function1<? super AvatarState, Unit> callback;
    public Object result;

    public BarcodeResultContinuation(Function1<? super AvatarState, Unit> preferenceKey, Continuation $completion)
    { super(2,$completion);
        this.callback = preferenceKey;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        BarcodeResultContinuation create = new BarcodeResultContinuation(callback,continuation);
        create.result = value;
        return create;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        BarcodeResultContinuation invokeSuspend = (BarcodeResultContinuation) create((ShowSnackBar) p1, (Continuation<?>) p2);
        Unit unit = Unit.INSTANCE;
        invokeSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ShowSnackBar showSnackBar = (ShowSnackBar) result;
        // A null result passes the cast but fails this check, so no state is built for it.
        if(!(showSnackBar instanceof ShowSnackBar)){
            throw new AppException(0);
        }
        Integer intValue = showSnackBar.getText();
        String str = showSnackBar.getMessage();
        // Only the text and message come from the snackbar; the other fields are fixed at -1.
        AvatarState avatarState = new AvatarState(-1, intValue, str, -1, -1);
        // The callback runs synchronously inside this call, and whatever it does, the block
        // returns Unit.
        callback.invoke(avatarState);
        return Unit.INSTANCE;
    }
}
