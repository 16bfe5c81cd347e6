package app.avatar

/**
 * What a banner (snackbar) shows: an optional icon, a message given as a string resource or as
 * text, and an optional detail line and action label (-1 means none). Some screens name the
 * message resource titleResource, text or messageResId, the message text url, title or time, and
 * the icon, detail and action fanState or resId, counterText and counterState.
 */
class AvatarState @JvmOverloads constructor(
    iconRes: Int = -1,
    messageRes: Int? = null,
    message: String? = null,
    detailRes: Int = -1,
    actionLabelRes: Int = -1,
    titleResource: Int? = null,
    text: Int? = null,
    url: String? = null,
    resId: Int? = null,
    messageResId: Int? = null,
    fanState: Int? = null,
    title: String? = null,
    counterText: Int? = null,
    counterState: Int? = null,
    time: String? = null,
) {
    val iconRes: Int = fanState ?: resId ?: iconRes

    val detailRes: Int = counterText ?: detailRes

    val actionLabelRes: Int = counterState ?: actionLabelRes

    val messageRes: Int? = (messageRes ?: titleResource ?: text ?: messageResId)?.takeIf { it != -1 && it != 0 }

    val message: String? = message ?: url ?: title ?: time

    /** The message text under the name some screens read. */
    val url: String? get() = message

    override fun equals(other: Any?): Boolean = other is AvatarState && other.iconRes == iconRes &&
        other.messageRes == messageRes && other.message == message && other.detailRes == detailRes &&
        other.actionLabelRes == actionLabelRes

    override fun hashCode(): Int = listOf(iconRes, messageRes, message, detailRes, actionLabelRes).hashCode()
}
