/*
 * Connects a remote AccountApi to locally stored preferences for account sign-in, sign-up, logout
 * and profile data. Calls that change account state go to the API first. Only on success do they
 * write tokens, the logged-in flag, profile, subscription and consent settings into the injected
 * stores. Those writes run inside mapCatching, so a throwing store call becomes a failed Result.
 * Readers of profile fields first run syncProfile, which refreshes the stored profile from the
 * server when the session flag says signed in, then read single keys from the user preferences.
 */
package app.account2

import account.isRegistered
import app.account3.NewPasswordRequestModel
import app.config.ConfigStore
import app.email.VerifyEmailRequestModel
import app.continuations.AccountApi
import appinfo.SendAppInfoRequestModel
import auth.socialite.SocialiteRequestModel
import checkaccount.CheckAccountRequestModel
import device.DeviceInfoSource
import device.DeviceInfoSourceImpl
import exceptions.InvalidUsernameException
import forgotpassword.RequestResetPasswordRequestModel
import login.LoginRequestModel
import settings.UpdateSettingsRequestModel
import sync.SyncService
import sync.SyncServiceImpl
import ui.binding.Injector
import userinfo.UserInformationViewEntity
import utils.isNull
import android.os.Build
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.util.TimeZone

class AccountRepository : AuthDependency {

    /**
     * Holds both session state and the user profile. The methods below cast it to SyncServiceImpl
     * to reach sessionStore and userStore, so the injected instance must be that class or a
     * ClassCastException is thrown.
     */
    private val dataStore: SyncService by Injector.inject(SyncService::class.java)

    /**
     * Receives the five settings flags taken from each login-like response.
     */
    private val consentStore: ConfigStore by Injector.inject(ConfigStore::class.java)
    private val accountApi: AccountApi by Injector.inject(AccountApi::class.java)

    /**
     * Supplies the device id, and through DeviceInfoSourceImpl.store the stored push token, sent
     * with every login and sign-up request.
     */
    private val deviceInfoSource: DeviceInfoSource by Injector.inject(DeviceInfoSource::class.java)

    override suspend fun requestToken(username: String): Result<Boolean> {
        // Success holds the server's isValid() verdict and a failed call stays failed. sendAppInfo
        // relies on this to reject a username before sign-up.
        return accountApi.checkUsername(username).mapCatching { it.isValid() }
    }

    override suspend fun verifyEmail(token: String): Result<Boolean> {
        // On success the local session is cleared. An exception from clearSession turns the Result
        // into a failure.
        return accountApi.verifyEmailAddress(VerifyEmailRequestModel(token)).mapCatching {
            dataStore.clearSession(); true
        }
    }

    override suspend fun fetchProfile(slug: String): Result<Boolean> {
        // Answers whether the account for slug is registered, using the isRegistered extension on
        // the response.
        return accountApi.checkAccount(CheckAccountRequestModel(slug)).mapCatching { it.isRegistered() }
    }

    override suspend fun checkFlag(email: String): Result<Boolean> {
        // Sends a password reset request for email. Any successful response maps to true and the
        // body is not inspected.
        return accountApi.requestPasswordReset(RequestResetPasswordRequestModel(email)).mapCatching { true }
    }

    override suspend fun fetchUsername(): String {
        // Only a successful false (signed out) skips the read. A failed sync gives null here, so
        // the last stored value is still returned; for example, when logged in but the profile
        // call fails, the name saved at the previous sync comes back.
        if (syncProfile().getOrNull() == false) {
            return ""
        }
        // A NAME that was never stored falls back to an empty string rather than null.
        return (dataStore as SyncServiceImpl).userStore.data
            .map { preferences -> preferences[SyncServiceImpl.NAME] }
            .first() ?: ""
    }

    override suspend fun fetchOptionalId(): String? {
        if (syncProfile().getOrNull() == false) {
            return null
        }
        // Unlike fetchUsername, a missing ID is returned as null.
        return (dataStore as SyncServiceImpl).userStore.data
            .map { preferences -> preferences[SyncServiceImpl.ID] }
            .first()
    }

    override suspend fun fetchNamePair(): UserInformationViewEntity {
        if (syncProfile().getOrNull() == false) {
            return UserInformationViewEntity(null, null)
        }
        // Name and avatar come from two separate reads of the flow, each taking its current
        // snapshot. Either can be null when the server never sent that field.
        val name = (dataStore as SyncServiceImpl).userStore.data
            .map { preferences -> preferences[SyncServiceImpl.NAME] }
            .first()
        val avatar = (dataStore as SyncServiceImpl).userStore.data
            .map { preferences -> preferences[SyncServiceImpl.AVATAR] }
            .first()
        return UserInformationViewEntity(name, avatar)
    }

    override suspend fun checkFlagValue(): Boolean {
        if (syncProfile().getOrNull() == false) {
            return false
        }
        // A VERIFIED key that was never written counts as false.
        return (dataStore as SyncServiceImpl).userStore.data
            .map { preferences -> preferences[SyncServiceImpl.VERIFIED] ?: false }
            .first()
    }

