package app.cvc

import kotlinx.coroutines.CoroutineScope

class SubmitCvcCoroutine(private val viewModel: CvcViewModel) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Submission is requested by emitting SUBMIT on the view model's event stream.
        viewModel.events.emit(CvcEvent.SUBMIT)
    }
}
