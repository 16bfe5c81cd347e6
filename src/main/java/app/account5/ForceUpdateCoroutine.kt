/*
 * Emits a splash state with no update entity, then asks the view model to refresh its status.
 */
package app.account5

import app.navigation4.SplashScreenState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ForceUpdateCoroutine(viewModel: AccountViewModel) {
			viewModel.store.value
			viewModel.emit(SplashScreenState(applicationCheckViewEntity = null))
			viewModel.refreshStatus()
		}
