package app.events6

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import menu.MenuOptions

/**
 * A bottom sheet of options, each a row of icon and text; a tap hands the option's id to [onSelect]
 * and closes the sheet through [onDismiss], as does a tap outside it. [title], when given, heads it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OptionsMenu(modifier: Modifier?, options: MenuOptions, title: String?, onSelect: (Int) -> Unit, onDismiss: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier ?: Modifier) {
        Column(Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
            if (title != null) Text(title, Modifier.padding(16.dp))
            for (option in options.options) {
                Row(
                    Modifier.fillMaxWidth().clickable { onSelect(option.id); onDismiss() }.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(painterResource(option.icon), contentDescription = null, modifier = Modifier.size(24.dp))
                    Text(stringResource(option.title), Modifier.padding(start = 16.dp))
                }
            }
        }
    }
}
