/*
 * EventEmitter is a function object that turns a tapped gallery or file item into a dialog request
 * and sends it through the view model. When kind is 0 it treats the argument as an address gallery
 * item and uses branch code 14. Any other kind treats it as file information and uses code 13.
 */
package app.map.events2

import app.entity.AddressGalleryViewEntity
import app.entity.FileInformationViewEntity
import app.event.edit.EventEditViewModel
import app.image.BranchLambda
import app.ui.event.ShowDialogEvent
import app.ui.event.UiEvent

class EventEmitter(repository: EventEditViewModel, kind: Int) : (Any) -> Unit {
    private val kind: Int = kind
    private val repository: EventEditViewModel = repository
    override fun invoke(param: Any) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if the argument does not match kind, so
                // callers must pair kind 0 with AddressGalleryViewEntity.
                val item: AddressGalleryViewEntity = param as AddressGalleryViewEntity
                val event: UiEvent = ShowDialogEvent(
                    BranchLambda(
                        14,
                        repository,
                        item
                    )
                )
                repository.sendEvent(event)
            }

            else -> {
                // Every non-zero kind reaches this cast, so its argument must be a
                // FileInformationViewEntity.
                val item2: FileInformationViewEntity = param as FileInformationViewEntity
                val event2: UiEvent = ShowDialogEvent(
                    BranchLambda(
                        13,
                        repository,
                        item2
                    )
                )
                repository.sendEvent(event2)
            }
        }
    }
}
