package profile3

/** The profile was completed and the account signed in (sent by app.login.RequestCoroutine). */
object ProfileCompleted
