/*
 * Dispatches a one-argument callback by kind: kind 0 takes a nullable Uri and, if present,
 * launches AddPhotoSuspend on the view model; any other kind refreshes the header.
 */
package app.experience

import android.content.Context
import android.net.Uri
import kotlin.coroutines.EmptyCoroutineContext

internal class ImportActions(
    private val viewModel: ExperienceViewModel,
    private val context: Context,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (p1 as Uri?)?.let { uri -> viewModel.launchInContext(
                            EmptyCoroutineContext,
                            AddPhotoSuspend(
                                viewModel,
                                context,
                                uri,
                                null,
                            ),
                        ) }
            else -> { p1 as Boolean
                // The Boolean cast above only checks the type and its value is ignored; a null or
                // non-Boolean argument throws.
                viewModel.refreshHeader(context) }
        }
    }
}
