/*
 * Text-change listener for the sign-in fields. Kind 0 launches UpdateFirstFieldCoroutine with the
 * new text, and any other kind launches UpdateSecondFieldCoroutine.
 */
package app.actions2

import kotlinx.coroutines.CoroutineScope

class TextChangeHandler(
    private val viewModel: SignInViewModel,
    private val kind: Int
) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        // Any nonzero kind, not just 1, selects the second field.
        if (kind != 0) {
            viewModel.launchOnMain(
                UpdateSecondFieldCoroutine(
                    viewModel,
                    newValue, null
                ) as suspend CoroutineScope.() -> Unit
            )
        } else {
            viewModel.launchOnMain(
                UpdateFirstFieldCoroutine(
                    viewModel,
                    newValue, null
                ) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
