/*
 * ResultUriMapper is a callback that builds a PhotoViewerViewEntity from the uri and url of the
 * file item given at construction, not from its own argument, and passes it to callback.
 */
package app.map.events2

import android.net.Uri
import app.entity.FileInformationViewEntity
import app.photo.PhotoViewerViewEntity

class ResultUriMapper(callback: (PhotoViewerViewEntity) -> Unit, item: FileInformationViewEntity, kind: Int) :
    (FileInformationViewEntity) -> Unit {
    private val callback: (PhotoViewerViewEntity) -> Unit = callback
    private val item: FileInformationViewEntity = item
    private val kind: Int = kind
    override fun invoke(info: FileInformationViewEntity) {
        val uri: Uri? = item.uri
        val url: String? = item.url
        val entity: PhotoViewerViewEntity = PhotoViewerViewEntity(uri, url)
        callback(entity)
    }
}
