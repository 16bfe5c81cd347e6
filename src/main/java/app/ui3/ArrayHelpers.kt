/*
 * Provides helpers that return a new array with a key/value pair inserted, a pair removed or one
 * element removed. Also holds a back-press registration shortcut, a composable that turns a page
 * index into a localized label, and a five-bit field reader. Each array helper allocates a fresh
 * array and fills it with two System.arraycopy calls around the gap, leaving the input unchanged.
 */
package app.ui3
import org.lannera.viwin.R

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner

/**
 * The index must lie in 0..keys.size. The key lands at index, the value at index + 1, and the old
 * tail moves two slots right, so [a, b] with index 1 gives [a, k, v, b].
 */
fun insertPair(
    keys: Array<Any>,
    index: Int,
    key: Any,
    value: Any
): Array<Any> {
    val newKeys = arrayOfNulls<Any>(keys.size + 2)
    System.arraycopy(keys, 0, newKeys, 0, index)
    newKeys[index] = key
    newKeys[index + 1] = value
    System.arraycopy(keys, index, newKeys, index + 2, keys.size - index)
    return newKeys as Array<Any>
}

/**
 * Drops the elements at index and index + 1 and needs index + 2 <= keys.size, so [a, k, v, b] with
 * index 1 gives [a, b].
 */
fun removePair(index: Int, keys: Array<Any>): Array<Any> {
    val newKeys = arrayOfNulls<Any>(keys.size - 2)
    System.arraycopy(keys, 0, newKeys, 0, index)
    System.arraycopy(keys, index + 2, newKeys, index, keys.size - index - 2)
    return newKeys as Array<Any>
}

/**
 * Removing index 1 from [a, b, c] gives [a, c]; an empty input makes the size negative and the
 * allocation throws.
 */
fun removeAt(index: Int, array: Array<Any>): Array<Any> {
    val newArray = arrayOfNulls<Any>(array.size - 1)
    System.arraycopy(array, 0, newArray, 0, index)
    System.arraycopy(array, index + 1, newArray, index, array.size - index - 1)
    return newArray as Array<Any>
}

/**
 * With an owner, the callback is tied to that lifecycle and removed when it is destroyed; without
 * one it stays registered until removed by hand.
 */
fun OnBackPressedDispatcher.addBackCallback(owner: LifecycleOwner? = null, onBack: () -> Unit) {
    if (owner != null)
        addCallback(owner, BackCallback  (onBack = onBack))
    else addCallback( BackCallback  (onBack = onBack))
}


@Composable
fun getLabelForIndex(index: Int): String {
    // Read so the label is refreshed on configuration changes
    LocalConfiguration.current
    val context = LocalContext.current
    val resources = context.resources


    // Only indexes 0 through 6 have labels; any other index returns an empty string before
    // resources are read.
    val textId = when (index) {
        0 -> R.string.friends_page_friends
        1 -> R.string.my_apply
        2 -> R.string.my_request
        3-> R.string.invites
        4 -> R.string.listings
        5 -> R.string.labor_exchange
        6 -> R.string.tool_market
        else -> return ""
    }


    return resources.getString(textId)
}

/**
 * Shifts right by offset and keeps the low five bits, giving 0..31; 352 with offset 5 gives 11.
 */
fun Int.getBitField(offset: Int) = (this shr offset) and 0x1F
