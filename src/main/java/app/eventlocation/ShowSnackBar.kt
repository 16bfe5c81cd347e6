/*
 * Location event carrying a snackbar's icons, text, message and button, -1 by default.
 */
package app.eventlocation

internal data class ShowSnackBar(
  val leftIcon: Int = -1,
  val text: Int? = null,
  val message: String? = null,
  val buttonText: Int = -1,
  val rightIcon: Int = -1,
) : LocationEvent()
