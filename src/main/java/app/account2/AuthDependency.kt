package app.account2

import userinfo.UserInformationViewEntity

/**
 * The account as the view models see it: the stored session and profile, and the account
 * requests (implemented by AccountRepository).
 */
interface AuthDependency {

    suspend fun fetchUsername(): String

    suspend fun fetchOptionalId(): String?

    suspend fun fetchNamePair(): UserInformationViewEntity

    suspend fun checkFlagValue(): Boolean

    suspend fun isCurrent(userId: String): Boolean

    suspend fun requestToken(username: String): Result<Boolean>

    /** True when an account is registered for [slug] (an e-mail or a Google account id). */
    suspend fun fetchProfile(slug: String): Result<Boolean>

    /** Asks for the password reset e-mail. */
    suspend fun checkFlag(email: String): Result<Boolean>

    /** Confirms the e-mailed code and closes the account. */
    suspend fun verifyEmail(token: String): Result<Boolean>

    /** Signs in with a Google account: [email] is the account id, [token] its ID token. */
    suspend fun syncDevice(email: String, token: String): Result<Boolean>

    suspend fun logout(): Result<Boolean>

    suspend fun updateSettings(
        password: String,
        confirmPassword: String,
        token: String,
        email: String
    ): Result<Boolean>

    suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
        passwordConfirmation: String
    ): Result<Boolean>

    /** Refreshes the stored profile from the server. */
    suspend fun refreshAccount(): Result<Boolean>

    /** Whether the account may take payments for paid events. */
    suspend fun hasPaymentAccess(): Boolean
}

/** The splash screen reaches AccountRepository.syncProfile through this name. */
typealias CoroutineDependency = AuthDependency

typealias AccountContract = AuthDependency
