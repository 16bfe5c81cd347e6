// Stands in for the R8-renamed Compose UI semantics helpers (androidx.compose.ui.semantics) that the
// copied payment-sheet lambdas call: the role setter (by the role's index) and the disabled key.
package app.semantics

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

object SemanticsHelpers {
    private val roles = listOf(
        Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList,
    )

    fun setIntValue(receiver: SemanticsPropertyReceiver, value: Int) {
        receiver.role = roles[value]
    }
}

object SemanticsKeys {
    val flagKey: SemanticsPropertyKey<Unit> = SemanticsProperties.Disabled
}
