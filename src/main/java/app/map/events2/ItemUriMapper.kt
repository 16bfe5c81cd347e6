/*
 * ItemUriMapper is a callback that builds a PhotoViewerViewEntity from the uri and url of the item
 * given at construction, not from its own argument, and passes it to callback.
 */
package app.map.events2

import android.net.Uri
import app.entity.AddressGalleryViewEntity
import app.photo.PhotoViewerViewEntity

class ItemUriMapper(callback: (PhotoViewerViewEntity) -> Unit, item: AddressGalleryViewEntity, kind: Int) :
    (AddressGalleryViewEntity) -> Unit {
    private val callback: (PhotoViewerViewEntity) -> Unit = callback
    private val item: AddressGalleryViewEntity = item
    private val kind: Int = kind
    override fun invoke(address: AddressGalleryViewEntity) {
        val uri: Uri? = item.uri
        val url: String? = item.url
        val photo: PhotoViewerViewEntity = PhotoViewerViewEntity(uri, url)
        callback(photo)
    }
}
