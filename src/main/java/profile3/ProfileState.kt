package profile3

/** What the complete-profile screen is told to do next (see app.login.ResultDispatcher). */
abstract class ProfileState

data class ResourceError(val titleRes: Int, val messageRes: Int, val buttonTextRes: Int) : ProfileState()
