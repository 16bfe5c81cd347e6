/*
 * Starts InitStateJob through launchOnMain with the given email and password, then collects view
 * model events and passes each to a ResultDispatcher built from the same callbacks. Collection
 * lasts as long as this coroutine, so the caller's scope decides when events stop being handled.
 */
package app.login

import app.navigation5.Dialog
import app.navigation5.Screen
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import kotlinx.coroutines.flow.collectLatest
import lambdas.PermissionGate

class SignInCoroutine(
    private val viewModel: LoginViewModel,
    private val email: String,
    private val password: String,
    private val onLoading: () -> Unit,
    private val connectivity: PermissionGate,
    private val errorSink: ActivityResultLauncher<PickVisualMediaRequest>,
    private val dialogHost: (Dialog) -> Unit,
    private val context: Context,
    private val navigator: (Screen) -> Unit
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.launchOnMain {
            InitStateJob(viewModel, email, password).run()
        }
        val dispatcher = ResultDispatcher(onLoading, connectivity, errorSink, dialogHost, context, navigator)
        // This call suspends while the events flow is collected, so any code placed after it would
        // not run until collection ends.
        viewModel.events.collectLatest { event -> dispatcher.invoke(event) }
    }
}
