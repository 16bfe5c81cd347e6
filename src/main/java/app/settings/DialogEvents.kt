package app.settings

import app.dialog2.ActionLambda
import app.dialog2.Done

/** The settings home screen's events under the names its event collector uses. */
typealias DialogEvent = ActionLambda

typealias CloseDialog = Done
