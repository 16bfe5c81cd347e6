/*
 * Error state built around a server message; by default it pops the back stack on dismiss.
 */
package app.hobbies.state

data class ServerErrorState(
    val serverMessage: String,
    val tryAgainButtonText: Int,
    val shouldPopBackStackOnDismiss: Boolean = true,
    val confirmFunction: pa.e_2,
    val dismissFunction: pa.e_2? = null
) : UiState()
