package app.core2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.profile.ProfileEventInformationViewEntity
import app.ui3.AccountItems

/**
 * The profile sections that compiled callers draw with their own composer: an event row of a
 * profile's event list, the row the profile screen draws (AccountItems.ProfileEventItem).
 */
object ProfileSections {
    @JvmStatic
    fun showProfileEventItem(
        modifier: Modifier,
        event: ProfileEventInformationViewEntity?,
        onClick: (ProfileEventInformationViewEntity) -> Unit,
        composer: Composer,
        changed: Int
    ) = AccountItems.eventItem(modifier, event, onClick, composer, changed)
}
