package app.events.steps

import app.attachments.EventCreateViewModel
import app.entity.AddressGalleryViewEntity
import app.entity.FileInformationViewEntity
import app.event.create.ShowSheetEvent
import app.image.BranchLambda

/**
 * Sends a [ShowSheetEvent] for the given item to the view model.
 *
 * @property viewModel The [EventCreateViewModel] that receives the event.
 * @property kind An Int representing `0` for [AddressGalleryViewEntity] and `1` for [FileInformationViewEntity].
 */
class ForwardingCallback(
    private val viewModel: EventCreateViewModel,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(item: Any) {
        // Any kind other than 0 takes the file branch; the cast throws ClassCastException if item
        // does not match kind.
        when (kind) {
            0 -> {
                val entity = item as AddressGalleryViewEntity
                // reportItem is deferred inside the sheet event, not run when this callback fires.
                viewModel.sendEvent(ShowSheetEvent { viewModel.reportItem(entity) })
            }

            else -> {
                val entity = item as FileInformationViewEntity
                viewModel.sendEvent(ShowSheetEvent(BranchLambda(27, viewModel, entity)))
            }
        }
    }
}
