/*
 * Partial-update edit block: every captured value, including the identity and contact strings, is
 * written only when it is non-null. A call with mostly nulls therefore changes only the keys it
 * supplies and keeps the rest of the stored profile. It also carries a language value and sets
 * hobbiesSectionVisibleKey to true on every run. As with the other edit blocks, create must bind
 * the MutablePreferences into L$0 before invokeSuspend reads it.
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

public final class ProfileUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $accountId;
    public final String $country;
    public final String $email;
    public final String $language;
    public final Double $latitude;
    public final String $locale;
    public final Boolean $marketingOptIn;
    public final String $name;
    public final Double $longitude;
    public final String $phone;
    public final String $timezone;
    /**
     * The preferences being edited, set by create; null on an instance built only by the
     * constructor.
     */
    public Object L$0;

    public ProfileUpdate(final String $accountId, final String $name, final String $email, final String $phone, final String $country, final String $language, final Boolean $marketingOptIn, final String $locale, final Double $latitude, final Double $longitude, final String $timezone, final Continuation continuation) {
        super(2, continuation);
        this.$accountId = $accountId;
        this.$name = $name;
        this.$email = $email;
        this.$phone = $phone;
        this.$country = $country;
        this.$language = $language;
        this.$marketingOptIn = $marketingOptIn;
        this.$locale = $locale;
        this.$latitude = $latitude;
        this.$longitude = $longitude;
        this.$timezone = $timezone;
    }

    @Override
    public final Object invoke(final Object fieldWriter, final Object continuation) {
        final Unit unit = Unit.INSTANCE;
        ((ProfileUpdate) this.create((MutablePreferences) fieldWriter, (Continuation) continuation)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object l$0, final Continuation continuation) {
        // The order must match the constructor's parameters, where language sits between country
        // and marketingOptIn. Misplacing a String argument still compiles but shifts values to
        // different keys.
        final ProfileUpdate profileUpdate = new ProfileUpdate(this.$accountId, this.$name, this.$email, this.$phone, this.$country, this.$language, this.$marketingOptIn, this.$locale, this.$latitude, this.$longitude, this.$timezone, continuation);
        profileUpdate.L$0 = l$0;
        return profileUpdate;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.checkFailure(o);
        final MutablePreferences set = (MutablePreferences) this.L$0;
        final String $accountId = this.$accountId;
        // Null means no change, and the stored value for the key is kept. Example: if only name is
        // non-null, just firstNameKey and hobbiesSectionVisibleKey are written.
        if ($accountId != null) {
            set.set(UserFields.idKey, $accountId);
        }
        final String $name = this.$name;
        if ($name != null) {
            set.set(UserFields.firstNameKey, $name);
        }
        final String $email = this.$email;
        if ($email != null) {
            set.set(UserFields.lastNameKey, $email);
        }
        final String $phone = this.$phone;
        if ($phone != null) {
            set.set(UserFields.emailKey, $phone);
        }
        final String $country = this.$country;
        if ($country != null) {
            set.set(UserFields.usernameKey, $country);
        }
        final String $language = this.$language;
        if ($language != null) {
            set.set(UserFields.photoUrlKey, $language);
        }
        // This is the only write in the method without a condition; it runs even when every input
        // is null.
        set.set(UserFields.hobbiesSectionVisibleKey, Boolean.TRUE);
        final Boolean $marketingOptIn = this.$marketingOptIn;
        if ($marketingOptIn != null) {
            // Boolean.FALSE is still written; only null skips the key.
            set.set(UserFields.bankInformationCompletedKey, $marketingOptIn);
        }
        final String $locale = this.$locale;
        if ($locale != null) {
            set.set(UserFields.providerKey, $locale);
        }
        final Double $latitude = this.$latitude;
        // The pair is written only when both are non-null. Example: latitude 51.5 with a null
        // longitude leaves both stored coordinates as they were.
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
        // Like the other optional values, a null timezone keeps the existing entry.
        if ($timezone != null) {
            set.set(UserFields.locationNameKey, $timezone);
        }
        return Unit.INSTANCE;
    }
}
