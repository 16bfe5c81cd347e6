package app.errors3

/** Shows a banner with a message given as a string resource ([text]) or as text ([message]). */
class ShowSnackBar(val text: Int?, val message: String?) : UiEvent()
