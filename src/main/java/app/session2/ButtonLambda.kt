/*
 * Renders composable content chosen by an integer id. Id 0 passes a microphone painter, a large
 * padding modifier and a color consumed from the composition into y1_2.b. Every other id draws
 * nothing and only honours the composer's skip request.
 */
package app.session2
import org.lannera.viwin.R

import A0.U_2
import A0.y1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import app.ui3.IconResources
import app.ui3.UiHelpers

class ButtonLambda(private val id: Int) : Function3<Any, Composer, Int, Unit> {
    companion object {
        /**
         * One shared instance per id, so callers pass these constants rather than constructing
         * their own.
         */
        val BUTTON_CONTENT = ButtonLambda(0)
        /**
         * Takes the else branch, as does any id other than 0.
         */
        val PREVIEW_CONTENT = ButtonLambda(1)
    }

    @OptIn(InternalComposeApi::class)
    override fun invoke(rowScope: Any, composer: Composer, num: Int) {
        when (id) {
            0 -> {
                // Nothing changed since the last composition: skip the content
                if (((num and 17) == 16) && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                val padding = UiHelpers.paddingLarge(Modifier.Companion)
                val painter = IconResources.loadPainter(R.drawable.vc_microphone, 0, composer)
                // Read from the current composition, so the tint follows whatever value is
                // provided for U_2.a there.
                val colorOnSecondary = composer.consume(U_2.a)
                y1_2.b(
                    painter,
                    null,
                    padding,
                    colorOnSecondary,
                    composer,
                    48,
                    0
                )
            }
            else -> {
                // This branch does not return after skipping, but nothing follows it, so the
                // result is the same as in id 0.
                val i3 = num and 17
                if (i3 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
