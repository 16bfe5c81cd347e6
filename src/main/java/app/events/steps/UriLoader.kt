/*
 * Takes a nullable Uri and, when one is present, starts an attachment import on the view model
 * through launchInContext with CoroutineErrorKey.instance. Variant 0 builds an
 * ImportImageAttachment, and every other variant builds an ImportDocumentAttachment, each given
 * the view model, the context and the Uri. A null Uri launches nothing and still returns
 * Unit.value.
 */
package app.events.steps

import android.content.Context
import android.net.Uri
import app.attachments.EventCreateViewModel
import app.attachments.ImportDocumentAttachment
import app.attachments.ImportImageAttachment
import app.errors.CoroutineErrorKey
import app.errors.instance
import app.functions.Function1
import app.lang.Unit
import app.lang.value

/** Hands a picked [Uri] to the view model; [variant] selects the import kind. */
class UriLoader(
    @JvmField val viewModel: EventCreateViewModel,
    @JvmField val context: Context,
    @JvmField val variant: Int
) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        val variant = this.variant
        // A non-Uri argument throws ClassCastException; null passes the cast and leads to no
        // launch.
        val uri = argument as Uri?
        return when (variant) {
            0 -> {
                // Only variant 0 imports as an image.
                if (uri != null) {
                    viewModel.launchInContext(
                        CoroutineErrorKey.instance,
                        ImportImageAttachment(viewModel, context, uri, null)
                    )
                }
                Unit.value
            }
            else -> {
                // Any non-zero variant, including a negative one, imports as a document.
                if (uri != null) {
                    viewModel.launchInContext(
                        CoroutineErrorKey.instance,
                        ImportDocumentAttachment(viewModel, context, uri, null)
                    )
                }
                Unit.value
            }
        }
    }
}
