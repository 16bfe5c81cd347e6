package style

import app.theme.AppColors
import app.ui3.appColors

/**
 * The app palette for pickers, text fields and sheets.
 */
object Styles {
    @JvmStatic
    fun palette(): AppColors = appColors()
}
