package login.state

/** What the log-in screen is told to do next (see app.actions2.LoginEventCollector). */
abstract class LoginEvent

object SignInSuccess : LoginEvent()

data class ResourceError(
    val titleResId: Int,
    val descriptionResId: Int,
    val confirmButtonTextResId: Int,
) : LoginEvent()

data class ResourceIdError(val resourceId: Int) : LoginEvent()
