/*
 * Gives string lookups in two forms. One form takes a Composer and resolves the Android context
 * from it. The other is composable and delegates to Compose's stringResource. Within each form,
 * the differently named methods return the same result.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource as composeStringResource

/**
 * Localized strings for screens. The forms that take the composer read the context from it, so
 * code that passes the composer itself can call them; the others are composable.
 */
object StringResources {
    /**
     * consume reads the current LocalContext from the given composer. It needs the
     * InternalComposeApi opt-in and only works while that composer is composing.
     */
    @OptIn(InternalComposeApi::class)
    internal fun context(composer: Composer): Context = composer.consume(LocalContext)

    /**
     * getString, string, stringResource, get and g with a composer all resolve the id through
     * Context.getString.
     */
    @JvmStatic
    fun getString(composer: Composer, id: Int): String = context(composer).getString(id)

    @JvmStatic
    fun string(composer: Composer, id: Int): String = context(composer).getString(id)

    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = context(composer).getString(id)

    @JvmStatic
    fun get(composer: Composer, id: Int): String = context(composer).getString(id)

    @JvmStatic
    fun g(composer: Composer, id: Int): String = context(composer).getString(id)

    @Composable
    fun stringResource(id: Int): String = composeStringResource(id)

    @Composable
    fun get(id: Int): String = composeStringResource(id)

    @Composable
    fun string(resId: Int): String = composeStringResource(resId)

    /**
     * Null arguments are replaced by the text "null" before formatting.
     */
    @Composable
    fun formatResource(id: Int, vararg args: Any?): String = composeStringResource(id, *args.map { it ?: "null" }.toTypedArray())

    /**
     * formattedString, formatString and format spread the array into Context.getString as given.
     */
    @JvmStatic
    fun formattedString(id: Int, args: Array<Any?>, composer: Composer): String = context(composer).getString(id, *args)

    @JvmStatic
    fun formatString(id: Int, args: Array<Any?>, composer: Composer): String = context(composer).getString(id, *args)

    @JvmStatic
    fun format(id: Int, args: Array<Any?>, composer: Composer): String = context(composer).getString(id, *args)
}
