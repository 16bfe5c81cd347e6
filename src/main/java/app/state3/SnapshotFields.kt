package app.state3

import notifications.settings.Snapshot

/*
 * The copy the settings actions change one switch by, its switches in the order of
 * Provider.updateSkillFlags: chat, push, event, email, profile activity.
 */

val Snapshot.a: Boolean get() = chatNotificationEnabled
val Snapshot.b: Boolean get() = pushNotificationEnabled
val Snapshot.c: Boolean get() = emailNotificationEnabled
val Snapshot.d: Boolean get() = eventNotificationEnabled
val Snapshot.e: Boolean get() = profileActivityEnabled

fun Snapshot.copy(
    chatNotificationEnabled: Boolean = this.chatNotificationEnabled,
    pushNotificationEnabled: Boolean = this.pushNotificationEnabled,
    eventNotificationEnabled: Boolean = this.eventNotificationEnabled,
    emailNotificationEnabled: Boolean = this.emailNotificationEnabled,
    profileActivityEnabled: Boolean = this.profileActivityEnabled,
): Snapshot = Snapshot(pushNotificationEnabled, chatNotificationEnabled, emailNotificationEnabled, eventNotificationEnabled, profileActivityEnabled)
