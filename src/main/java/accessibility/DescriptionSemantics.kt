package accessibility

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick

/**
 * The semantics of a described control: [description] is read out, and kind 1 also names the
 * click action with [label].
 */
class DescriptionSemantics(val description: String, val kind: Int, val label: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = description
        if (kind == 1) receiver.onClick(label = label, action = null)
    }
}
