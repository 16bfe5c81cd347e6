package app.ui3

import app.theme.AppColors

/** The app's palette as a property, for screens that read `appColors.x` rather than `appColors().x`. */
val appColors: AppColors
    get() = appColors()
