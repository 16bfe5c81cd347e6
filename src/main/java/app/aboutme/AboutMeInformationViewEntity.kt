/*
 * Holds the about-me gallery entries together with one summary string.
 */
package app.aboutme

data class AboutMeInformationViewEntity(
    val aboutMeGalleryViewEntity: List<AboutMeGalleryViewEntity>,
    val summary: String,
)
