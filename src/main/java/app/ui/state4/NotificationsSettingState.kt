/*
 * Immutable screen state: an optional settings snapshot and two independent loading flags.
 */
package app.ui.state4

import app.ui.entity.Snapshot

data class NotificationsSettingState(
    val notificationSettingViewEntity: Snapshot?,
    val isSettingChangingLoading: Boolean,
    val isInformationFetcherLoading: Boolean,
)
