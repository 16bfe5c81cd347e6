package app.actions

/** RouteContent's name for a callback run with a kind (kind 2: the event details' back action). */
typealias ForwardingAction = app.events.actions.CallbackAction
