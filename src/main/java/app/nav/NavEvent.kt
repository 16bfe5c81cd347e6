package app.nav

/** What the reset-password screen is told to do next. */
abstract class NavEvent

data class ShowDialogEvent(
    val title: Int,
    val description: Int,
    val tryAgainButtonText: Int,
    val confirmFunction: () -> Unit,
) : NavEvent()

data class ShowErrorEvent(
    val serverMessage: String,
    val tryAgainButtonText: Int,
    val confirmFunction: () -> Unit,
) : NavEvent()
