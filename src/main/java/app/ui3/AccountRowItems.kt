/*
 * Draws one selectable account row and the subtitle line beneath its name. AccountItem turns the
 * enabled flags from details and the search result into an AccountStatus, which sets the row's
 * opacity and whether it responds to clicks. AccountItem then passes that status on to
 * AccountSubtitle, which chooses between detail text, a status message or masked digits, and may
 * add an amount badge. Selection affects only the border and the checkmark's visibility, so the
 * row keeps the same layout whether or not it is selected.
 */
package app.ui3
import org.lannera.viwin.R

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.os.ConfigurationCompat
import coil.compose.AsyncImage
import java.util.Locale

// Account row pieces: the selectable item, its subtitle line and the image tile.
object AccountItems {

    @Composable
    fun AccountItem(
        selected: Boolean,
        showSubtitle: Boolean = true,
        onAccountClicked: (SearchResult) -> Unit,
        searchResult: SearchResult,
        details: AccountDetails? = null,
    ) {
        val view = LocalView.current
        // The details flag wins over the search result's flag, and the row counts as enabled when
        // both are null.
        val isEnabled = details?.isEnabled ?: searchResult.isEnabled ?: true
        // A row that is not enabled but has a disabledReason becomes VisuallyDisabled, which stays
        // clickable. For example, null details with searchResult.isEnabled false gives Disabled,
        // and clicks are then turned off.
        val status = remember(searchResult, details) {
            when {
                isEnabled -> AccountStatus.Enabled
                details?.disabledReason != null -> AccountStatus.VisuallyDisabled
                else -> AccountStatus.Disabled
            }
        }

        val shape = remember { RoundedCornerShape(12.dp) }
        val borderSize = if (selected) 2f else 1f
        val borderColor = if (selected) AppTheme.colors.accent else AppTheme.colors.outline

        // The lambda is rebuilt when the callback or search result changes, so a click always
        // reports the current result.
        val onClick = remember(view, onAccountClicked, searchResult) {
            {
                onAccountClicked(searchResult)
            }
        }

        // Clipping comes before the border and clickable, so the click feedback stays inside the
        // rounded shape. The alpha covers the whole content.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .withBorder(borderSize, borderColor, shape)
                .clickable(
                    enabled = status != AccountStatus.Disabled,
                    onClick = onClick
                )
                .alpha(status.alpha)
                .padding(16.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Details take precedence over the search result's provider branding.
                val branding = details?.branding ?: searchResult.provider?.branding
                // When showSubtitle is false the logo is dropped, but the subtitle is still drawn.
                val logoUrl = branding?.logoUrl?.takeIf { showSubtitle }

                if (logoUrl != null) {
                    AccountLogo(logoUrl)
                }

                // The weight lets the name column fill the free width, so a long name ends in an
                // ellipsis instead of pushing the checkmark out of the row.
                Column(Modifier.weight(1f)) {
                    Text(
                        text = searchResult.name,
                        color = AppTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.title,
                    )
                    AccountSubtitle(status, searchResult, details)
                }

                // Always laid out so the row keeps its width; only shown when selected.
                Icon(
                    imageVector = checkmarkIcon(),
                    contentDescription = "Selected",
                    modifier = Modifier
                        .size(24.dp)
                        .alpha(if (selected) 1f else 0f),
                    tint = AppTheme.colors.accent,
                )
            }
        }
    }

    @Composable
    fun AccountSubtitle(
        status: AccountStatus,
        searchResult: SearchResult,
        details: AccountDetails?,
    ) {
        // details.subtitle comes first. Without it, a row that is not Enabled falls back to a
        // non-blank statusMessage. An Enabled row gets null here.
        val email = details?.subtitle
            ?: if (status != AccountStatus.Enabled) searchResult.statusMessage?.takeUnless { it.isBlank() } else null

        Row(verticalAlignment = Alignment.CenterVertically) {
            // With no text from above, the subtitle shows masked digits: lastDigits "1234" gives
            // "••••1234", and null lastDigits leaves only the four dots.
            val subtitle = email ?: "••••${searchResult.lastDigits.orEmpty()}"
            // The decoration is applied only to real subtitle text, and never on a Disabled row.
            val subtitleDecoration = if (status != AccountStatus.Disabled && email != null) I1.j.c else null

            ThemedText(
                text = subtitle,
                color = themeColors().secondaryText,
                textDecoration = subtitleDecoration,
                style = themeTypography().body,
            )

            // This takes the first locale in the configuration and falls back to the JVM default
            // when the list has none.
            val locale = ConfigurationCompat.getLocales(LocalConfiguration.current)[0] ?: Locale.getDefault()
            val inPreview = LocalInspectionMode.current
            val type = searchResult.amountUnit
            val count = searchResult.amount
            // Previews show the raw value instead of the locale-aware format.
            val formattedAmount = type?.let { t ->
                count?.let { if (inPreview) t + it else formatCount(it.toLong(), t, locale) }
            }
            // The badge appears only beside the masked digits, never next to subtitle text.
            if (formattedAmount != null && email == null) {
                Spacer(Modifier.size(8.dp))
                Text(
                    text = formattedAmount,
                    modifier = Modifier
                        .background(themeColors().badgeBackground, RoundedCornerShape(4.dp))
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                    color = themeColors().secondaryText,
                    style = themeTypography().caption,
                )
            }
        }
    }
}
