package app.state3

import notifications.settings.Snapshot

/*
 * The names the settings actions read the five switches by, in the order of
 * Provider.updateSkillFlags: push, chat, email, event, profile activity.
 */

val Snapshot.pushEnabled: Boolean get() = pushNotificationEnabled
val Snapshot.smsEnabled: Boolean get() = chatNotificationEnabled
val Snapshot.marketing: Boolean get() = emailNotificationEnabled
val Snapshot.emailEnabled: Boolean get() = eventNotificationEnabled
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
): Snapshot = Snapshot(pushEnabled, smsEnabled, marketing, emailEnabled, quietHours)
