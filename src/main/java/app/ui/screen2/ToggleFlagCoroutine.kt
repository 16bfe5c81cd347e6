/*
 * Refreshes isStripeConnected under a loading flag and copies the app version into the state in
 * the same emit.
 */
package app.ui.screen2

internal suspend fun AccountViewModel.toggleFlagCoroutine() {
    emit(store.value.copy(isLoading = true))
    val isConnected = authRepository.value.checkFlagValue()
    emit(
        store.value.copy(
            isStripeConnected = isConnected,
            isLoading = false,
            appVersion = accountState.value.service.value.appVersion
        )
    )
}
