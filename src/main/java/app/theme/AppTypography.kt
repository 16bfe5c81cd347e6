package app.theme

/** The app's type settings under the name some screens use: the font families of [app.ui3.AppFonts]. */
typealias AppTypography = app.ui3.AppFonts
