/*
 * Sends an activity result back into the sheet activity's view model, with index choosing the
 * behaviour. For index 0 the result is ignored and onNativeAuthFlowFinished runs in a coroutine
 * launched in the view model's scope. For any other index, a SheetActivityResult is read from the
 * "result" extra and the view model finishes with it.
 */
package dordevik.sheet

import android.app.Activity
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import app.activityresult.ActivityResult
import app.activityresult.ActivityResultCallback
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity
import kotlinx.coroutines.launch
import result.Canceled
import result.SheetActivityResult

class ActivityResultHandler(
    private val activity: FinancialConnectionsSheetActivity,
    private val index: Int,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (index) {
            0 -> {
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.onNativeAuthFlowFinished()
                }
            }
            else -> {
                val viewModel = activity.viewModel
                val sheetResult = result.data?.getParcelableExtra<Parcelable>("result") as? SheetActivityResult
                // RESULT_OK and a parcelled SheetActivityResult are both needed. A missing intent,
                // a missing extra, a value of another type or any other result code all finish the
                // flow as Canceled.
                if (result.resultCode == Activity.RESULT_OK && sheetResult != null) {
                    viewModel.finishWithResult(sheetResult)
                } else {
                    viewModel.finishWithResult(Canceled)
                }
            }
        }
    }
}
