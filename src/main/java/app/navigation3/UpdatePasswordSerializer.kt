// The generated-serializer helpers below are published for plugin-generated code only.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.navigation3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * [GeneratedSerializer] implementation for objects that are annotated with [Serializable]
 */
 object UpdatePasswordSerializer :  GeneratedSerializer<UpdatePassword> {
    /**
     * The encoded keys are "email" and "token", which differ from the property names. Renaming a
     * property leaves the format unchanged, but renaming these strings changes it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.lannera.viwin.ui.authentication.AuthenticationScreenNavigationInformation.UpdatePassword",
            this,
            2
        ).apply {
            addElement("email", false)
            addElement("token", false)
        }

    /**
     * There are two plain string serializers, and neither element accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer)
    }

    override fun serialize(encoder: Encoder, value: UpdatePassword): Unit {
        // The email is written at index 0 and the token at index 1, between begin and end on the
        // same descriptor.
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.incomingEmail)
        output.encodeStringElement(descriptor, 1, value.incomingToken)
        output.endStructure(descriptor)
    }

    /**
     * Elements are read until decodeElementIndex returns -1. Index 0 sets bit 1 and index 1 sets
     * bit 2. Any other index throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): UpdatePassword {
        var tmp0: String? = null
        var tmp1: String? = null

        var bitMask0 = 0
        var flag = true
        val output = decoder.beginStructure(descriptor)
        while (flag) {
            when (val t0: Int = output.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    tmp0 = output.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    tmp1 = output.decodeStringElement(descriptor, 1)
                    // Both bits must be set, giving mask 3. For example, input with only the token
                    // gives mask 2, and 2 and 3 is not 3, so the constructor throws the
                    // missing-field exception.
                    bitMask0 = bitMask0 or 2
                }
                else -> throw UnknownFieldException(t0)
            }
        }
        output.endStructure(descriptor)
        // The arguments follow the decoding constructor (email, mask, token). Null temporaries are
        // left for the constructor's mask check to reject.
        return UpdatePassword(tmp0, bitMask0, tmp1)
    }
}
