/*
 * Implements many one-argument lambdas as a single class, with the constructor index choosing
 * which body invoke runs. Each branch casts value to the type it expects, so a wrong argument
 * throws ClassCastException. Several branches ignore value and return a fixed GridItemSpan, a
 * screen transition or Unit. Any index outside 0 to 28, including negative ones, falls to the
 * navigation branch.
 */
package pellanor

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavOptionsBuilder
import app.credentials.CredentialItem
import app.list.ListState
import app.navigation.screenEnterTransition
import app.navigation.screenExitTransition
import app.section.SectionState
import app.selection.SelectionItem
import kotlin.reflect.KClass
import v1.a

/** Several small lambdas sharing one implementation, selected by [index]. */
class LambdaDispatcher(val index: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (index) {
        0 -> classNameOf(value as KClass<*>)
        1 -> (value as ListState).copy()
        // Joins the pair with an equals sign; for example, ("a", "1") becomes "a=1".
        2 -> {
            @Suppress("UNCHECKED_CAST")
            val (key, entryValue) = value as Pair<String, String>
            "$key=$entryValue"
        }
        // Each of these indices ignores value and makes the item span two grid cells.
        3 -> GridItemSpan(2)
        4 -> GridItemSpan(2)
        5 -> GridItemSpan(2)
        6 -> GridItemSpan(2)
        7 -> GridItemSpan(2)
        8 -> {
            val state = value as SectionState
            // Clears the third property and keeps the others
            state.copy(state.component1(), state.component2(), null, state.component4(), state.component5())
        }
        9 -> GridItemSpan(2)
        10 -> GridItemSpan(2)
        11 -> GridItemSpan(2)
        12 -> GridItemSpan(2)
        13 -> {
            val code = value as String
            // Parses the string as a hexadecimal code point, so "41" becomes "A". Non-hex input
            // throws NumberFormatException, unlike index 18.
            String(Character.toChars(code.toInt(16)))
        }
        // Integer division truncates toward zero, so 10 gives 2 and -3 gives 0.
        14 -> (value as Int) / 4
        15 -> Unit
        16 -> Unit
        17 -> {
            (value as SemanticsPropertyReceiver).a()
            Unit
        }
        18 -> {
            val code = value as String
            // Input that is not hexadecimal is returned unchanged instead of throwing.
            code.toIntOrNull(16)?.let { String(Character.toChars(it)) } ?: code
        }
        19 -> Unit
        20 -> Unit
        21 -> (value as SelectionItem).value
        // Returns the whole matched text, not any group.
        22 -> (value as MatchResult).value
        23 -> (value as String).isEmpty()
        24 -> screenEnterTransition()
        25 -> screenExitTransition()
        26 -> (value as CredentialItem).label
        27 -> screenEnterTransition()
        28 -> screenExitTransition()
        else -> {
            (value as NavOptionsBuilder).popUpTo(0) { inclusive = true }
            Unit
        }
    }
}
