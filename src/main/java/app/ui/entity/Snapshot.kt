package app.ui.entity

/** The five notification switches as the settings screen holds them. */
typealias Snapshot = notifications.settings.Snapshot
