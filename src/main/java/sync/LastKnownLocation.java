/*
 * DataStore edit block that writes a latitude and longitude pair under UserFields' last-known
 * location keys. The coordinates are captured at construction. The MutablePreferences being edited
 * arrives as invoke's first argument, and create stores it in L$0 for invokeSuspend to read. For
 * that reason invokeSuspend must only run on an instance made by create.
 */
package sync;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import app.ui3.ResultUtils;

import app.user.fields.UserFields;

public final class LastKnownLocation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final double $latitude;
    public final double $longitude;
    /**
     * Holds the preferences passed to create; it is still null on an instance built only by the
     * constructor.
     */
    public Object L$0;

    public LastKnownLocation(final double $latitude, final double $longitude, final Continuation continuation) {
        super(2, continuation);
        this.$latitude = $latitude;
        this.$longitude = $longitude;
    }

    @Override
    public final Object invoke(final Object fieldWriter, final Object continuation) {
        final Unit unit = Unit.INSTANCE;
        ((LastKnownLocation) this.create((MutablePreferences) fieldWriter, (Continuation) continuation)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object l$0, final Continuation continuation) {
        final LastKnownLocation lastKnownLocation = new LastKnownLocation(this.$latitude, this.$longitude, continuation);
        // This assignment is what lets invokeSuspend find the preferences; without it the cast in
        // invokeSuspend would get null.
        lastKnownLocation.L$0 = l$0;
        return lastKnownLocation;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.checkFailure(o);
        final MutablePreferences set = (MutablePreferences) this.L$0;
        // Both coordinates are written within the same edit, so they are applied together rather
        // than one at a time.
        set.set(UserFields.lastKnownLatitudeKey, new Double(this.$latitude));
        set.set(UserFields.lastKnownLongitudeKey, new Double(this.$longitude));
        return Unit.INSTANCE;
    }
}
