// The generated-serializer helpers below are published for plugin-generated code only.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.navigation3

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class ForgotPassword(val enteredEmail:String):AuthenticationScreenNavigationInformation() {

    // Used while decoding; the field is required.
    constructor(seen0: Int, enteredEmail: String?) : this(
        run {
            // A seen0 of 0 means the field was absent. That fails here with a missing-field error,
            // before the !! below could throw a NullPointerException.
            if (1 != (seen0 and 1)) {
                throwMissingFieldException(seen0, 1, ForgotPasswordSerializer.descriptor)
            }
            enteredEmail!!
        }
    )
}
