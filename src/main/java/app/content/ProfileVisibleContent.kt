/*
 * Draws hobbies only from the profile passed in and holds no state of its own. A removal goes
 * through the view model, and what the chips show depends on the next profile the caller supplies.
 */
package app.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.profile.ProfileViewEntity
import app.profile2.SessionViewModel
import org.lannera.viwin.R

/**
 * The hobbies section of the signed-in user's profile: each hobby as a chip whose close icon
 * removes it (SessionViewModel.loadItems hides it on the server), then the add button.
 */
@Composable
fun ProfileVisibleContent(profile: ProfileViewEntity, viewModel: SessionViewModel, onAddClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(stringResource(R.string.profile_hobbies), fontSize = 20.sp)
        // FlowRow wraps chips onto further lines as needed, with 6dp between chips on a line.
        FlowRow(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Hobbies keep the profile's order. An empty list leaves only the title and the add
            // button.
            for (hobby in profile.profileInformation.hobbies) {
                // The whole chip is the click target, and the close icon has no handler of its
                // own. While a hobby's isLoading is set, both the disabled state and the check in
                // onClick skip loadItems.
                AssistChip(
                    onClick = { if (!hobby.isLoading) viewModel.loadItems(hobby) },
                    label = { Text("${hobby.sticker} ${hobby.name}") },
                    trailingIcon = { Icon(painterResource(R.drawable.ic_close), contentDescription = null) },
                    enabled = !hobby.isLoading
                )
            }
        }
        // The button only calls onAddClick and does no work of its own.
        TextButton(onClick = onAddClick) { Text(stringResource(R.string.profile_add_hobbies)) }
    }
}
