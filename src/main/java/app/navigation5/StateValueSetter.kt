/*
 * Writes an untyped value into a shared MutableState, with kind deciding which type the value must
 * have: AvatarState, PhotoViewerViewEntity or a nullable zero-argument function. The cast runs
 * before the assignment, so a mismatched value throws and the state keeps its old value.
 */
package app.navigation5

import androidx.compose.runtime.MutableState
import app.avatar.AvatarState
import app.photo.PhotoViewerViewEntity

class StateValueSetter(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        state.value = when (kind) {
            // Function kinds accept null. This also holds for the else branch, which covers every
            // kind below 0 or above 28.
            0 -> value as Function0<*>?
            1 -> value as Function0<*>?
            2 -> value as AvatarState
            // Kinds 3, 4, 11 and 27 are the only ones that expect a PhotoViewerViewEntity. Null is
            // rejected for these as well.
            3 -> value as PhotoViewerViewEntity
            4 -> value as PhotoViewerViewEntity
            5 -> value as Function0<*>?
            6 -> value as Function0<*>?
            7 -> value as AvatarState
            8 -> value as Function0<*>?
            9 -> value as Function0<*>?
            10 -> value as AvatarState
            11 -> value as PhotoViewerViewEntity
            12 -> value as Function0<*>?
            13 -> value as Function0<*>?
            14 -> value as AvatarState
            15 -> value as Function0<*>?
            16 -> value as Function0<*>?
            17 -> value as AvatarState
            18 -> value as Function0<*>?
            19 -> value as Function0<*>?
            20 -> value as AvatarState
            21 -> value as Function0<*>?
            22 -> value as Function0<*>?
            23 -> value as AvatarState
            24 -> value as Function0<*>?
            25 -> value as Function0<*>?
            26 -> value as AvatarState
            27 -> value as PhotoViewerViewEntity
            28 -> value as Function0<*>?
            else -> value as Function0<*>?
        }
    }
}
