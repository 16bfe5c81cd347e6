/*
 * Pairs a setting item type with integer icon and title values.
 */
package app.settings2

import org.lannera.viwin.data.solmeNia.settings.homeScreen.SettingItemType

data class SettingItemViewEntity(
    val type: SettingItemType,
    val icon: Int,
    val title: Int,
)
