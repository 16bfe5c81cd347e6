// The generated-serializer helpers below are published for plugin-generated code only.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.navigation3

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class CompleteProfileInformation(val enteredEmail:String, val providerId:String?):AuthenticationScreenNavigationInformation() {

    // Used while decoding; both fields are required.
    constructor(enteredEmail: String?, seen0: Int, providerId: String?) : this(
        run {
            // Both bits must be set. A seen0 of 1 means providerId never arrived, so 1 and 3 gives
            // 1 and decoding fails.
            if (3 != (seen0 and 3)) {
                throwMissingFieldException(seen0, 3, CompleteProfileInformationSerializer.descriptor)
            }
            enteredEmail!!
        },
        providerId
    )
}
