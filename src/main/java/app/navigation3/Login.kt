// The generated-serializer helpers below are published for plugin-generated code only.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.navigation3

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class Login(val enteredEmail:String):AuthenticationScreenNavigationInformation() {

    // Used while decoding; the field is required.
    constructor(seen0: Int, enteredEmail: String?) : this(
        run {
            // Bit 1 must be set. A seen0 of 0 fails here with a missing-field error instead of
            // reaching the !! below.
            if (1 != (seen0 and 1)) {
                throwMissingFieldException(seen0, 1, LoginSerializer.descriptor)
            }
            enteredEmail!!
        }
    )
}
