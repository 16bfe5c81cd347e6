// Stands in for the library part of the R8 bucket V4 (merged `…Kt` facades of Jetpack Compose and
// AndroidX Navigation, kotlinx.serialization) and hands every call on to the real library. LazyColumn (a composable called
// with an explicit composer) is the Java class l3_2 beside this file.
package V4

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.navOptions
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** androidx.navigation.NavigatorProvider.Companion. */
object R4_2 {
    /** getNameForNavigator(class): the navigator's @Navigator.Name. */
    @JvmStatic
    fun c(navigatorClass: Class<*>): String {
        val name = navigatorClass.getAnnotation(Navigator.Name::class.java)?.value
        require(!name.isNullOrEmpty()) { "No @Navigator.Name annotation found for ${navigatorClass.simpleName}" }
        return name
    }
}

/** androidx.compose.ui.draw.ClipKt. */
object X3_2 {
    /** clip(shape). */
    @JvmStatic
    fun b(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

/** androidx.navigation.NavOptionsBuilderKt. */
object J4_2 {
    /** navOptions(builder). */
    @JvmStatic
    fun b(optionsBuilder: (NavOptionsBuilder) -> Unit): NavOptions = navOptions(optionsBuilder)
}

/** androidx.compose.ui.internal.InlineClassHelperKt. */
object O3_2 {
    /** throwIllegalStateException(message). */
    @JvmStatic
    fun c(message: String): Nothing = throw IllegalStateException(message)
}

/** kotlinx.serialization.descriptors.SerialDescriptorsKt. */
@OptIn(InternalSerializationApi::class)
object u_2 {
    /** buildSerialDescriptor(serialName, kind, typeParameters, builderAction). */
    @JvmStatic
    fun c(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>, builderAction: Function1<*, *>): SerialDescriptor {
        @Suppress("UNCHECKED_CAST")
        val action = builderAction as (ClassSerialDescriptorBuilder) -> Unit
        return buildSerialDescriptor(serialName, kind, *typeParameters, builder = action)
    }

    /** buildSerialDescriptor(serialName, kind, typeParameters) with no builder action. */
    @JvmStatic
    fun d(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor =
        buildSerialDescriptor(serialName, kind, *typeParameters)
}

/** A merged composable helper: a length in px as dp under the composition's LocalDensity. */
object K_2 {
    /** px in dp (the value of Density.toDp(px)). */
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun g(composer: androidx.compose.runtime.Composer, px: Int): Float =
        with(composer.consume(androidx.compose.ui.platform.LocalDensity)) { px.toDp().value }
}
