/*
 * DataStore edit block that copies captured profile values into MutablePreferences under
 * UserFields keys. The constructor freezes the values in final fields, and create clones them
 * together with the preferences passed in as L$0. invokeSuspend first makes the unguarded writes
 * and sets hobbiesSectionVisibleKey to true. It then writes each nullable field only when it is
 * present, with the coordinates written only as a pair.
 */
package sync;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.Preferences.Key;
import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import app.ui3.ResultUtils;

import app.user.fields.UserFields;

public final class ProfileSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $accountId;
    public final String $country;
    public final String $email;
    public final Double $latitude;
    public final String $locale;
    public final Boolean $marketingOptIn;
    public final String $name;
    public final Double $longitude;
    public final String $phone;
    public final String $timezone;
    /**
     * Receives the MutablePreferences from create; invokeSuspend casts and writes through it, so
     * it must be set first.
     */
    public Object L$0;

    public ProfileSync(final String $accountId, final String $name, final String $email, final String $phone, final String $country, final Boolean $marketingOptIn, final String $locale, final Double $latitude, final Double $longitude, final String $timezone, final Continuation continuation) {
        super(2, continuation);
        this.$accountId = $accountId;
        this.$name = $name;
        this.$email = $email;
        this.$phone = $phone;
        this.$country = $country;
        this.$marketingOptIn = $marketingOptIn;
        this.$locale = $locale;
        this.$latitude = $latitude;
        this.$longitude = $longitude;
        this.$timezone = $timezone;
    }

    @Override
    public final Object invoke(final Object fieldWriter, final Object continuation) {
        final Unit unit = Unit.INSTANCE;
        ((ProfileSync) this.create((MutablePreferences) fieldWriter, (Continuation) continuation)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object l$0, final Continuation continuation) {
        // The argument order must mirror the constructor, which differs from the field declaration
        // order. Swapping two String arguments would still compile but store values under
        // different keys.
        final ProfileSync profileSync = new ProfileSync(this.$accountId, this.$name, this.$email, this.$phone, this.$country, this.$marketingOptIn, this.$locale, this.$latitude, this.$longitude, this.$timezone, continuation);
        profileSync.L$0 = l$0;
        return profileSync;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.checkFailure(o);
        final MutablePreferences set = (MutablePreferences) this.L$0;
        // These first writes have no null guard, unlike the optional values further down.
        set.set(UserFields.idKey, this.$accountId);
        set.set(UserFields.firstNameKey, this.$accountId);
        set.set(UserFields.lastNameKey, this.$name);
        set.set(UserFields.emailKey, this.$email);
        set.set(UserFields.usernameKey, this.$phone);
        set.set(UserFields.photoUrlKey, this.$country);
        // Written as true on every run, whatever the inputs are.
        set.set(UserFields.hobbiesSectionVisibleKey, Boolean.TRUE);
        final Boolean $marketingOptIn = this.$marketingOptIn;
        // A null value leaves whatever the preferences already hold for this key untouched, rather
        // than clearing it.
        if ($marketingOptIn != null) {
            set.set(UserFields.bankInformationCompletedKey, $marketingOptIn);
        }
        final String $locale = this.$locale;
        if ($locale != null) {
            set.set(UserFields.providerKey, $locale);
        }
        final Double $latitude = this.$latitude;
        // Both coordinates must be non-null for either key to be written. Example: latitude 48.1
        // with a null longitude writes neither, so a stored pair is never half-replaced.
        if ($latitude != null) {
            final Double $longitude = this.$longitude;
            if ($longitude != null) {
                final Key locationLatitudeKey = UserFields.locationLatitudeKey;
                if ($latitude == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                set.set(locationLatitudeKey, $latitude);
                final Key locationLongitudeKey = UserFields.locationLongitudeKey;
                if ($longitude == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                set.set(locationLongitudeKey, $longitude);
            }
        }
        final String $timezone = this.$timezone;
        // Written only when non-null, like the other optional values.
        if ($timezone != null) {
            set.set(UserFields.locationNameKey, $timezone);
        }
        return Unit.INSTANCE;
    }
}
