@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.profile4

import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the serializer of one profile settings section, by [caseIndex]: 0 is Skills, any other
 * index SocialProfiles. The serial names are those of the sealed serializer
 * NavigationInformationProvider builds for ProfileSection (case 25).
 */
class SectionSerializerProvider(val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> ObjectSerializer("org.lannera.viwin.ui.normal.settings.profile.ProfileSettingScreenNavigationInformation.Skills", Skills.INSTANCE, emptyArray())
        else -> ObjectSerializer("org.lannera.viwin.ui.normal.settings.profile.ProfileSettingScreenNavigationInformation.SocialProfiles", SocialProfiles.INSTANCE, emptyArray())
    }
}
