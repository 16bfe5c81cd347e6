package state5

/**
 * The social links were saved.
 */
object SuccessDialogState
