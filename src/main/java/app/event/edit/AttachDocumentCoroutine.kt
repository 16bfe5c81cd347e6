/*
 * Appends a picked file to the address gallery as a placeholder and disables back, save and
 * gallery-add while compressing it into the cache. On failure it restores the controls and shows a
 * snackbar; on success it swaps the placeholder for the compressed file.
 */
package app.event.edit

import android.content.Context
import android.net.Uri
import app.core2.SerialAndImageUtils
import app.entity.AddressGalleryViewEntity
import app.ui.event.EditEventScreenState
import app.ui.event.ShowSnackBar
import app.ui3.isNull
import org.lannera.viwin.R

 //Add Documents to the Event
 fun EventEditViewModel.attachDocument(context : Context , fileUri: Uri)   {
    var updatedList = store.value.addressGallery.toMutableList()
     // The placeholder has no fileId and keeps the original Uri, which the success branch uses to
     // find it again.
     updatedList.add(
        AddressGalleryViewEntity(
            fileId = null, uri = fileUri
        )
    )
    emit( store.value.copy(
        backButtonIsEnabled = false,
        saveButtonIsEnabled = false,
        addGatheringSpotPhotoButtonIsEnabled = false,
        addressGallery = updatedList
    ))
    val output = SerialAndImageUtils.compressImageToCache(context, fileUri)

    // When compression gives no output, the placeholder stays in the gallery. Save validity is
    // computed in a second emit, after the list and buttons are stored.
    if(output.isNull() ) {
         emit(
             store.value.copy(
            addGatheringSpotPhotoButtonIsEnabled = canAddListItem(),
            backButtonIsEnabled = true,
            addressGallery = updatedList
        ) )
          emit( store.value.copy(
              saveButtonIsEnabled = isFormValid() ))
        val h = ShowSnackBar(text = R.string.failed_product_image_error_message)
        sendEvent(h)
    }
    else {
        // Re-reads the stored list rather than reusing updatedList. Every entry whose uri equals
        // fileUri gets the compressed file and that file's Uri.
        updatedList = store.value.addressGallery.toMutableList()
        emit( store.value.copy(
            backButtonIsEnabled = true,
            addressGallery = updatedList.map {if (it.uri == fileUri) it.copy(image = output , uri = Uri.fromFile(output)) else it.copy()}.toMutableList()
        ))
        emit( store.value.copy(
            addGatheringSpotPhotoButtonIsEnabled = canAddListItem(),
            saveButtonIsEnabled = isFormValid() ) )
    }
}
