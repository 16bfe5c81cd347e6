package state

// Events of the certificate editor that its UiEventHandler answers besides errors and messages.

/** A request that needs the user's consent; [request] runs on confirm. */
class ActionRequiredState(val request: () -> Unit)

/** Ends the screen. */
object DismissState

/** Processing the photos failed; [action] retries. */
class DispatchingErrorState(val action: () -> Unit)

object NoConnectionState

object TimeoutState

/** Adding a photo: open the picker once the photo permissions are granted. */
object PermissionState
