/*
 * OkHttp interceptor that adds a bearer token to each request and, on a 401, attempts one token
 * refresh through a device registration call before retrying. The access token, refresh token and
 * validity flag come from the injected SyncService flows, and each is read once per request by
 * blocking on its first value. New tokens are stored through syncDevice before the retry is sent.
 * A 401 that is not recovered, and any 417, calls record(). Because of runBlocking, all of this
 * work blocks the OkHttp calling thread.
 */
package app.auth

import android.os.Build
import app.continuations.ApiService
import auth.RefreshTokenResponseModel
import device.DeviceInfoSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.java.KoinJavaComponent.inject
import registration.DeviceRegistration
import sync.SyncService
import java.util.TimeZone

class AuthRepository : Interceptor {
    private val authService: SyncService      by inject(SyncService::class.java)
    private val apiService: ApiService        by inject(ApiService::class.java)
    private val deviceInfo: DeviceInfoSource  by inject(DeviceInfoSource::class.java)

    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        val original = chain.request()

        val isValid = runBlocking {
            authService.isValidFlow.first()
        }
        val accessToken = runBlocking {
            authService.accessTokenFlow.first()
        }

        // With no stored token, the request is first sent with only an Accept header, and any
        // non-401 response is returned unchanged. A 401 is recorded and closed, and execution then
        // falls through to the bearer request below.
        if (accessToken.isNullOrEmpty()) {
            val headResponse = chain.proceed(
                original.newBuilder().addHeader("Accept", "application/json").build()
            )
            if (headResponse.code != 401) return@runBlocking headResponse
            recordResponse(headResponse)
            // Closing releases this response's body before the same chain proceeds a second time.
            headResponse.close()
        }

        val authResponse = chain.proceed(
            original.newBuilder().addHeader("Authorization", "Bearer $accessToken").build()
        )

        when (authResponse.code) {
            401 -> {
                // Try to obtain fresh tokens with the stored refresh token and retry once
                if (isValid) {
                    val refreshToken = runBlocking {
                        authService.refreshTokenFlow.first()
                    }
                    if (!refreshToken.isNullOrEmpty()) {
                        val registration = runBlocking {
                            fetchDeviceRegistration(refreshToken)
                        }
                        // A null registration means registerDevice threw, so the 401 is recorded
                        // and returned.
                        if (registration != null) {
                            val newToken = runBlocking {
                                // The new tokens are persisted before the retry, so later requests
                                // read the new access token.
                                authService.syncDevice(registration.accessToken, registration.refreshToken)
                                registration.accessToken
                            }
                            authResponse.close()
                            // The retried response is returned without checking its code, so a
                            // second 401 is not recorded.
                            return@runBlocking chain.proceed(
                                original.newBuilder().addHeader("Authorization", "Bearer $newToken").build()
                            )
                        }
                    }
                }
                recordResponse(authResponse)
                authResponse
            }
            417 -> {
                recordResponse(authResponse)
                authResponse
            }
            else -> authResponse
        }
    }

    /**
     * The response is returned unchanged, and the callers ignore the return value.
     */
    private suspend fun recordResponse(response: Response): Response {
        authService.record()
        return response
    }

    // Requests new tokens for this device; null when the call fails
    private suspend fun fetchDeviceRegistration(
        refreshToken: String
    ): RefreshTokenResponseModel? {
        val deviceName = deviceInfo.getDeviceName()
        // The first entry of SUPPORTED_ABIS is the device's preferred ABI, and it is sent as the
        // platform.
        val abi        = Build.SUPPORTED_ABIS[0]
        val timeZone   = TimeZone.getDefault().id

        val registration = DeviceRegistration(
            refreshToken = refreshToken,
            deviceName   = deviceName,
            platform     = abi,
            timeZone     = timeZone
        )
        return try {
            apiService.registerDevice(registration)
        } catch (e: Exception) {
            null
        }
    }
}
