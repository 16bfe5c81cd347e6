package app.coroutine

import appversion.ApplicationCheckViewEntity

/** The start-up check: maintenance, forced or suggested update, or go on. */
interface AppHealthCheck {

    suspend fun checkApplicationHealth(): Result<ApplicationCheckViewEntity>
}

typealias AppHealthContract = AppHealthCheck
