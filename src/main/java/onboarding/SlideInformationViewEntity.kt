/*
 * Plain data for one onboarding slide: its image URL, title and description.
 */
package onboarding

data class SlideInformationViewEntity(
    val photoUrl: String,
    val title: String,
    val description: String
)
