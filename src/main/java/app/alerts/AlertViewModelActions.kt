package app.alerts

import app.hobby.HobbyInformationViewEntity
import kotlin.coroutines.EmptyCoroutineContext

/** Pull-to-refresh on the hobbies list: a forced load, shown as a refresh rather than the full-screen loader. */
fun AlertViewModel.RefreshAction() {
    launchInContext(EmptyCoroutineContext, LoadResultHandler(this, true)::invoke)
}

/**
 * Removes [item] from the user's hobbies on the server, then reloads the list as a refresh.
 * (FilterItemsCoroutine, still out of the build, does the same with a per-item loading flag.)
 */
fun AlertViewModel.removeHobby(item: HobbyInformationViewEntity) {
    launchInContext(EmptyCoroutineContext) {
        repository.value.updateHobby(id = item.id.toString())
            .onSuccess { LoadResultHandler(this@removeHobby, true)(this) }
            .onFailure { showErrorSafely(it, { removeHobby(item) }, {}) }
    }
}
