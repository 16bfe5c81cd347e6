// Stands in for the R8-renamed surface of Compose foundation's pager (package m0 =
// androidx.compose.foundation.pager).
package m0

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composer
import e0.composeWith

/** PagerState. */
typealias d_2 = PagerState

/** PagerScope. */
typealias x_2 = PagerScope

/** PagerStateKt. */
object H_2 {
    /** rememberPagerState(pageCount = ...); R8 put the page count first. */
    @JvmStatic fun b(pageCount: Function0<*>, composer: Composer, changed: Int): PagerState = composeWith(composer) {
        @Suppress("UNCHECKED_CAST")
        rememberPagerState(0, 0f, pageCount as () -> Int)
    }
}

/** PagerState's static helpers. */
object D_2 {
    /** animateScrollToPage(page, pageOffsetFraction, animationSpec) with default mask (2 = offset). */
    @JvmStatic suspend fun g(state: PagerState, page: Int, animationSpec: AnimationSpec<Float>, mask: Int) =
        state.animateScrollToPage(page, 0f, animationSpec)
}

/** PagerState.currentPage. */
fun PagerState.j(): Int = currentPage

/** PagerState.settledPage. */
fun PagerState.o(): Int = settledPage