    // Refreshes the stored profile while signed in; yields false when signed out.
    suspend fun syncProfile(): Result<Boolean> = runCatching {
        // Reads the session flag first. A missing flag means signed out, so no network call is
        // made and the result is success(false).
        val loggedIn = (dataStore as SyncServiceImpl).sessionStore.data
            .map { preferences -> preferences[SyncServiceImpl.LOGGED_IN] ?: false }
            .first()
        if (!loggedIn) {
            return@runCatching false
        }
        // getOrThrow rethrows the API failure, which runCatching turns back into a failed Result
        // with nothing written.
        val response = accountApi.getProfile().getOrThrow()
        val id = response.user().id().toString()
        val name = response.user().name()
        val phone = response.user().phone()
        val gender = response.user().gender()
        val birthDate = response.user().birthDate()
        val email = response.user().email()
        val address = response.user().address()
        // Latitude and longitude are converted to Double before storing. A null stays null and is
        // skipped in the edit below.
        val latitude = response.user().latitude()?.toDouble()
        val longitude = response.user().longitude()?.toDouble()
        val avatar = response.user().avatar()
        val isVerified = response.user().isVerified()
        (dataStore as SyncServiceImpl).userStore.edit { preferences ->
            preferences[SyncServiceImpl.ID] = id
            name?.let { preferences[SyncServiceImpl.NAME] = it }
            phone?.let { preferences[SyncServiceImpl.PHONE] = it }
            email?.let { preferences[SyncServiceImpl.EMAIL] = it }
            gender?.let { preferences[SyncServiceImpl.GENDER] = it }
            birthDate?.let { preferences[SyncServiceImpl.BIRTH_DATE] = it }
            isVerified?.let { preferences[SyncServiceImpl.VERIFIED] = it }
            avatar?.let { preferences[SyncServiceImpl.AVATAR] = it }
            latitude?.let { preferences[SyncServiceImpl.LATITUDE] = it }
            longitude?.let { preferences[SyncServiceImpl.LONGITUDE] = it }
            address?.let { preferences[SyncServiceImpl.ADDRESS] = it }
        }
        // True means the profile was fetched and written to userStore.
        true
    }

    /**
     * Compares with the stored username (NAME, as fetchUsername reads it) without syncing first; a
     * missing one never matches, so this returns false.
     */
    override suspend fun isCurrent(userId: String): Boolean {
        return (dataStore as SyncServiceImpl).userStore.data
            .map { preferences -> preferences[SyncServiceImpl.NAME] }
            .first() == userId
    }

    suspend fun registerDevice(email: String, password: String): Result<Boolean> {
        // Logs in with email and password plus device details taken from android.os.Build and the
        // default TimeZone id. SUPPORTED_ABIS[0] is the device's most preferred ABI. The push
        // token is read once from the device store and is null if none was saved.
        return accountApi.login(
            LoginRequestModel(
                email,
                password,
                deviceInfoSource.getDeviceId(),
                "1.0.0",
                Build.SUPPORTED_ABIS[0],
                "android",
                Build.VERSION.RELEASE,
                TimeZone.getDefault().id,
                Build.MANUFACTURER,
                Build.MODEL,
                Build.MANUFACTURER,
                (deviceInfoSource as DeviceInfoSourceImpl).store.data
                    .map { preferences -> preferences[DeviceInfoSourceImpl.PUSH_TOKEN] }
                    .first()
            )
        ).mapCatching { response ->
            dataStore.syncDevice(response.tokens().accessToken(), response.tokens().refreshToken())
            // Tokens are stored before the logged-in flag and the profile. If a later store call
            // throws, the Result fails, but the writes already done stay in place.
            dataStore.setLoggedIn()
            response.user().id().toString()
            dataStore.updateProfile(
                response.user().name(),
                response.user().phone(),
                response.user().email(),
                response.user().gender(),
                response.user().birthDate(),
                response.user().avatar(),
                response.user().latitude(),
                response.user().longitude(),
                response.user().address(),
                response.user().isVerified()
            )
            // Subscription status, price amount and currency are taken from the plan nested in the
            // response.
            dataStore.saveSubscription(
                response.subscription().status(),
                response.subscription().plan().price().amount(),
                response.subscription().plan().price().currency()
            )
            // Settings from the user object go to the separate ConfigStore rather than
            // SyncService.
            consentStore.savePreferences(
                response.user().settings().dataSharing(),
                response.user().settings().analytics(),
                response.user().settings().marketing(),
                response.user().settings().personalization(),
                response.user().settings().notifications()
            )
            true
        }
    }

