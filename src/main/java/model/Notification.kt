package model

/** One notification of the notification center's list. */
typealias Notification = skill.remote.NotificationItemViewEntity
