package org.lannera.viwin.ui

import app.coroutine.TokenRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.firebase.messaging.FirebaseMessagingService
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Receives refreshed Firebase Cloud Messaging tokens and saves them through TokenRepository on the
 * IO dispatcher, both injected lazily from Koin.
 */
class FirebaseManagementService: FirebaseMessagingService() {

    private val ioDispatcher: CoroutineDispatcher by KoinJavaComponent.inject<CoroutineDispatcher>(CoroutineDispatcher::class.java, named("ioDispatcher"))
    private val tokenRepository: TokenRepository by KoinJavaComponent.inject<TokenRepository>(TokenRepository::class.java)

    override fun onNewToken(token: String) {
        // A new scope is made for each token, so the save is not tied to the service lifecycle.
        CoroutineScope(ioDispatcher).launch {
            tokenRepository.saveToken(token)
        }
    }
}
