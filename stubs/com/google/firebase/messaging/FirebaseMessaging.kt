// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), a push service that is not
// rebuilt here. It keeps only what the app's own code calls: the service whose onNewToken the app
// overrides, and the token. No push server is reached: no token is handed out unless a test's own
// call sets one.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/** The push service; FirebaseManagementService overrides onNewToken. */
abstract class FirebaseMessagingService : Service() {
    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}

class FirebaseMessaging private constructor() {
    /** The token a test set, or none: the task then fails as a push service without a server would. */
    var testToken: String? = null

    val token: Task<String>
        get() {
            val source = TaskCompletionSource<String>()
            val value = testToken
            if (value != null) {
                source.setResult(value)
            } else {
                source.setException(java.io.IOException("SERVICE_NOT_AVAILABLE"))
            }
            return source.task
        }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
