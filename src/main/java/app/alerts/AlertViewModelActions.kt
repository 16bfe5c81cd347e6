package app.alerts

import app.actions.RetryDispatcher
import app.hobby.HobbiesInformationViewEntity
import app.hobby.HobbyInformationViewEntity
import errorhandling.ErrorHandler
import kotlin.coroutines.EmptyCoroutineContext

/** Pull-to-refresh on the hobbies list: a forced load, shown as a refresh rather than the full-screen loader. */
fun AlertViewModel.RefreshAction() = setLoading(true)

/** Removes [item] from the user's hobbies on the server ([FilterItemsCoroutine]). */
fun AlertViewModel.removeHobby(item: HobbyInformationViewEntity) {
    launchInContext(EmptyCoroutineContext, FilterItemsCoroutine(this, item)::invoke)
}

/** The hobbies of the list, under the name [FilterItemsCoroutine] reads them by. */
@Suppress("UNCHECKED_CAST")
internal val HobbiesInformationViewEntity.presentation: List<HobbyInformationViewEntity>
    get() = hobbies as List<HobbyInformationViewEntity>

/**
 * A failed removal's error handlers, under the names [FilterItemsCoroutine] gives them: the same
 * blocking error dialogs as a failed first load ([RetryDispatcher], [ErrorHandler]), whose button
 * reloads the list.
 */
internal fun FunctionAdapter(viewModel: AlertViewModel): (Int, Int, Int) -> Unit = RetryDispatcher(viewModel, false)

internal fun DismissHandler(viewModel: AlertViewModel): (String, Int) -> Unit = ErrorHandler(viewModel, false)
