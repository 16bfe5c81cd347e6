package app.continuation

import app.cover.CoverInformationViewEntity
import app.aboutme.AboutMeGalleryViewEntity
import app.feature.ui.EditorViewModel
import app.files.FilesViewModel
import app.files.RemoveItemAction
import app.feature.ui.PageRemover
import kotlin.coroutines.EmptyCoroutineContext
import app.feature.playback.FollowerInformationViewEntity
import app.share.controller.ShareController
import app.share.controller.SkillSelectionClearer

/**
 * The kinds of the merged SheetActionLambda in SheetActionLambda.kt (not yet in the build) that
 * the built code constructs: 12 removes a photo from the about-me gallery, 14 removes a cover from the cover editor's list, 15 unfollows a
 * follower from the followers list. Move these branches
 * into SheetActionLambda.kt and delete this file once that file compiles.
 */
class SheetActionLambda(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        12 -> {
            val viewModel = firstArg as FilesViewModel
            val item = secondArg as AboutMeGalleryViewEntity
            viewModel.launchInContext(EmptyCoroutineContext) { RemoveItemAction(viewModel, item)(this) }
            Unit
        }
        14 -> {
            val viewModel = firstArg as EditorViewModel
            val cover = secondArg as CoverInformationViewEntity
            viewModel.launchInContext(EmptyCoroutineContext) { PageRemover(viewModel, cover)() }
            Unit
        }
        15 -> {
            val viewModel = firstArg as ShareController
            val follower = secondArg as FollowerInformationViewEntity
            viewModel.launchInContext(EmptyCoroutineContext) { SkillSelectionClearer(viewModel, follower).clear() }
            Unit
        }
        else -> throw UnsupportedOperationException("SheetActionLambda kind $kind is in SheetActionLambda.kt")
    }
}
