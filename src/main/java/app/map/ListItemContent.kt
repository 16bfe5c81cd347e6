/*
 * Renders one list entry by casting the element at the index to the type its kind expects: user
 * rows for 0, event items for 1, description blocks for 2, bullet items for any other kind. Each
 * branch hands the same content callback on as the link handler, either directly or wrapped in
 * CallbackAdapter. An element of the wrong type for the kind fails with a cast exception.
 */
package app.map

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.events6.EventInformationViewEntity
import app.ui3.BulletItemViews
import app.ui3.DescriptionViews
import app.ui3.EventListScreens
import app.ui3.EventScreens
import app.ui3.HeadersHelper
import app.ui3.TextFormatter
import app.users.UserInformationViewEntity
import bullet.BulletItem
import description.DescriptionBlock
import description.DescriptionSection
import description.DescriptionText
import formatting.FormattedText
import theme.ThemeLocals

class ListItemContent(
    private val kind: Int,
    private val items: List<*>,
    private val content: (String) -> Unit,
) {
    // Renders the item at the index; the kind selects which list this content belongs to.
    @Composable
    operator fun invoke(scope: j0.c_2, index: Int) {
        when (kind) {
            0 -> EventScreens.UserInfoRow(
                modifier = c_2.e(Modifier, 1f),
                userInformationViewEntity = items[index] as UserInformationViewEntity,
                onLinkTap = remember(content) { CallbackAdapter(0, content) },
            )

            1 -> EventListScreens.eventItem(
                modifier = c_2.e(Modifier, 1f),
                eventInformationViewEntity = items[index] as EventInformationViewEntity,
                onLinkTap = content,
            )

            // Sections go to their own view, while text blocks are formatted first and drawn in
            // the theme's text color.
            2 -> when (val description = items[index] as DescriptionBlock) {
                is DescriptionSection -> DescriptionViews.Section(description)
                is DescriptionText -> HeadersHelper.ClickableText(
                    modifier = a_2.n(Modifier, 24f, 0f, 2),
                    text = FormattedText(TextFormatter.format(description.text)),
                    onLinkTap = content,
                    style = ThemeLocals.LocalTypography.current.textStyle.copy(
                        color = ThemeLocals.LocalColors.current.textColor,
                    ),
                )
            }
            else -> {
                val bulletItem = items[index] as BulletItem
                BulletItemViews.ClickableBullet(
                    bulletItem = bulletItem,
                    onLinkTap = content,
                )
                // This call follows the bullet, so it is emitted after every bullet item, built
                // from Modifier and 24f.
                i0.b_2.b(c_2.o(Modifier, 24f))
            }
        }
    }
}
