/*
 * Holds two helpers. RunEffect takes the root node from the current composition's applier and runs
 * a suspend block with it once. toUiModel turns a block-list response into view entities.
 */
package app.core2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import blocklist.BlockListResponseModel
import app.blocklist.BlockListViewEntity
import app.blocklist.BlockedUserViewEntity
import app.runtime.NodeApplier
import app.ui3.upgradeToHttps

/**
 * Launches [block] with the root node of the current composition's applier.
 */
@Composable
fun <T> RunEffect(block: suspend (T) -> Unit) {
    // The cast fails at runtime if the applier is not a NodeApplier. T itself is unchecked, so a
    // wrong root type surfaces only inside block.
    @Suppress("UNCHECKED_CAST")
    val root = (currentComposer.applier as NodeApplier<T>).root
    // Keying on Unit starts the block once when entering composition, and it is cancelled on
    // leaving.
    LaunchedEffect(Unit) {
        block(root)
    }
}

fun toUiModel(responseModel: BlockListResponseModel): BlockListViewEntity {
    return BlockListViewEntity(
        responseModel.blockedUserInformationResponseModels.map {
            BlockedUserViewEntity(
                email = it.email,
                firstName = it.firstName,
                followersCount = it.followersCount,
                lastName = it.lastName,
                latitude = it.latitude,
                longitude = it.longitude,
                location = it.location,
                photoUrl = it.photoUrl.upgradeToHttps(),
                username = it.username,
                isBlocked = true,
                isInvited = false,
            )
        }
    )
}
