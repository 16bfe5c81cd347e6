// The generated-serializer helpers below are published for plugin-generated code only.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.navigation3

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = UpdatePasswordSerializer::class)
data class UpdatePassword(val incomingEmail:String, val incomingToken:String):AuthenticationScreenNavigationInformation() {

    // Used while decoding; both fields are required.
    constructor(incomingEmail: String?, seen0: Int, incomingToken: String?) : this(
        run {
            // Both bits are required. A seen0 of 2 (token only) gives 2 and 3 = 2, so decoding
            // fails. This check runs before incomingToken!!, so the missing-field error comes
            // first.
            if (3 != (seen0 and 3)) {
                throwMissingFieldException(seen0, 3, UpdatePasswordSerializer.descriptor)
            }
            incomingEmail!!
        },
        incomingToken!!
    )
}
