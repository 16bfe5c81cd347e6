package menu

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/** One entry of an options menu: its id, its label (string resource) and its icon (drawable). */
data class MenuOption(val id: Int, val title: Int, val icon: Int)

/** The entries of an options menu, in the order shown. */
data class MenuOptions(val options: List<MenuOption>)

/**
 * A details screen's options menu (edit, delete …), open while composed: picking an entry hands
 * it to [onOptionSelected] and closes the menu through [onDismiss].
 */
@Composable
fun OptionsMenu(
    modifier: Modifier?,
    options: MenuOptions,
    title: String?,
    onOptionSelected: (MenuOption) -> Unit,
    onDismiss: () -> Unit,
) {
    DropdownMenu(expanded = true, onDismissRequest = onDismiss, modifier = modifier ?: Modifier) {
        title?.let { DropdownMenuItem(text = { Text(it) }, onClick = {}, enabled = false) }
        options.options.forEach { option ->
            DropdownMenuItem(
                text = { Text(stringResource(option.title)) },
                onClick = {
                    onDismiss()
                    onOptionSelected(option)
                },
                leadingIcon = { Icon(painterResource(option.icon), contentDescription = null) },
            )
        }
    }
}
