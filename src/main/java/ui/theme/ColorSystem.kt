package ui.theme

import app.theme.AppColors

/**
 * The app's palette under the name the change-password screen reads it by; [neutralHalf] is the
 * mid grey of its explanatory text.
 */
object ColorSystem : AppColors() {
    val neutralHalf = neutral7
}
