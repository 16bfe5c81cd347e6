/*
 * Screen event carrying the next slide's string so its image can be loaded ahead of display.
 */
package app.events.screens

data class PreloadNextSlideImage(
    val nextSlide: String
): ScreenEvent()
