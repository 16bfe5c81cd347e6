package app.alerts

import app.hobby.HobbiesInformationViewEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sets the loading flag of every hobby in the list, so that while a removal runs each row shows a
 * progress indicator instead of its remove button; with no content yet, state stays unchanged.
 * [continuation] is the compiled form's continuation slot (callers pass null).
 */
class SetLoadingState(
    private val continuation: Continuation<Unit>?,
    private val viewModel: AlertViewModel,
    private val isLoading: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val value = viewModel.state.value
        val hobbies = value.hobbiesInformationViewEntity?.presentation ?: return
        viewModel.updateState(
            value.copy(hobbiesInformationViewEntity = HobbiesInformationViewEntity(ArrayList(hobbies.map { it.copy(isLoading = isLoading) })))
        )
    }
}
