/*
 * Appends a picked image to fileInformationSolmeNia as a placeholder and disables back, save and
 * add-photo while compressing it into the cache. On failure it restores the controls and shows a
 * snackbar; on success it replaces the placeholder with the compressed file.
 */
package app.event.edit

import android.content.Context
import android.net.Uri
import app.core2.SerialAndImageUtils
import app.entity.FileInformationViewEntity
import app.ui.event.EditEventScreenState
import app.ui3.isNull
import app.ui.event.ShowSnackBar
import org.lannera.viwin.R

//Attach Images
 fun EventEditViewModel.attachImage(context : Context , imageUri: android.net.Uri) {

    var updatedList = store.value.fileInformationSolmeNia.toMutableList()
    // The new entry has no fileId and is keyed by imageUri, which the success branch matches to
    // replace it.
    updatedList.add(
        FileInformationViewEntity(
            fileId = null, uri = imageUri
        )
    )
    emit(store.value.copy(
        backButtonIsEnabled = false,
        saveButtonIsEnabled = false,
        addPhotoButtonIsEnabled = false,
        fileInformationSolmeNia = updatedList
    ))
    val output = SerialAndImageUtils.compressImageToCache(context, imageUri)
    if(output.isNull() ) {
        // Here one emit restores all three controls, and the uncompressed placeholder is kept in
        // the list.
        emit(
            store.value.copy(
            addPhotoButtonIsEnabled= canAddOtherListItem(),
            backButtonIsEnabled = true,
            saveButtonIsEnabled = isFormValid() ,
            fileInformationSolmeNia = updatedList)

        )
        val h = ShowSnackBar(text = R.string.failed_product_image_error_message)
        sendEvent(h)
    }
    else {
        // Starts from the current store list, so the map replaces every entry whose uri equals
        // imageUri. Save validity is computed afterwards, from the state that already holds the
        // compressed file.
        updatedList = store.value.fileInformationSolmeNia.toMutableList()
        emit(
            store.value.copy(
            addPhotoButtonIsEnabled = canAddOtherListItem(),
            backButtonIsEnabled = true,
            fileInformationSolmeNia = updatedList.map {if (it.uri == imageUri) it.copy(image = output , uri = Uri.fromFile(output)) else it.copy()}.toMutableList()
        ))
       emit( store.value.copy(
           saveButtonIsEnabled = isFormValid()
           ))
    }
}
