package dialog

/** What the about-me editor sends its screen: dialogs, snackbars, and [Dismiss] once it is saved. */
abstract class DialogEvent {
    /** The edit is saved; the screen closes. */
    object Dismiss : DialogEvent()
}
