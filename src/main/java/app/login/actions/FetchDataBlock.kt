package app.login.actions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** ViewModelAction kind 1's block: fetches the room again (no refresh indicator). */
class FetchDataBlock(
    private val viewModel: ProfileViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchAccount(false)
    }
}
