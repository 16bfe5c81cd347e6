package snackbar

/**
 * A snack bar of the hobbies list screen: the same values as the avatar screens' snack bar.
 */
typealias HobbiesState = app.avatar.AvatarState
