package app.dialog2

/** What the settings screen is told to do next. */
abstract class ActionLambda

/** The account is closed or signed out: leave the app's signed-in screens. */
object Done : ActionLambda()
