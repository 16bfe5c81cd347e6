package app.navigation5

import kotlinx.serialization.Serializable

/**
 * What a dialog shows: a title, an optional description and the texts of its confirm and dismiss
 * buttons (no dismiss text means a single button). Screens name these parts in their own words, so
 * each part may also be given under those names: message and text stand for the description (or
 * for the title when no title is given), approve/positive/primary/option/confirmation/submit/label
 * texts for the confirm button, cancel/negative texts for the dismiss button.
 * A dialog is a route of the top graph, so it is a Screen that the screens' navigation callbacks
 * take.
 * DialogInfo is the same thing under the name the error handlers use.
 */
@Serializable(with = DialogSerializer::class)
class Dialog(
    title: String? = null,
    description: String? = null,
    confirmText: String? = null,
    dismissText: String? = null,
    message: String? = null,
    text: String? = null,
    confirmButtonText: String? = null,
    buttonText: String? = null,
    positiveButtonText: String? = null,
    positiveText: String? = null,
    approveText: String? = null,
    primaryText: String? = null,
    option1: String? = null,
    confirmation: String? = null,
    submit: String? = null,
    label: String? = null,
    dismissButtonText: String? = null,
    negativeButtonText: String? = null,
    negativeText: String? = null,
    cancelText: String? = null,
    body: String? = null,
    tryAgainButtonText: String? = null,
    tryAgain: String? = null,
    confirmLabel: String? = null,
    cancelLabel: String? = null,
    val styleIcon: Int? = null,
    val onAction: (() -> Unit)? = null,
    val onConfirm: (() -> Unit)? = null,
    val onTryAgainAction: (() -> Unit)? = null,
) : Screen() {
    val title: String? = title ?: message ?: text

    val description: String? = description ?: body ?: (if (title != null) message ?: text else if (message != null) text else null)

    val confirmText: String? = confirmText ?: confirmButtonText ?: buttonText ?: positiveButtonText ?: positiveText
        ?: approveText ?: primaryText ?: option1 ?: confirmation ?: submit ?: label
        ?: tryAgainButtonText ?: tryAgain ?: confirmLabel

    val dismissText: String? = dismissText ?: dismissButtonText ?: negativeButtonText ?: negativeText ?: cancelText ?: cancelLabel

    override fun equals(other: Any?): Boolean = other is Dialog && other.title == title &&
        other.description == description && other.confirmText == confirmText && other.dismissText == dismissText

    override fun hashCode(): Int = listOf(title, description, confirmText, dismissText).hashCode()

    override fun toString(): String = "Dialog(title=$title, description=$description, confirmText=$confirmText, dismissText=$dismissText)"
}

typealias DialogInfo = Dialog
