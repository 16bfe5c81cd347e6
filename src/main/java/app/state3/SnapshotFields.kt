package app.state3

import notifications.settings.Snapshot

/*
 * The names the settings actions read the five switches by, in the order of
 * Provider.updateSkillFlags: chat, push, event, email, profile activity.
 */

val Snapshot.pushEnabled: Boolean get() = chatNotificationEnabled
val Snapshot.smsEnabled: Boolean get() = pushNotificationEnabled
val Snapshot.marketing: Boolean get() = eventNotificationEnabled
val Snapshot.emailEnabled: Boolean get() = emailNotificationEnabled
val Snapshot.quietHours: Boolean get() = profileActivityEnabled

val Snapshot.a: Boolean get() = chatNotificationEnabled
val Snapshot.b: Boolean get() = pushNotificationEnabled
val Snapshot.c: Boolean get() = emailNotificationEnabled
val Snapshot.d: Boolean get() = eventNotificationEnabled
val Snapshot.e: Boolean get() = profileActivityEnabled

fun Snapshot.copy(
    pushEnabled: Boolean = this.pushEnabled,
    smsEnabled: Boolean = this.smsEnabled,
    marketing: Boolean = this.marketing,
    emailEnabled: Boolean = this.emailEnabled,
    quietHours: Boolean = this.quietHours,
): Snapshot = Snapshot(smsEnabled, pushEnabled, emailEnabled, marketing, quietHours)
