// Stands in for the library part of the R8 bucket V4 (merged `…Kt` facades of Jetpack Compose and
// AndroidX Navigation) and hands every call on to the real library. LazyColumn (a composable called
// with an explicit composer) is the Java class l3_2 beside this file.
package V4

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.navOptions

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
