package app.actions2

/**
 * Kind 0 routes edits to the first field; every other kind value routes them to the second field.
 */
class TextChangeHandler(
    private val viewModel: SignInViewModel,
    private val kind: Int
) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        if (kind != 0) {
            viewModel.launchOnMain(
                coroutine = UpdateSecondFieldCoroutine(
                    viewModel = viewModel,
                    newValue = newValue
                )
            )
        } else {
            viewModel.launchOnMain(
                coroutine = UpdateFirstFieldCoroutine(
                    viewModel = viewModel,
                    newValue = newValue
                )
            )
        }
    }
}