    override suspend fun syncDevice(email: String, token: String): Result<Boolean> {
        // Same steps as registerDevice but through socialLogin with an external token. Here the
        // access and refresh tokens sit directly on the response instead of under tokens().
        return accountApi.socialLogin(
            SocialiteRequestModel(
                email,
                token,
                deviceInfoSource.getDeviceId(),
                "1.0.0",
                Build.SUPPORTED_ABIS[0],
                "android",
                Build.VERSION.RELEASE,
                TimeZone.getDefault().id,
                Build.MANUFACTURER,
                Build.MODEL,
                Build.MANUFACTURER,
                (deviceInfoSource as DeviceInfoSourceImpl).store.data
                    .map { preferences -> preferences[DeviceInfoSourceImpl.PUSH_TOKEN] }
                    .first()
            )
        ).mapCatching { response ->
            dataStore.syncDevice(response.accessToken(), response.refreshToken())
            // As in registerDevice, the session is marked logged in only after the tokens are
            // saved.
            dataStore.setLoggedIn()
            response.user().id().toString()
            dataStore.updateProfile(
                response.user().name(),
                response.user().phone(),
                response.user().email(),
                response.user().gender(),
                response.user().birthDate(),
                response.user().avatar(),
                response.user().latitude(),
                response.user().longitude(),
                response.user().address(),
                response.user().isVerified()
            )
            dataStore.saveSubscription(
                response.subscription().status(),
                response.subscription().plan().price().amount(),
                response.subscription().plan().price().currency()
            )
            consentStore.savePreferences(
                response.user().settings().dataSharing(),
                response.user().settings().analytics(),
                response.user().settings().marketing(),
                response.user().settings().personalization(),
                response.user().settings().notifications()
            )
            true
        }
    }

    override suspend fun logout(): Result<Boolean> {
        // The local session is cleared only after the server accepts the logout. A failed call
        // leaves the stored session untouched.
        return accountApi.logout().mapCatching {
            dataStore.clearSession()
            true
        }
    }

    override suspend fun updateSettings(
        password: String,
        confirmPassword: String,
        token: String,
        email: String
    ): Result<Boolean> {
        // Passes the four values through unchanged. Success maps to true without reading the
        // response body.
        return accountApi.updateSettings(UpdateSettingsRequestModel(password, confirmPassword, token, email))
            .mapCatching { true }
    }

    suspend fun sendAppInfo(
        age: Int,
        gender: String,
        name: String,
        username: String,
        email: String,
        password: String,
        googleToken: String?
    ): Result<Boolean> {
        // getOrNull turns a failed check into null. Both a failed request and an invalid username
        // therefore end in InvalidUsernameException below.
        val isValid = requestToken(username).getOrNull()
        if (!isNull(isValid) && isValid!!) {
            // Unlike the login payloads, this one carries no Build.VERSION.RELEASE. After success
            // it stores tokens, profile, subscription and settings in the same order as
            // registerDevice.
            return accountApi.sendAppInfo(
                SendAppInfoRequestModel(
                    gender,
                    name,
                    password,
                    username,
                    email,
                    age,
                    // A Google token marks the sign-up provider.
                    if (googleToken != null) "google" else null,
                    googleToken,
                    deviceInfoSource.getDeviceId(),
                    "1.0.0",
                    Build.SUPPORTED_ABIS[0],
                    "android",
                    TimeZone.getDefault().id,
                    Build.MANUFACTURER,
                    Build.MODEL,
                    Build.MANUFACTURER,
                    (deviceInfoSource as DeviceInfoSourceImpl).store.data
                        .map { preferences -> preferences[DeviceInfoSourceImpl.PUSH_TOKEN] }
                        .first()
                )
            ).mapCatching { response ->
                dataStore.syncDevice(response.tokens().accessToken(), response.tokens().refreshToken())
                dataStore.setLoggedIn()
                response.user().id().toString()
                dataStore.updateProfile(
                    response.user().name(),
                    response.user().phone(),
                    response.user().email(),
                    response.user().gender(),
                    response.user().birthDate(),
                    response.user().avatar(),
                    response.user().latitude(),
                    response.user().longitude(),
                    response.user().address(),
                    response.user().isVerified()
                )
                dataStore.saveSubscription(
                    response.subscription().status(),
                    response.subscription().plan().price().amount(),
                    response.subscription().plan().price().currency()
                )
                consentStore.savePreferences(
                    response.user().settings().dataSharing(),
                    response.user().settings().analytics(),
                    response.user().settings().marketing(),
                    response.user().settings().personalization(),
                    response.user().settings().notifications()
                )
                true
            }
        }
        // Reached when the username check failed, returned false or produced null.
        return Result.failure(InvalidUsernameException())
    }

    override suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
        passwordConfirmation: String
    ): Result<Boolean> {
        // Success maps to true without reading the response.
        return accountApi.changePassword(NewPasswordRequestModel(currentPassword, newPassword, passwordConfirmation))
            .mapCatching { true }
    }

    /**
     * Delegates to syncProfile, so a signed-out user gets success(false) rather than a failure.
     */
    override suspend fun refreshAccount(): Result<Boolean> = syncProfile()

    /**
     * Delegates to checkFlagValue, which returns the stored VERIFIED flag after a sync, or false
     * when signed out.
     */
    override suspend fun hasPaymentAccess(): Boolean = checkFlagValue()
}
