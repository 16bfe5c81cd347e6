package app.ui

/**
 * True when text holds something other than whitespace.
 */
fun isMeaningful(text: String?): Boolean = !text.isNullOrBlank()
