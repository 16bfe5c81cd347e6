// Stands in for ML Kit's task that sends a usage log event to Google's logging service, which
// can't be had here: the event is dropped.
package jobs

import app.core2.Navigator
import requests.Request

class NavigatorTask(
    @Suppress("UNUSED_PARAMETER") navigator: Navigator,
    @Suppress("UNUSED_PARAMETER") request: Request,
    @Suppress("UNUSED_PARAMETER") version: String?,
) : Runnable {
    override fun run() = Unit
}
