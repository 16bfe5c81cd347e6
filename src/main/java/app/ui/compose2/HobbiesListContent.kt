/*
 * Draws the hobbies screen from a state snapshot, in three parts stacked in a column. The top row
 * holds the back button and title. Below it is a scrolling list of the hobbies, and the add button
 * sits underneath. Each hobby row reads its own isLoading flag, so one hobby can show progress
 * while the others keep their remove button. Taps go back through popBackStack, the add listener
 * and the alert view model's removeHobby.
 */
package app.ui.compose2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.alerts.AlertViewModel
import app.alerts.removeHobby
import app.hobbies.state.HobbiesListScreenState
import app.hobby.HobbyInformationViewEntity
import app.ui3.AppButton
import app.ui3.BackButton
import app.ui3.appColors
import org.lannera.viwin.R
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor

/**
 * The hobbies list: a back button and title, the user's hobbies (sticker, name and a remove
 * button, or a progress indicator while that hobby is being removed) and the "Add your hobbies"
 * button.
 */
@Composable
fun ScreenContent(
    popBackStack: () -> Unit,
    state: HobbiesListScreenState,
    addYourHobbiesButtonClickListener: () -> Unit,
    viewModel: AlertViewModel,
    context: Context,
) {
    // A missing view entity or hobby list becomes an empty list, which leaves only the header and
    // the add button on screen.
    @Suppress("UNCHECKED_CAST")
    val hobbies = state.hobbiesInformationViewEntity?.hobbies.orEmpty() as List<HobbyInformationViewEntity>
    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(8.dp)) {
            BackButton(onClick = popBackStack)
            Text(
                text = stringResource(R.string.hobbies_list_title),
                style = MaterialTheme.typography.titleLarge,
                color = appColors().textPrimary,
            )
        }
        // The weight gives the list only the height left over by the header and the button, so the
        // add button stays at the bottom even when the list is long.
        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // Hobby ids are the lazy keys and must be unique within the list.
            items(hobbies, key = { it.id }) { hobby ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                ) {
                    // The sticker is drawn as plain text in a headline style, not as an image.
                    Text(text = hobby.sticker, style = MaterialTheme.typography.headlineSmall)
                    // Taking weight(1f) makes the name fill the space between the sticker and the
                    // trailing control, which pushes that control to the row's end.
                    Text(
                        text = hobby.name,
                        style = MaterialTheme.typography.bodyLarge,
                        color = appColors().textPrimary,
                        modifier = Modifier.weight(1f),
                    )
                    // While a hobby is being removed, the progress indicator takes the place of
                    // its button, so that hobby cannot be removed a second time until its flag
                    // clears.
                    if (hobby.isLoading) {
                        CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                    } else {
                        // The click passes the whole view entity, not only its id.
                        IconButton(onClick = { viewModel.removeHobby(hobby) }) {
                            Icon(
                                painter = painterResource(R.drawable.ic_close),
                                contentDescription = null,
                                tint = appColors().textSecondary,
                            )
                        }
                    }
                }
                // A divider follows every row, including the last one.
                HorizontalDivider(color = appColors().divider)
            }
        }
        // The add button draws neutral0 content on a neutral10 background and only calls the
        // listener it was given.
        AppButton(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            contentColor = ButtonContentColor.NEUTRAL0,
            backgroundColor = ButtonBackgroundColor.NEUTRAL10,
            text = stringResource(R.string.add_your_hobbies),
            onClick = addYourHobbiesButtonClickListener,
        )
    }
}
