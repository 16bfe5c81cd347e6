/*
 * A suspend action that sends the stored email through the auth service's token repository; it
 * does not use the scope.
 */
package app.main

import kotlinx.coroutines.CoroutineScope
import org.lannera.viwin.ui.FirebaseManagementService

class SendResetEmailAction(
    private val email: String,
    private val authService: FirebaseManagementService
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        authService.tokenRepository.value.send(email)
    }
}
