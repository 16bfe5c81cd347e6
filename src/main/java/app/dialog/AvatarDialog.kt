package app.dialog

/**
 * A snack bar on the blocked users screen: a string resource id or a text.
 */
data class AvatarDialog(
    val avatarId: Int?,
    val avatarName: String?,
) : DialogState()
