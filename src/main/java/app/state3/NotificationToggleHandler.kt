/*
 * Turns an index into a notification-setting callback. Each call launches a new coroutine for the
 * chosen action, so repeated calls can run requests that overlap.
 */
package app.state3

import kotlin.coroutines.EmptyCoroutineContext
import org.lannera.viwin.data.solmeNia.settings.notificationSettings.NotificationSettingType

// Launches the settings request selected by index; the setting type itself is not inspected.
class NotificationToggleHandler(
    private val action: StateViewModel,
    private val index: Int
) : (NotificationSettingType) -> Unit {

    override fun invoke(type: NotificationSettingType) {
        // Indices 0 to 3 pick fixed actions; any other value, negatives included, runs
        // SubmitAction.
        when (index) {
            0 -> action.launchInContext(EmptyCoroutineContext) { UpdateAction(action)() }

            1 -> action.launchInContext(EmptyCoroutineContext) { EmailSettingCoroutine(action)() }

            2 -> action.launchInContext(EmptyCoroutineContext) { DeleteAction(action)() }

            3 -> action.launchInContext(EmptyCoroutineContext) { PushSettingCoroutine(action)() }

            else -> action.launchInContext(EmptyCoroutineContext) { SubmitAction(action)() }
        }
    }

}
