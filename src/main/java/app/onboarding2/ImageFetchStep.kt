package app.onboarding2

import android.content.Context
import coil.ImageLoader
import coil.request.ImageRequest
import slides.CloseOnboarding
import slides.OnboardingEvent
import slides.PreLoadNextSlideImage

/**
 * Handles one onboarding event: closes the screen, or loads the announced slide image ahead of
 * time so that it is cached when the slide is shown.
 */
internal fun onboardingEventHandler(
    onClose: () -> Unit,
    context: Context
): suspend (OnboardingEvent) -> Unit = { event ->
    when (event) {
        is CloseOnboarding -> onClose()
        is PreLoadNextSlideImage -> {
            val imageLoader = ImageLoader.Builder(context).build()
            val request = ImageRequest.Builder(context).data(event.imageUrl).build()
            // execute suspends until the image is loaded; because events are collected with
            // collectLatest, a newer event cancels a load still running.
            imageLoader.execute(request)
        }
    }
}
