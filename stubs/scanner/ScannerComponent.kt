// Stands in for ML Kit's barcode scanning component (model loading and its task executor), which
// the copied ML Kit code in app/events3/ImageScanContinuation.java takes from the component
// registry (stubs/components): the model is the zxing decoder of BarcodeScanner, the executor a
// background thread.
package scanner

import models.ModelKey
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.function.Supplier

class ModelResource(@JvmField val key: ModelKey)

object ModuleFlags {
    /** Always the bundled scanner (module "barcode-scanning"). */
    @JvmStatic
    fun isDynamic(): Boolean = true
}

class ScannerComponent {
    @JvmField val modelManager = ModelManager()
    @JvmField val executors = TaskExecutors()

    class ModelManager {
        fun load(key: ModelKey): Any = ModelResource(key)
    }

    class TaskExecutors {
        private val worker: Executor = Executors.newSingleThreadExecutor { Thread(it, "mlkit-barcode").apply { isDaemon = true } }

        @JvmField val main = Supplier { worker }
    }
}
