/*
 * Holds the certificate screen state, starting from null, null and false, and injects the
 * repository lazily through Koin for the handler classes to use.
 */
package app.signupform

import app.errors3.CertificateDetailsScreenState
import app.certificates.AuthRepository
import app.errors.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.EmptyCoroutineContext

class SignUpViewModel : BaseViewModel<CertificateDetailsScreenState, Any>(
    MutableStateFlow(CertificateDetailsScreenState(null, null, false))
) {

    /** Repository that provides the certificate data */
    val authRepository: Lazy<AuthRepository> = KoinJavaComponent.inject(AuthRepository::class.java)

    /** Loads the details of the selected certificate. */
    fun startTokenFetch(): Job = launchInContext(EmptyCoroutineContext) {
        // Each call launches a new coroutine with a fresh TokenLoadHandler; earlier jobs are not
        // cancelled here.
        TokenLoadHandler(this@SignUpViewModel)()
    }
}
