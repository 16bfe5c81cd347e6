/*
 * Signs in with Google through Credential Manager while googleButtonIsLoading is true. The
 * returned credential must be a CustomCredential of the Google ID token type. Its id and ID token
 * then go to the account repository. When fetchProfile yields false, the user is sent to profile
 * completion carrying id and token. When it yields true, the device is synced and either
 * SignInSuccess or an error through BaseViewModel.showError follows. Credential failures and token
 * parse failures all become the same ResourceIdError. The loading flag is cleared once more at the
 * end.
 */
package app.actions2
import org.lannera.viwin.R

import android.content.Context
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import app.account2.AccountRepository
import androidx.credentials.CredentialManager
import app.errors.BaseViewModel
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import login.state.NavigateToCompleteProfileScreen
import login.state.ResourceIdError
import login.state.SignInSuccess

class GoogleSignInCoroutine(
    private val viewModel: SignInViewModel,
    private val context: Context
) {
    suspend fun invoke() {
        viewModel.emit(
            value = viewModel.store.value.copy(
                googleButtonIsLoading = true
            )
        )
        try {
            // getCredential suspends while the system shows its account picker, and throws
            // GetCredentialException when no credential is obtained.
            val response = CredentialManager.create(context).getCredential(
                context = context,
                request = GetCredentialRequest.Builder()
                    .addCredentialOption(n5.a_2())
                    .build()
            )
            val credential = response.credential
            // Google ID token credentials arrive as CustomCredential, so any other credential
            // class is reported as a failure.
            if (credential !is CustomCredential) {
                viewModel.sendEvent(
                    event = ResourceIdError(
                        resourceId = R.string.COULDNT_GET_GOOGLE_CREDENTIAL
                    )
                )
            } else if (credential.type != GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                viewModel.sendEvent(
                    event = ResourceIdError(
                        resourceId = R.string.COULDNT_GET_GOOGLE_CREDENTIAL
                    )
                )
            } else {
                // createFrom reads the credential's data bundle and throws
                // GoogleIdTokenParsingException if it is malformed. That exception is caught
                // below.
                val token = GoogleIdTokenCredential.createFrom(credential.data)
                // The id is passed on as the email, both to the repository and to the
                // profile-completion event.
                val id = token.id
                // The ID token becomes the providerId of the navigation event and the token for
                // syncDevice.
                val accessToken = token.idToken
                val accountRepository = viewModel.authRepository as AccountRepository
                // The Boolean from fetchProfile decides the branch: false leads to profile
                // completion, and true leads to syncing the device.
                accountRepository.fetchProfile(id).fold(
                    onSuccess = {
                        if (!it) {
                            viewModel.sendEvent(
                                event = NavigateToCompleteProfileScreen(
                                    email = id,
                                    providerId = accessToken
                                )
                            )
                        } else {
                            // Both outcomes of syncDevice clear the loading flag before reporting.
                            // The final emit after the try block sets it false again.
                            accountRepository.syncDevice(
                                email = id,
                                token = accessToken
                            ).fold(
                                onSuccess = {
                                    viewModel.emit(
                                        value = viewModel.store.value.copy(
                                            googleButtonIsLoading = false
                                        )
                                    )
                                    viewModel.sendEvent(
                                        event = SignInSuccess
                                    )
                                },
                                onFailure = {
                                    viewModel.emit(
                                        value = viewModel.store.value.copy(
                                            googleButtonIsLoading = false
                                        )
                                    )
                                    BaseViewModel.showError(
                                        exception = it,
                                        success = true,
                                        sendAuthErrorResponse = viewModel::showAvatar,
                                        sendGenericErrorResponse = viewModel::showError
                                    )
                                }
                            )
                        }
                    },
                    onFailure = {
                        BaseViewModel.showError(
                            exception = it,
                            success = true,
                            sendAuthErrorResponse = viewModel::showAvatar,
                            sendGenericErrorResponse = viewModel::showError
                        )
                    }
                )
            }
        } catch (e: GetCredentialException) {
            // This catch covers the user dismissing the picker as well as no matching account
            // being available.
            viewModel.sendEvent(
                event = ResourceIdError(
                    resourceId = R.string.COULDNT_GET_GOOGLE_CREDENTIAL
                )
            )
        } catch (e: GoogleIdTokenParsingException) {
            // The token data could not be parsed, so the same generic credential message is shown.
            viewModel.sendEvent(
                event = ResourceIdError(
                    resourceId = R.string.COULDNT_GET_GOOGLE_CREDENTIAL
                )
            )
        }
        // This runs after every branch and after both handled exceptions. An exception of any
        // other type propagates and skips it, leaving the flag set.
        viewModel.emit(
            value = viewModel.store.value.copy(
                googleButtonIsLoading = false
            )
        )
    }
}
