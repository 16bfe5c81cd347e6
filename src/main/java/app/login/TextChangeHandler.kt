/*
 * Routes a text field edit to the job for that field, chosen by the type code fixed at
 * construction, and launches it through launchOnMain. Codes 0, 1 and 3 go to setter jobs, code 2
 * goes to the username path, and any other code goes to SetSubtitleJob.
 */
package app.login

class TextChangeHandler(private val viewModel: LoginViewModel, private val type: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        when (type) {
            0 -> viewModel.launchOnMain {
                SetDisplayNameJob(viewModel, value, null).invokeSuspend(Unit)
            }
            1 -> viewModel.launchOnMain {
                SetLastNameJob(viewModel, value, null).invokeSuspend(Unit)
            }
            2 -> viewModel.launchOnMain {
                // Only this path also cancels and restarts the delayed availability check.
                EmailChangeCoroutine(viewModel, value).run()
            }
            3 -> viewModel.launchOnMain {
                SetTitleJob(viewModel, value, null).invokeSuspend(Unit)
            }
            else -> viewModel.launchOnMain {
                SetSubtitleJob(viewModel, value, null).invokeSuspend(Unit)
            }
        }
    }
}
