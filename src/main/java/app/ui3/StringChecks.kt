package app.ui3

/** Blank text, "null" and "0" count as not meaningful (as isMeaningful(String?) in AppUtilsKt). */
fun String?.isMeaningful(): Boolean = !isNullOrBlank() && this != "null" && this != "0"

fun String?.isNotMeaningful(): Boolean = !isMeaningful()

/** The url with http:// made https:// (as String.upgradeToHttps in AppUtilsKt); other urls stay as they are. */
fun String.upgradeToHttps(): String = if (startsWith("http://")) replace("http://", "https://") else this
