/*
 * Is a coroutine body that receives a SnackBarMessage and writes a new AvatarState built from it
 * into a held MutableState. create stores the receiver in L$0, and invokeSuspend reads it back.
 * The message's text and message fill the second and third constructor slots, and the remaining
 * three slots get -1.
 */
package app.navigation5;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.MutableState;
import app.avatar.AvatarState;
import app.snackbar.SnackBarMessage;
import app.ui3.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScreenStateUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the receiver between create and invokeSuspend. Without that hand-off the body would
     * read null.
     */
    public Object L$0;
    public final MutableState $stateHolder;

    public ScreenStateUpdateLambda(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$stateHolder = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScreenStateUpdateLambda screenStateUpdateLambda = new ScreenStateUpdateLambda(this.$stateHolder, continuation);
        // This assignment is what gives invokeSuspend access to the message. A fresh instance
        // without it would fail the type check below.
        screenStateUpdateLambda.L$0 = obj;
        return screenStateUpdateLambda;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // The cast accepts null, so a null receiver reaches the body rather than failing here.
        ScreenStateUpdateLambda screenStateUpdateLambda = (ScreenStateUpdateLambda) create((SnackBarMessage) receiver, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        screenStateUpdateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        SnackBarMessage snackBarMessage = (SnackBarMessage) this.L$0;
        // instanceof is false for null, so a null receiver ends in NoWhenBranchMatchedException
        // rather than a NullPointerException.
        if (!(snackBarMessage instanceof SnackBarMessage)) {
            throw new NoWhenBranchMatchedException();
        }
        snackBarMessage.getClass();
        Integer num = snackBarMessage.getText();
        String str = snackBarMessage.getMessage();
        // A new AvatarState replaces the previous value on every run, so earlier messages leave no
        // trace in the state.
        this.$stateHolder.setValue(new AvatarState(-1, num, str, -1, -1));
        return Unit.INSTANCE;
    }
}
