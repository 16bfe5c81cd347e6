/*
 * Writes whatever it receives into a shared MutableState, first casting it to the type that kind
 * selects. Screens build each instance with a fixed kind, so a given setter always expects one
 * type, and the runtime cast enforces it. Only three target types appear: a nullable () -> Unit,
 * the avatar state aliased as Information, and the photo viewer entity aliased as ContentData.
 */
package app.navigation5

import androidx.compose.runtime.MutableState
import app.photo.PhotoViewerViewEntity as ContentData
import app.avatar.AvatarState as Information

// Stores the received value in the state; `kind` determines the expected value type.
class StateSetter(
    private val pageState: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * The cast runs before the assignment, so a mismatch throws and leaves pageState untouched.
     * For example, kind 2 given a lambda throws. Null passes only for the nullable () -> Unit
     * kinds.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> pageState.value = value as (() -> Unit)?
            1 -> pageState.value = value as (() -> Unit)?
            2 -> pageState.value = value as Information
            3 -> pageState.value = value as (() -> Unit)?
            4 -> pageState.value = value as (() -> Unit)?
            5 -> pageState.value = value as Information
            // Kind 6 is the first kind that expects the photo viewer entity.
            6 -> pageState.value = value as ContentData
            7 -> pageState.value = value as (() -> Unit)?
            8 -> pageState.value = value as (() -> Unit)?
            9 -> pageState.value = value as Information
            10 -> pageState.value = value as ContentData
            11 -> pageState.value = value as (() -> Unit)?
            12 -> pageState.value = value as (() -> Unit)?
            13 -> pageState.value = value as Information
            14 -> pageState.value = value as (() -> Unit)?
            15 -> pageState.value = value as (() -> Unit)?
            16 -> pageState.value = value as Information
            17 -> pageState.value = value as ContentData
            18 -> pageState.value = value as (() -> Unit)?
            19 -> pageState.value = value as (() -> Unit)?
            20 -> pageState.value = value as Information
            // From 21 on, the kinds no longer follow the two-lambdas, avatar, entity cycle used
            // before: 21 expects the entity and 22 the avatar state.
            21 -> pageState.value = value as ContentData
            22 -> pageState.value = value as Information
            23 -> pageState.value = value as (() -> Unit)?
            24 -> pageState.value = value as (() -> Unit)?
            25 -> pageState.value = value as ContentData
            26 -> pageState.value = value as Information
            27 -> pageState.value = value as (() -> Unit)?
            28 -> pageState.value = value as (() -> Unit)?
            else -> pageState.value = value as ContentData
        }
    }
}
