/*
 * Removes every entry equal to the given image from fileInformationSolmeNia. A second emit then
 * recomputes the add-photo flag and form validity from the shortened list.
 */
package app.event.edit

import app.entity.FileInformationViewEntity
import app.ui.event.EditEventScreenState

//Remove Image
fun EventEditViewModel.removeImage(imageToRemove: FileInformationViewEntity) {
     val updatedList = store.value.fileInformationSolmeNia.toMutableList().filterNot { it == imageToRemove }
     emit(
         store.value.copy(
        fileInformationSolmeNia = updatedList.toMutableList()
    )  )
    emit( store.value.copy(
        addPhotoButtonIsEnabled = canAddOtherListItem(),
        saveButtonIsEnabled = isFormValid()
   ) )
}
