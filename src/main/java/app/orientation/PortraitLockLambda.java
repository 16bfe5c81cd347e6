/*
 * Coroutine lambda that locks the screen to portrait when its Context is an Activity and does
 * nothing otherwise. It finishes at once without suspending.
 */
package app.orientation;

import U4.E5;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PortraitLockLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public PortraitLockLambda(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // create ignores the scope argument and keeps only context, so every run acts on the
        // Context given at construction.
        return new PortraitLockLambda(context, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((PortraitLockLambda) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        E5.d(result);
        Context ctx = this.context;
        // A Context that is not itself an Activity, such as an application context or a
        // ContextWrapper around an Activity, falls through and leaves the orientation unchanged.
        Activity activity = ctx instanceof Activity ? (Activity) ctx : null;
        if (activity != null) {
            // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
            activity.setRequestedOrientation(1);
        }
        return Unit.INSTANCE;
    }
}
