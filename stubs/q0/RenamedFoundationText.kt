// Stands in for the R8-renamed surface of Compose foundation's text (package q0 =
// androidx.compose.foundation.text). Compiled code passes the value classes (KeyboardType,
// ImeAction, KeyboardCapitalization) as their Int values.
package q0

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PlatformImeOptions

/** KeyboardOptions. */
typealias X_2 = KeyboardOptions

private val keyboardTypes = listOf(
    KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone,
    KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal
)
private val imeActions = listOf(
    ImeAction.Unspecified, ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send,
    ImeAction.Previous, ImeAction.Next, ImeAction.Done
)
private val capitalizations = listOf(
    KeyboardCapitalization.Unspecified, KeyboardCapitalization.None, KeyboardCapitalization.Characters,
    KeyboardCapitalization.Words, KeyboardCapitalization.Sentences
)

/**
 * KeyboardOptions(capitalization, autoCorrectEnabled, keyboardType, imeAction, platformImeOptions)
 * with default mask (bit n set = parameter n takes its default). A value class's hashCode is its Int.
 */
fun X_2(
    capitalization: Int, autoCorrectEnabled: Boolean?, keyboardType: Int, imeAction: Int,
    platformImeOptions: PlatformImeOptions?, mask: Int
): KeyboardOptions {
    val defaults = KeyboardOptions.Default
    return KeyboardOptions(
        if (mask and 1 != 0) defaults.capitalization else capitalizations.first { it.hashCode() == capitalization },
        if (mask and 2 != 0) null else autoCorrectEnabled,
        if (mask and 4 != 0) defaults.keyboardType else keyboardTypes.first { it.hashCode() == keyboardType },
        if (mask and 8 != 0) defaults.imeAction else imeActions.first { it.hashCode() == imeAction },
        if (mask and 16 != 0) null else platformImeOptions
    )
}
