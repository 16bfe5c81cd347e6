// Stands in for an R8 outline of the Compose runtime and UI (stringResource read inside its own
// replace group), as the app's compiled screens call it from the package `unnamed`.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object StringGroups {
    /** Reads string [id] inside the replace group [key]. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun stringInGroup(composer: Composer, key: Int, id: Int, sameComposer: Composer, close: Boolean): String {
        composer.startReplaceGroup(key)
        val read: @Composable () -> String = { stringResource(id) }
        val value = (read as (Composer, Int) -> String).invoke(composer, 1)
        composer.endReplaceGroup()
        return value
    }
}

/** The same outline as the event list names it. */
object HashAppendHelper {
    fun groupedString(composer: Composer, key: Int, id: Int, sameComposer: Composer, close: Boolean): String =
        StringGroups.stringInGroup(composer, key, id, sameComposer, close)

    fun stringInGroup(composer: Composer, key: Int, id: Int, sameComposer: Composer, close: Boolean): String =
        StringGroups.stringInGroup(composer, key, id, sameComposer, close)

    /** The outline the dialog events' toString ends with: [builder] + [value] + [suffix]. */
    @JvmStatic
    fun appendAndBuild(value: String?, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()
}

/** The same outline as the ticket card names it. */
object ComposeStrings {
    fun groupString(composer: Composer, key: Int, id: Int, sameComposer: Composer, close: Boolean): String =
        StringGroups.stringInGroup(composer, key, id, sameComposer, close)
}
