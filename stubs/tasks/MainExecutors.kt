// Stands in for Play services' TaskExecutors.MAIN_THREAD: runs on the main looper.
package tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object MainExecutors {
    @JvmField
    val MAIN: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
}
