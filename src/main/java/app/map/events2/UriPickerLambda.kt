/*
 * Hands a picked Uri to viewModel.launchInContext with k_2.w: kind 0 wraps it in PrimaryUriJob,
 * any other kind in SecondaryUriJob, each with the context and a null last argument; a null Uri
 * starts no job.
 */
package app.map.events2

import android.content.Context
import android.net.Uri
import app.event.edit.EventEditViewModel
import app.event.edit.PrimaryUriJob
import app.event.edit.SecondaryUriJob
import ed.k_2
import ed.w

internal class UriPickerLambda(
    val viewModel: EventEditViewModel,
    val context: Context,
    val kind: Int,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        when (kind) {
            0 -> uri?.let {
                viewModel.launchInContext(k_2.w, PrimaryUriJob(viewModel, context, it, null))
            }
            else -> uri?.let {
                viewModel.launchInContext(k_2.w, SecondaryUriJob(viewModel, context, it, null))
            }
        }
    }
}
