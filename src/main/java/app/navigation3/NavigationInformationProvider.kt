// The generated-serializer helpers below are published for plugin-generated code only.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.navigation3

import android.os.StatFs
import app.browser.LaunchOption
import app.cache.DiskCacheImpl
import app.defaults.Defaults
import app.dispatch.IoDispatcher
import app.files.FileSystems
import app.locals.DefaultLocalHandler
import app.locals.DefaultLocalValue
import app.profile4.AddHobbies
import app.profile4.Hobbies
import app.profile4.Home
import app.profile4.PersonalDetails
import app.profile4.ProfileSection as ProfileSettingScreenNavigationInformation
import app.profile4.Skills
import app.profile4.SocialProfiles
import app.runtime.StateFactory
import app.runtime.StatePolicy
import app.sheet.SheetDefaults
import com.stripe.android.ui.core.elements.Capitalization
import com.stripe.android.ui.core.elements.DisplayField
import com.stripe.android.ui.core.elements.EmptyFormSpec
import com.stripe.android.ui.core.elements.KeyboardType
import com.stripe.android.ui.core.elements.OTPSpec
import com.stripe.android.ui.core.elements.PlaceholderSpec
import com.stripe.android.ui.core.elements.TranslationId
import java.util.Calendar
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/**
 * Each call to invoke computes a new value chosen by caseIndex, and nothing is cached. Any index
 * outside 0 to 28, including a negative one, falls to the final branch.
 */
class NavigationInformationProvider(val caseIndex:Int):() -> Any? {

