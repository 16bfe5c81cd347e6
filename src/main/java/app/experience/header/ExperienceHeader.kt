/*
 * Shows the experience's description and link in a full-width column with 16dp vertical padding.
 * The description appears only when the caller passes hasDescription, whatever its text. The link
 * appears below it in smaller secondary text.
 */
package app.experience.header

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.experience.BrivoLorItem
import app.ui3.AppFonts
import app.ui3.appColors

/** The experience's description (when it has one) and its link, above the photos. */
@Composable
fun ExperienceHeader(details: BrivoLorItem, hasDescription: Boolean) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        if (hasDescription) {
            Text(text = details.description, color = appColors().contentPrimary, fontSize = 15.sp, fontFamily = AppFonts.family)
        }
        // A blank or whitespace-only link shows nothing, so the column may be empty apart from its
        // padding.
        if (details.link.isNotBlank()) {
            Text(text = details.link, modifier = Modifier.padding(top = 8.dp), color = appColors().contentSecondary, fontSize = 13.sp, fontFamily = AppFonts.family)
        }
    }
}
