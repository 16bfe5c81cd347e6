/*
 * Serializes ShowAllProfessionalExperiences with kotlinx.serialization as a structure holding one
 * nullable string element, incomingUsername, at index 0. The descriptor is built once when the
 * object initializes, and both directions share it. serialize writes that single element.
 * deserialize reads element indices until the decoder reports it is done, then builds the object
 * from whatever value it read.
 */
package app.navigation5

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ShowAllProfessionalExperiencesSerializer : GeneratedSerializer<ShowAllProfessionalExperiences> {
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "org.lannera.viwin.ui.core.ScreenNavigationInformation.ShowAllProfessionalExperiences",
            this,
            1,
        )
        // The false marks the element as not optional in the descriptor; this index 0 is what both
        // serialize and deserialize use.
        serialDescriptor.addElement("incomingUsername", false)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries must follow element index order; index 0 is a nullable String serializer, which
        // matches the nullable reads and writes below.
        return arrayOf(String.serializer().nullable)
    }

    override fun serialize(encoder: Encoder, value: ShowAllProfessionalExperiences) {
        val serialDescriptor = descriptor
        val structure = encoder.beginStructure(serialDescriptor)
        // The nullable variant lets the encoder write null itself when incomingUsername is null,
        // so the String serializer only sees non-null values.
        structure.encodeNullableSerializableElement(
            serialDescriptor,
            0,
            String.serializer(),
            value.incomingUsername,
        )
        structure.endStructure(serialDescriptor)
    }

    override fun deserialize(decoder: Decoder): ShowAllProfessionalExperiences {
        val serialDescriptor = descriptor
        val structure = decoder.beginStructure(serialDescriptor)
        var inputString: String? = null
        // Loop flag; it turns false only when decodeElementIndex returns -1.
        var intValue = true
        // Bit mask of the elements that were read.
        var intValue3 = 0
        while (intValue) {
            // -1 is CompositeDecoder.DECODE_DONE, which means no elements are left.
            val intValue2 = structure.decodeElementIndex(serialDescriptor)
            if (intValue2 != -1) {
                if (intValue2 == 0) {
                    // The earlier value is passed in as the previous value, so if index 0 appears
                    // twice the later read replaces the earlier one.
                    inputString = structure.decodeNullableSerializableElement(
                        serialDescriptor,
                        0,
                        String.serializer(),
                        inputString,
                    )
                    // Bit 0 records that incomingUsername was present; for input without it the
                    // mask stays 0 and the value stays null, and the value goes to the constructor.
                    intValue3 = intValue3 or 1
                } else {
                    // Any index other than 0 throws, which ends decoding without building an
                    // object.
                    throw UnknownFieldException(intValue2)
                }
            } else {
                intValue = false
            }
        }
        // endStructure is called only after the loop, so the decoder can finish the structure once
        // every element has been consumed.
        structure.endStructure(serialDescriptor)
        return ShowAllProfessionalExperiences(inputString)
    }
}
