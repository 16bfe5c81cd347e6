package app.ui.compose4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.experience.data.ExperienceDetails
import app.ui3.AppFonts
import app.ui3.appColors
import app.ui3.iconSize
import components.formatCertificateDate as formatDateRange

/** Summary row: a round icon next to the title, the second line and the date range. */
@Composable
internal fun ItemContent(
    modifier: Modifier,
    backgroundColor: Color,
    painter: Painter,
    details: ExperienceDetails
) {
    // The caller's modifier comes first, then the 24 dp top gap. Vertical centring lines the 48 dp
    // circle up with the three text lines.
    Row(
        modifier = modifier.padding(top = 24.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clip comes before background, so the rectangle fill is cut to a 48 dp circle. With the
        // order swapped, a square would be painted.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(backgroundColor, RectangleShape)
        ) {
            // The passed painter is always tinted with contentPrimary, so its own colours never
            // show.
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.iconSize().align(Alignment.Center),
                tint = appColors().contentPrimary
            )
        }
        // fillMaxWidth before padding: the column takes the width left after the circle, and the
        // 16 dp start gap comes out of that width.
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp)
        ) {
            // The three lines step down from semibold 16 sp to normal 15 sp, then to 13 sp in the
            // secondary colour.
            Text(
                text = details.title,
                modifier = Modifier.fillMaxWidth(),
                color = appColors().contentPrimary,
                fontSize = 16.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.family
            )
            Text(
                text = details.company,
                modifier = Modifier.fillMaxWidth(),
                color = appColors().contentPrimary,
                fontSize = 15.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.family
            )
            // formatDateRange needs a Context, so it is read here inside the composable.
            val context = LocalContext.current
            // Read once so that the blank check and the passed value use the same string. For
            // example, "" or " " reaches formatDateRange as null.
            val endDate = details.endDate
            // A blank end date is passed on as missing.
            Text(
                text = formatDateRange(context, details.startDate, if (endDate.isBlank()) null else endDate),
                modifier = Modifier.fillMaxWidth(),
                color = appColors().contentSecondary,
                fontSize = 13.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.family
            )
        }
    }
}
