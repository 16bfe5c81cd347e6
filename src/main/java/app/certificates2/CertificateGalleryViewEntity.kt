/*
 * Holds one certificate gallery image as a numeric id and a URL.
 */
package app.certificates2

data class CertificateGalleryViewEntity(val id: Int,val url: String)
