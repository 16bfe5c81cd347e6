/*
 * Plain value pairing a page name with a slug for deep linking.
 */
package app.notification

data class DeepLinkInformationViewEntity(
    val page: String,
    val slug: String
)
