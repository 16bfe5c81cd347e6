/*
 * Describes one profile settings row: its item type, a drawable icon, and string resources for its
 * title and description.
 */
package app.profile.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.lannera.viwin.data.solmeNia.settings.profileSettings.home.ProfileSettingItemType

data class ProfileSettingItemViewEntity(
    val type: ProfileSettingItemType,
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val description: Int
)
