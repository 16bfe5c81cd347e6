/*
 * Onboarding event whose only payload is a single image URL string.
 */
package slides

data class PreLoadNextSlideImage(
    val imageUrl: String
) : OnboardingEvent()
