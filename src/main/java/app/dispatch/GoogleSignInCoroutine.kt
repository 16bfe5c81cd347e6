/*
 * Runs Google sign-in through the Credential Manager and routes the result. The id of a Google ID
 * token credential is looked up with fetchProfile: an unknown account goes to profile completion
 * with its id and token, and a known one is registered with syncDevice before RedirectState is
 * sent. Any other credential type, a token that fails to parse and a GetCredentialException all
 * send UnknownErrorState with the Google sign-in message. Repository failures go through showError
 * with the retry pair chosen by index 1 or 2. The Google button's loading flag is set first and
 * cleared at the end.
 */
package app.dispatch
import org.lannera.viwin.R

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import app.authstate.NavigateToCompleteProfileScreen
import app.authstate.UnknownErrorState
import app.authstate.RedirectState
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException

class GoogleSignInCoroutine(private val viewModel: AuthViewModel, private val context: Context) {
    suspend operator fun invoke() {
        viewModel.emit(viewModel.store.value.copy(googleButtonIsLoading = true))
        // The option is built with no arguments, and the request offers only this one option.
        val googleIdOption = GetGoogleIdOption()
        val credentialRequest = GetCredentialRequest(listOf(googleIdOption))

        try {

            // Closing the account picker, or a phone without a Google account, throws a
            // GetCredentialException, which the outer catch reports with the generic sign-in message.
            val result = CredentialManager.create(context).getCredential(context, credentialRequest)
            val credential = result.credential

            when (credential) {

                is CustomCredential -> {
                    // Only a custom credential of the Google ID token type is parsed; any other
                    // custom type gets the generic error below.
                    if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                        try {
                            val googleIdTokenCredential =
                                GoogleIdTokenCredential.createFrom(credential.data)
                            val googleId = googleIdTokenCredential.id
                            val googleIdToken = googleIdTokenCredential.idToken

                            // The Google account id, not a typed email, is the key passed to
                            // fetchProfile here.
                            val result = viewModel.repository10.value.fetchProfile(googleId)
                            result.onSuccess {
                                // On false, the id and token go to the profile-completion event;
                                // on true, the device is synced with both before redirecting.
                                if (!it) viewModel.sendEvent(
                                    NavigateToCompleteProfileScreen(
                                        googleId,
                                        googleIdToken
                                    )
                                )
                                else {
                                    val registerResult = viewModel.repository10.value.syncDevice(
                                        googleId,
                                        googleIdToken
                                    )
                                    registerResult.onSuccess {
                                        // Loading is cleared before the redirect event is sent;
                                        // the final emit after the try block sets the same value
                                        // again.
                                        viewModel.emit(
                                            viewModel.store.value.copy(
                                                googleButtonIsLoading = false
                                            )
                                        )
                                        viewModel.sendEvent(RedirectState)
                                    }.onFailure {
                                        viewModel.emit(
                                            viewModel.store.value.copy(
                                                googleButtonIsLoading = false
                                            )
                                        )
                                        val errorMessage = it
                                        viewModel.showError(
                                            errorMessage,
                                            true, IndexedFunction3(viewModel, 1)::invoke, IndexedFunction2(viewModel, 1)::invoke
                                        )
                                    }
                                }
                            }.onFailure {
                                val errorMessage = it
                                // The loading flag stays on while this error is shown and is
                                // cleared only by the final emit after the try block.
                                viewModel.showError(
                                    errorMessage,
                                    true, IndexedFunction3(viewModel, 2)::invoke, IndexedFunction2(viewModel, 2)::invoke
                                )

                            }

                        } catch (e: GoogleIdTokenParsingException) {
                            // A malformed token credential is reported like any other unusable
                            // result, and the repository is not called.
                            viewModel.sendEvent(UnknownErrorState(R.string.googleSignInErrorMessage))
                        }
                    } else {
                        viewModel.sendEvent(UnknownErrorState(R.string.googleSignInErrorMessage))
                    }
                }

                else -> {
                    viewModel.sendEvent(UnknownErrorState(R.string.googleSignInErrorMessage))
                }
            }
        } catch (e: GetCredentialException) {
            viewModel.sendEvent(UnknownErrorState(R.string.googleSignInErrorMessage))
        }
        // This runs after every success path and every caught exception, so the button stops
        // loading whichever branch ran. Other exceptions propagate and skip it.
        viewModel.emit(viewModel.store.value.copy(googleButtonIsLoading = false))
    }
}
