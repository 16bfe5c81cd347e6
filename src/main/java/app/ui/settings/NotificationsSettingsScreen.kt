/*
 * Draws the notification settings screen: a top bar with a back button and centered title, then
 * either a vertically centered loading message or a lazy list of rows. The caller owns all state;
 * isLoadingMode picks the branch, and the three callbacks are passed straight through to the back
 * button and to each row.
 */
package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.lannera.viwin.R
import app.experiencelist.BrivoLor as TextInfo
import app.ui3.appColors
import app.ui3.screenBackground
import app.ui3.appFontFamily

@Composable
fun NotificationsSettingsScreen(
    isLoadingMode: Boolean,
    items: List<TextInfo>,
    onItemClick: (TextInfo) -> Unit,
    onRetry: (TextInfo) -> Unit,
    onBack: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize().screenBackground(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Top bar: back button on the left, centered title
        Box(modifier = Modifier.fillMaxWidth()) {
            // A 48 dp button with a 24 dp corner radius is a circle; zero content padding keeps
            // the arrow icon centered inside it.
            Button(
                onClick = onBack,
                modifier = Modifier.size(48.dp).align(Alignment.CenterStart),
                enabled = true,
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = appColors().backButtonBackground,
                    contentColor = appColors().primaryText
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                // With a null content description, accessibility services get no label for this
                // button.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            // The title fills the whole Box width and is drawn after the button, so its text is
            // centered on the screen rather than in the space to the right of the button.
            Text(
                stringResource(R.string.notifications_settings_title),
                modifier = Modifier.padding(horizontal = 8.dp).fillMaxWidth().align(Alignment.Center),
                color = appColors().primaryText,
                fontSize = 17.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            )
        }
        when {
            // While loading, the list is not composed at all, so no rows are shown until the
            // caller clears isLoadingMode.
            isLoadingMode -> {
                // This spacer and the one after the message take equal weight of the leftover
                // height, which puts the message block in the vertical middle.
                Spacer(Modifier.weight(1f))
                Column(
                    modifier = Modifier.wrapContentHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        stringResource(R.string.loading_notification_settings),
                        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                        color = appColors().primaryText,
                        fontSize = 17.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Center
                    )
                    // The secondary line uses wider side padding and a 4 dp gap below the heading,
                    // in the secondary text color.
                    Text(
                        stringResource(R.string.loading_notification_settings_message),
                        modifier = Modifier.padding(start = 24.dp, top = 4.dp, end = 24.dp),
                        color = appColors().secondaryText,
                        fontSize = 14.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(Modifier.weight(1f))
            }

            else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Each row gets the whole list plus its index, and NotificationItemContent looks
                // the item up itself; an empty list draws nothing.
                items(items.size) {
                    // onRetry is handed on as the row's onItemChanged callback, while onItemClick
                    // is called with the row's own item.
                    NotificationItemContent(items, items.size, onItemClick, onRetry, it)
                }
            }
        }
    }
}
