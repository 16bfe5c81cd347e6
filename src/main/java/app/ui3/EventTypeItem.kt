/*
 * Draws one choosable event type as a row: a 24dp icon, then a column with the title above the
 * description, inside a rounded outline. Selection only thickens the outline to 2dp and switches
 * it to the primary colour. isEnabled only gates the click, so a disabled item looks the same as
 * an enabled one.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One event type of the wizard's type step: icon, title and description, outlined when selected. */
@Composable
fun EventTypeItem(
    modifier: Modifier, title: String, icon: Painter, description: String,
    isSelected: Boolean, isEnabled: Boolean, onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(10.dp)
    // Clipping before clickable keeps the ripple inside the 10dp corners, and padding last puts
    // the 12dp inset inside both the border and the touch area.
    Row(
        modifier = modifier.clip(shape)
            .border(BorderStroke(if (isSelected) 2.dp else 1.dp, if (isSelected) appColors().primary else appColors().border), shape)
            .clickable(enabled = isEnabled, onClick = onClick).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = appColors().primaryText)
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text(title, color = appColors().primaryText, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Text(description, color = appColors().secondaryText, fontSize = 13.sp)
        }
    }
}
