// Stands in for ML Kit's component registry (MlKitContext) and its background executor, which the
// copied ML Kit code in app/events3/ImageScanContinuation.java calls: the registry holds the
// barcode scanner's component (stubs/scanner).
package components

import scanner.ScannerComponent
import java.util.concurrent.Executor

class ComponentRegistry private constructor() {
    private val scanner = ScannerComponent()

    fun get(type: Class<*>): Any? = if (type == ScannerComponent::class.java) scanner else null

    companion object {
        private val instance = ComponentRegistry()

        @JvmStatic
        fun getInstance(): ComponentRegistry = instance
    }
}

object BackgroundExecutor : Executor {
    override fun execute(command: Runnable) = Thread(command, "mlkit-background").apply { isDaemon = true }.start()
}
