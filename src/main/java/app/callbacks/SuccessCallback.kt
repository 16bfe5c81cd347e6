package app.callbacks

import com.google.android.gms.tasks.OnSuccessListener

/**
 * A task's success listener that hands the result on to [callback] (kind 10: the barcode
 * scanner's barcodes to the check-in scan callback).
 */
class SuccessCallback(@JvmField val kind: Int, private val callback: Function1<Any?, Any?>) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback.invoke(result)
    }
}