    override fun invoke(): Any? = when(caseIndex) {
        0 -> {
            // The subclass array and the serializer array are matched by position, so both must
            // keep the same order and length of five. AuthenticationHome is an object, so it gets
            // an ObjectSerializer with no fields instead of a generated one.
            SealedClassSerializer("org.lannera.viwin.ui.authentication.AuthenticationScreenNavigationInformation", AuthenticationScreenNavigationInformation::class, arrayOf(CompleteProfileInformation::class, ForgotPassword::class, AuthenticationHome::class, Login::class, UpdatePassword::class), arrayOf<KSerializer<out AuthenticationScreenNavigationInformation>>(CompleteProfileInformationSerializer, ForgotPasswordSerializer, ObjectSerializer("org.lannera.viwin.ui.authentication.AuthenticationScreenNavigationInformation.Home", AuthenticationHome, emptyArray()), LoginSerializer, UpdatePasswordSerializer), emptyArray())
        }

        1 -> {
            ObjectSerializer("org.lannera.viwin.ui.authentication.AuthenticationScreenNavigationInformation.Home", AuthenticationHome, emptyArray())
        }

        2 -> {
            // This reads the wall-clock time in milliseconds at the moment of the call.
            Calendar.getInstance().timeInMillis
        }

        3 -> {
            Defaults.value
        }

        4 -> {
            LaunchOption(5)
        }

        5 -> {
            // This pattern matches exactly six ASCII digits, anchored at both ends.
            Regex("^[0-9]{6}$")
        }

        6 -> {
            // Serial names pair with values() by index, so the names array must follow the enum's
            // declaration order. The array of nulls gives each entry no extra annotations.
            createAnnotatedEnumSerializer("com.stripe.android.ui.core.elements.Capitalization", Capitalization.values(), arrayOf("none", "characters", "words", "sentences"), arrayOf(null, null, null, null))
        }

        7 -> {
            // A new object is built by the factory on every call.
            StateFactory.create(null, StatePolicy.DEFAULT)
        }

        8 -> {
            // This enum has one serial name for one constant, paired by index.
            createAnnotatedEnumSerializer("com.stripe.android.ui.core.elements.DisplayField", DisplayField.values(), arrayOf("country"), arrayOf(null))
        }

        9 -> {
            ObjectSerializer("com.stripe.android.ui.core.elements.EmptyFormSpec", EmptyFormSpec, emptyArray())
        }

        10 -> {
            // There are eight serial names, paired with KeyboardType constants in declaration
            // order.
            createAnnotatedEnumSerializer("com.stripe.android.ui.core.elements.KeyboardType", KeyboardType.values(), arrayOf("text", "ascii", "number", "phone", "uri", "email", "password", "number_password"), arrayOf(null, null, null, null, null, null, null, null))
        }

        11 -> {
            ObjectSerializer("com.stripe.android.ui.core.elements.OTPSpec", OTPSpec, emptyArray())
        }

        12 -> {
            // There are seven serial names, paired by index with the PlaceholderField constants.
            createAnnotatedEnumSerializer("com.stripe.android.ui.core.elements.PlaceholderSpec.PlaceholderField", PlaceholderSpec.PlaceholderField.values(), arrayOf("name", "email", "phone", "billing_address", "billing_address_without_country", "sepa_mandate", "unknown"), arrayOf(null, null, null, null, null, null, null))
        }

        13 -> {
            // The serial names are dotted label keys, one for each of the six constants, in
            // declaration order.
            createAnnotatedEnumSerializer("com.stripe.android.ui.core.elements.TranslationId", TranslationId.values(), arrayOf("upe.labels.ideal.bank", "upe.labels.p24.bank", "upe.labels.eps.bank", "upe.labels.fpx.bank", "address.label.name", "upe.labels.name.onAccount"), arrayOf(null, null, null, null, null, null))
        }

        14 -> {
            // The pattern allows 2 to 256 letters, digits, dots, hyphens or underscores, then "@",
            // then 2 to 64 letters only. It has no anchors, so a find can succeed inside longer
            // text.
            Regex("[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}")
        }

        15 -> {
            0.5f
        }

        16 -> {
            0.0f
        }

        17 -> {
            val fileSystem = FileSystems.system
            val dispatcher = IoDispatcher
            val directory = FileSystems.tempDirectory.resolve("coil3_disk_cache")
            // The size starts at the 10485760-byte minimum, which is used whenever the volume
            // cannot be measured.
            var maxSize = 10485760L
            try {
                val file = directory.toFile()
                // The mkdir result is ignored, so a directory that already exists is fine.
                file.mkdir()
                val absolutePath = file.absolutePath
                val fs = StatFs(absolutePath)
                // For example, 4096-byte blocks times 15,625,000 blocks is 64,000,000,000 bytes.
                // Two percent of that is 1,280,000,000, which is clamped down to 262144000. On a
                // 500,000,000-byte volume, two percent is 10,000,000, which is raised to 10485760.
                val blockCountLong = fs.blockCountLong
                // 2% of the volume, kept between 10 MB and 250 MB
                maxSize = (0.02 * (fs.blockSizeLong * blockCountLong)).toLong().coerceIn(10485760L, 262144000L)
            } catch (e: Exception) {
                // keep the minimum size when the volume can't be measured
            }
            // The cache uses the temporary directory resolved above and the size chosen by the
            // measurement or the fallback.
            DiskCacheImpl(maxSize, dispatcher, fileSystem, directory)
        }

        18 -> {
            SheetDefaults.value
        }

        19 -> {
            // Indices 19 to 22 throw instead of returning a value, so calling them signals that no
            // real value was supplied.
            throw IllegalStateException("No NavHostController provided")
        }

        20 -> {
            throw IllegalStateException("No TestMode provided")
        }

        21 -> {
            throw IllegalStateException("No ImageLoader provided")
        }

        22 -> {
            throw IllegalStateException("No TopAppBarHost provided")
        }

        23 -> {
            DefaultLocalValue
        }

        24 -> {
            DefaultLocalHandler
        }

        25 -> {
            // Six profile subclasses are paired by position with six object serializers, and each
            // reuses the singleton INSTANCE.
            SealedClassSerializer("org.lannera.viwin.ui.normal.settings.profile.ProfileSettingScreenNavigationInformation", ProfileSettingScreenNavigationInformation::class, arrayOf(AddHobbies::class, Hobbies::class, Home::class, PersonalDetails::class, Skills::class, SocialProfiles::class), arrayOf<KSerializer<out ProfileSettingScreenNavigationInformation>>(ObjectSerializer("org.lannera.viwin.ui.normal.settings.profile.ProfileSettingScreenNavigationInformation.AddHobbies", AddHobbies.INSTANCE, emptyArray()), ObjectSerializer("org.lannera.viwin.ui.normal.settings.profile.ProfileSettingScreenNavigationInformation.Hobbies", Hobbies.INSTANCE, emptyArray()), ObjectSerializer("org.lannera.viwin.ui.normal.settings.profile.ProfileSettingScreenNavigationInformation.Home", Home.INSTANCE, emptyArray()), ObjectSerializer("org.lannera.viwin.ui.normal.settings.profile.ProfileSettingScreenNavigationInformation.PersonalDetails", PersonalDetails.INSTANCE, emptyArray()), ObjectSerializer("org.lannera.viwin.ui.normal.settings.profile.ProfileSettingScreenNavigationInformation.Skills", Skills.INSTANCE, emptyArray()), ObjectSerializer("org.lannera.viwin.ui.normal.settings.profile.ProfileSettingScreenNavigationInformation.SocialProfiles", SocialProfiles.INSTANCE, emptyArray())), emptyArray())
        }

        26 -> {
            ObjectSerializer("org.lannera.viwin.ui.normal.settings.profile.ProfileSettingScreenNavigationInformation.AddHobbies", AddHobbies.INSTANCE, emptyArray())
        }

        27 -> {
            ObjectSerializer("org.lannera.viwin.ui.normal.settings.profile.ProfileSettingScreenNavigationInformation.Hobbies", Hobbies.INSTANCE, emptyArray())
        }

        28 -> {
            ObjectSerializer("org.lannera.viwin.ui.normal.settings.profile.ProfileSettingScreenNavigationInformation.Home", Home.INSTANCE, emptyArray())
        }

        else -> {ObjectSerializer("org.lannera.viwin.ui.normal.settings.profile.ProfileSettingScreenNavigationInformation.PersonalDetails", PersonalDetails.INSTANCE, emptyArray())}
    }
}
