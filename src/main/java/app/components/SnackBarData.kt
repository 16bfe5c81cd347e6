package app.components

/**
 * A snackbar's content under the name the profile screens use: the same thing as the banner
 * state (icon, message resource or text, detail, action label).
 */
typealias SnackBarData = app.avatar.AvatarState
