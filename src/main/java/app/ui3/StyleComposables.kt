/*
 * Provides a styled text field wrapper, a map composable that attaches a style import node, and a
 * string formatter. StyledTextField derives alpha and corner shape from its inputs and passes
 * everything to StyledTextFieldContent under app-wide selection colors. StyleImport works only
 * inside a composition whose applier is a MapboxMapApplier. lenientFormat fills %s placeholders
 * and does not let a failing toString escape.
 */
package app.ui3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.mapbox.bindgen.Value
import java.util.logging.Level
import java.util.logging.Logger

@Composable
fun StyledTextField(
    value: String,
    enabled: Boolean,
    modifier: Modifier,
    onValueChange: (String) -> Unit,
    singleLine: Boolean = false,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    label: @Composable () -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null
) {
    // A disabled field uses the lower disabled alpha so its content reads as inactive.
    val contentAlpha = if (enabled) ContentAlpha.high else ContentAlpha.disabled
    val shape = RoundedCornerShape(12.dp)

    // Everything composed in this block, including the field content, sees
    // appTextSelectionColors() as its selection colors.
    CompositionLocalProvider(LocalTextSelectionColors provides appTextSelectionColors()) {
        // Arguments are positional, so their order must match StyledTextFieldContent's parameters;
        // note that trailingIcon is passed before leadingIcon.
        StyledTextFieldContent(
            modifier,
            contentAlpha,
            shape,
            value,
            onValueChange,
            enabled,
            label,
            trailingIcon,
            leadingIcon,
            singleLine,
            keyboardOptions,
            keyboardActions,
            visualTransformation
        )
    }
}

@Composable
@MapboxMapComposable
public fun StyleImport(
    importId: String,
    name: String,
    property: Value
) {
    // The as? cast yields null in any other composition, which leads to the IllegalStateException
    // below.
    val mapApplier = currentComposer.applier as? MapboxMapApplier
    val coroutineScope = rememberCoroutineScope()
    // The factory runs only when the node is inserted, so later changes to importId or name do not
    // reach the existing StyleNode; update reapplies property only when it differs from the last
    // value set.
    mapApplier?.let { applier ->
        ComposeNode<StyleNode, MapboxMapApplier>(
            factory = { StyleNode(importId, name, applier, coroutineScope) },
            update = { set(property) { this.property = property } }
        )
    } ?: throw IllegalStateException("Illegal use of StyleConfig composable outside of MapboxMapComposable")
}

/**
 * Extra arguments go into a trailing bracketed list, so "x=%s" with (1, 2) gives "x=1 [2]".
 * Surplus placeholders stay literal, so "a %s b %s" with (1) gives "a 1 b %s". A null template
 * throws at the !! below.
 */
fun lenientFormat(template: String?, vararg args: Any?): String {
    // The arguments are replaced in place by their string forms.
    @Suppress("UNCHECKED_CAST")
    val modifiableArgs = args as Array<Any?>
    val len = modifiableArgs.size
    for (i in modifiableArgs.indices) {
        val arg = modifiableArgs[i]
        // When toString throws, the argument is replaced by its class name and identity hash, and
        // the exception is logged as a warning, so formatting still completes.
        modifiableArgs[i] = if (arg == null) "null" else try {
            arg.toString()
        } catch (e: Exception) {
            val objectToString = (arg.javaClass.name + '@' + Integer.toHexString(
                System.identityHashCode(arg)
            ))
            Logger.getLogger("com.google.common.base.Strings").logp(
                Level.WARNING,
                "com.google.common.base.Strings",
                "lenientToString",
                "Exception during lenientFormat for $objectToString",
                e
            )
            "<$objectToString threw ${e.javaClass.name}>"
        }
    }
    val builder = StringBuilder(template!!.length + 16 * len)
    var templateStart = 0
    var i = 0
    while (i < len) {
        val placeholderStart = template.indexOf("%s", templateStart, false)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(modifiableArgs[i++])
        templateStart = placeholderStart + 2
    }
    // Appends the text after the last used placeholder, or the whole template if no placeholder
    // was used.
    builder.append(template, templateStart, template.length)
    if (i < len) {
        builder.append(" [")
        builder.append(modifiableArgs[i++])
        while (i < len) {
            builder.append(", ").append(modifiableArgs[i++])
        }
        builder.append(']')
    }
    return builder.toString()
}
