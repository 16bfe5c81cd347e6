package errordialog

/** The texts of an error dialog, already resolved. */
data class ErrorDialogData(
    val title: String,
    val description: String? = null,
    val tryAgainButtonText: String,
)
