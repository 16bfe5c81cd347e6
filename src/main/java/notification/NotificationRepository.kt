package notification

import app.coroutines.ApiRequestExecutor
import skill.remote.SkillService

interface NotificationContract

/** Registered by DataModule over the notification API; the screens read notifications through skill.remote.Provider. */
class NotificationRepository(private val apiService: SkillService, private val networkHelper: ApiRequestExecutor) : NotificationContract
