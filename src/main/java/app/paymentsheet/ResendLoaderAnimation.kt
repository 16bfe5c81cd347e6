/*
 * Composes one indicator through f1_2.b with a Modifier that sets the test tag
 * verification_resend_loader_tag and a fixed 18 dp size, so UI tests can find it. Its color comes
 * from consuming M_2.a from the composer and calling d() on the result, and is passed along with
 * the remaining literal arguments.
 */
package app.paymentsheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import v0.M_2
import v0.f1_2

/**
 * Spinner tagged as the verification resend loader.
 */
object ResendLoaderAnimation : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        val color = composer.consume(M_2.a).d()
        f1_2.b(
            Modifier.testTag("verification_resend_loader_tag").size(18.dp),
            color,
            2f,
            0L,
            0,
            composer,
            390,
            24
        )
    }
}
