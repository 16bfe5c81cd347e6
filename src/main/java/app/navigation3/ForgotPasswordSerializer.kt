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
 object ForgotPasswordSerializer :  GeneratedSerializer<ForgotPassword> {
    /**
     * This structure has a single required element at index 0, whose presence is tracked by mask
     * bit 1.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.lannera.viwin.ui.authentication.AuthenticationScreenNavigationInformation.ForgotPassword",
            this,
            1
        ).apply {
            addElement("enteredEmail", false)
        }

    /**
     * The array has one entry, parallel to the descriptor's only element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun serialize(encoder: Encoder, value: ForgotPassword): Unit {
        // enteredEmail is the only value written between the begin and end of the structure.
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.enteredEmail)
        output.endStructure(descriptor)
    }

    /**
     * Elements are read until decodeElementIndex returns -1. Index 0 stores the string and sets
     * bit 1, and any other index throws UnknownFieldException. Empty input leaves the mask at 0,
     * so the constructor's check (0 and 1 is not 1) raises the missing-field exception.
     */
    override fun deserialize(decoder: Decoder): ForgotPassword {
        var tmp0: String? = null

        var bitMask0 = 0
        var flag = true
        val output = decoder.beginStructure(descriptor)
        while (flag) {
            when (val t0 = output.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    tmp0 = output.decodeStringElement(descriptor, 0)
                    // If index 0 appears twice, the later string replaces the earlier one, and the
                    // bit stays set.
                    bitMask0 = bitMask0 or 1
                }
                else -> throw UnknownFieldException(t0)
            }
        }
        output.endStructure(descriptor)
        // The arguments follow the decoding constructor, with the mask first and then the possibly
        // null email.
        return ForgotPassword(bitMask0, tmp0)
    }
}
