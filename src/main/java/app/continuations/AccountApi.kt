/*
 * Declares the account endpoints under api/account as Retrofit suspend methods, from which
 * Retrofit builds the implementation at runtime. Each request object marked @Body is serialised by
 * the converter the Retrofit instance was built with, the @Path value is put into the URL, and
 * each call is awaited from a coroutine.
 */
package app.continuations

import account.CheckUserAccountExistenceResponseModel
import app.account3.NewPasswordRequestModel
import app.account4.CloseAccountResponseModel
import app.auth4.ForgetPasswordResponseModel
import app.email.VerifyEmailRequestModel
import appinfo.SendAppInfoRequestModel
import auth.socialite.SocialiteRequestModel
import auth.socialite.SocialiteResponseModel
import checkaccount.CheckAccountRequestModel
import forgotpassword.RequestResetPasswordRequestModel
import login.AccountProfileResponseModel
import login.LoginRequestModel
import login.LoginResponseModel
import logout.LogoutResponseModel
import password.NewPasswordResponseModel
import resetpassword.ResetPasswordResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import settings.UpdateSettingsRequestModel
import user.validation.UsernameValidityResponseModel

/**
 * The account endpoints. Each call answers a Result (see app.coroutines.ResultCallAdapterFactory).
 */
interface AccountApi {

    /**
     * Retrofit percent-encodes the username before putting it into the path, so it stays one URL
     * segment.
     */
    @GET("api/account/username/{username}")
    suspend fun checkUsername(@Path("username") username: String): Result<UsernameValidityResponseModel>

    /** Confirms the e-mailed code and closes the account. */
    @POST("api/account/verify-email")
    suspend fun verifyEmailAddress(@Body request: VerifyEmailRequestModel): Result<CloseAccountResponseModel>

    /**
     * Unlike checkUsername, the data to check travels in the request body, not in the URL.
     */
    @POST("api/account/check")
    suspend fun checkAccount(@Body request: CheckAccountRequestModel): Result<CheckUserAccountExistenceResponseModel>

    @POST("api/account/forgot-password")
    suspend fun requestPasswordReset(@Body request: RequestResetPasswordRequestModel): Result<ForgetPasswordResponseModel>

    /**
     * Takes no parameter, so which account it answers for depends only on what the HTTP client
     * adds to the request.
     */
    @GET("api/account/me")
    suspend fun getProfile(): Result<AccountProfileResponseModel>

    @POST("api/account/login")
    suspend fun login(@Body request: LoginRequestModel): Result<LoginResponseModel>

    /**
     * Answers a SocialiteResponseModel, not the LoginResponseModel that login and sendAppInfo
     * answer.
     */
    @POST("api/account/social-login")
    suspend fun socialLogin(@Body request: SocialiteRequestModel): Result<SocialiteResponseModel>

    /**
     * Sends a POST with no body at all.
     */
    @POST("api/account/logout")
    suspend fun logout(): Result<LogoutResponseModel>

    /** Sets a new password with the token from the reset link. */
    @POST("api/account/reset-password")
    suspend fun updateSettings(@Body request: UpdateSettingsRequestModel): Result<ResetPasswordResponseModel>

    /** Signs up. */
    @POST("api/account/register")
    suspend fun sendAppInfo(@Body request: SendAppInfoRequestModel): Result<LoginResponseModel>

    @POST("api/account/change-password")
    suspend fun changePassword(@Body request: NewPasswordRequestModel): Result<NewPasswordResponseModel>
}
