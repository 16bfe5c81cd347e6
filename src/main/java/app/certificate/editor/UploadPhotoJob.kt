/*
 * Adds a picked photo to the gallery and compresses it into the cache. A placeholder entry marked
 * as compressing is appended first, and both buttons are disabled while it compresses. When
 * compression ends, the entry is found by its uri. On failure it is removed and a snack bar is
 * shown; on success it gets the compressed file, and its uri switches to that file. Button flags
 * are recomputed after either outcome.
 */
package app.certificate.editor

import app.core2.SerialAndImageUtils
import app.certificate.CertificateGalleryViewEntity
import android.content.Context
import android.net.Uri
import org.lannera.viwin.R
import app.ui.state6.SnackBarState
import java.util.ArrayList

class UploadPhotoJob(
    private val viewModel: CertificateViewModel,
    private val context: Context,
    private val uri: Uri
) {
   suspend operator fun invoke() {
       val certificate = viewModel.state.value.data ?: return
        // Copy of the gallery taken before the placeholder is appended.
        val photos = ArrayList(certificate.certificateGallerySolmeNia)

        viewModel.update(
            viewModel.state.value.copy(
                data = certificate.withGalleryEntities(
                    gallerySolmeNia =  ArrayList<CertificateGalleryViewEntity>().apply {
                        addAll(photos)
                        // The placeholder has no id and is identified only by the picked uri until
                        // compression finishes.
                        add(
                            CertificateGalleryViewEntity(
                                id = null, uri = uri,
                                isCompressing = true
                            )
                        )
                    }
                ),
                submitButtonIsEnabled = false,
                addPhotoButtonIsEnabled = false,
            )
        )

        // Failure removes the placeholder from the current state, keeping any change made during
        // compression.
        val compressed = SerialAndImageUtils.compressImageToCache(context, uri)
        // compressImageToCache signals failure with null; the job then ends after the cleanup
        // below.
        if (compressed == null) {
            // Remove the placeholder entry from the current gallery
            val current = viewModel.state.value.data
            viewModel.update(
                viewModel.state.value.copy(
                    data = current?.withGalleryEntities(
                        gallerySolmeNia = current.certificateGallerySolmeNia.filterNot { it.uri == uri }
                    ),
                    addPhotoButtonIsEnabled = viewModel.hasFewPages(),
                    submitButtonIsEnabled = viewModel.hasRequiredFields(),
                )
            )
            viewModel.emit(SnackBarState(text = R.string.image_compression_faileds))
            return
        }

        // Reads the state again instead of reusing the certificate captured at the start, so
        // changes made during compression are kept.
        val previous = viewModel.state.value.data ?: return

        viewModel.update(
            viewModel.state.value.copy(
                data = previous.withGalleryEntities(
                    gallerySolmeNia =  previous.certificateGallerySolmeNia.map {
                        // After this the entry's uri is the cached file's uri, so the picked uri
                        // no longer matches it.
                        if (it.uri == uri){
                            it.copy(
                                image = compressed,
                                uri = Uri.fromFile(compressed),
                                isCompressing = false
                            )
                        } else {
                            // Every other entry is copied unchanged.
                            it.copy()
                        }
                    }
                ),
                addPhotoButtonIsEnabled = viewModel.hasFewPages(),
                submitButtonIsEnabled = viewModel.hasRequiredFields(),
            )
        )
    }
}
