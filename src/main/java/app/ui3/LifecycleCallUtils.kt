/*
 * Waits for an activity's lifecycle to reach the resumed state, maps a followings response into
 * view entities, and writes single arguments into the operation on top of an OperationStack. Each
 * argument slot has a bit in a pushed mask, which lets a second write to the same slot be caught.
 */
package app.ui3

import androidx.activity.ComponentActivity
import androidx.lifecycle.withResumed
import kotlinx.coroutines.CompletableDeferred
import following.FollowingsResponse
import app.feature.info.FollowingsInformationViewEntity
import app.feature.info.FollowingsViewEntity

public suspend fun ComponentActivity.awaitResumed() {
  val resumed = CompletableDeferred<Unit>()
  // withResumed suspends until the lifecycle is at least RESUMED and runs the block there, so the
  // deferred is already complete when await runs.
  lifecycle.withResumed { resumed.complete(Unit) }
  resumed.await()
}

public fun FollowingsResponse.toUiModels(): FollowingsViewEntity {
    // Produces one entity per following, in the response's order.
    return FollowingsViewEntity(followings = followings.map {
        FollowingsInformationViewEntity(
            id = it.id,
            firstName = it.firstName,
            following = it.following,
            online = it.online,
            lastName = it.lastName,
            avatar = it.avatar?.upgradeToHttps(),
            username = it.userName,
            isPremiumProfile = true,
            showOnlineStatus = false,
            isExpert = true
        )
    })
}

// Each argument slot of the current operation may only be written once.
public fun setIntArgument(operations: OperationStack, index: Int, value: Int) {
    // Kotlin's shl uses only the low five bits of index, so index must stay below 32. For example,
    // index 3 gives 0b1000.
    val mask = 1 shl index
    val pushedMask = operations.pushedIntMask
    if ((pushedMask and mask) != 0) {
        runtimeError("Already pushed argument " + operations.peekOperation().intParamName(index))
    }
    operations.pushedIntMask = mask or pushedMask
    // The top operation's arguments fill the last ints entries of intArgs. For example, with
    // intArgsSize 5, ints 2 and index 1, the value goes to slot 4.
    operations.intArgs[operations.intArgsSize - operations.peekOperation().ints + index] = value
}

public fun setObjectArgument(operations: OperationStack, index: Int, value: Any?) {
    val mask = 1 shl index
    val pushedMask = operations.pushedObjectMask
    if ((pushedMask and mask) != 0) {
        runtimeError("Already pushed argument " + operations.peekOperation().objectParamName(index))
    }
    operations.pushedObjectMask = mask or pushedMask
    operations.objectArgs[operations.objectArgsSize - operations.peekOperation().objects + index] = value
}
