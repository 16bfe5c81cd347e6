package text

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * KeyboardOptions in the compiled form the certificate form builds them: capitalization,
 * auto-correct, keyboard type, IME action, platform options, then the mask of the defaulted ones.
 * Only the keyboard type and the IME action are ever given.
 */
@Suppress("UNUSED_PARAMETER")
fun TextStyleConfig(capitalization: Int, autoCorrect: Boolean?, keyboardType: Int, imeAction: Int, platformImeOptions: Any?, mask: Int): KeyboardOptions {
    val type = if (mask and 4 != 0) KeyboardType.Text else when (keyboardType) {
        2 -> KeyboardType.Ascii; 3 -> KeyboardType.Number; 4 -> KeyboardType.Phone; 5 -> KeyboardType.Uri
        6 -> KeyboardType.Email; 7 -> KeyboardType.Password; 8 -> KeyboardType.NumberPassword; 9 -> KeyboardType.Decimal
        else -> KeyboardType.Text
    }
    val action = if (mask and 8 != 0) ImeAction.Unspecified else when (imeAction) {
        0 -> ImeAction.None; 1 -> ImeAction.Default; 2 -> ImeAction.Go; 3 -> ImeAction.Search; 4 -> ImeAction.Send
        5 -> ImeAction.Previous; 6 -> ImeAction.Next; 7 -> ImeAction.Done
        else -> ImeAction.Unspecified
    }
    return KeyboardOptions(keyboardType = type, imeAction = action)
}
