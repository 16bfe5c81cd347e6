package app.certificate.editor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.core2.TextFieldHelpers
import app.screenstate.ErrorState
import app.screenstate.ServerErrorState
import app.ui.state6.AddEditCertificateScreenState
import org.lannera.viwin.R
import org.lannera.viwin.data.solmeNia.certificates.CertificateType
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import state.PermissionState

/**
 * The certificate's form: title, issuer and type (ProfileItemContent's items 4, 5 and 6), the
 * issue and expiration dates (a tap opens the date picker), then the link, the note, the
 * add-photo button and the submit button (items 0 to 3).
 */
@Composable
fun LazyGridItemScope.CertificateForm(
    viewModel: CertificateViewModel,
    state: AddEditCertificateScreenState,
    onIssueDateClick: () -> Unit,
    onExpirationDateClick: () -> Unit,
) {
    val holder = remember { mutableStateOf(state) }.apply { value = state }
    val composer = currentComposer
    Column {
        for (branch in listOf(4, 5, 6)) key(branch) { ProfileItemContent(viewModel, holder, branch).invoke(this@CertificateForm, composer, 0) }
        DateField(stringResource(R.string.certificate_issue_date), state.issueDateEditText, state.issueDateEditTextMessage, !state.isSubmitLoading, onIssueDateClick)
        DateField(stringResource(R.string.certificate_expiration_date), state.expirationDateEditText, -1, !state.isSubmitLoading, onExpirationDateClick)
        for (branch in 0..3) key(branch) { ProfileItemContent(viewModel, holder, branch).invoke(this@CertificateForm, composer, 0) }
    }
}

@Composable
private fun DateField(label: String, value: String, messageRes: Int, enabled: Boolean, onClick: () -> Unit) {
    val message = if (widgets.MessageChecks.isMeaningful(messageRes)) stringResource(messageRes) else null
    FormField(Modifier.padding(top = 16.dp), label, value, 1, message != null, enabled, KeyboardOptions.Default, message, null, null, false, null, null, onClick) {}
}

/**
 * One field of the form over app.widgets.TextFieldContent: a [message] only when in error; a field
 * with [onClick] opens something on a tap instead of taking text; [options] drop down under it.
 */
@Composable
private fun FormField(
    modifier: Modifier, label: String, value: String, maxLines: Int, isError: Boolean, enabled: Boolean,
    keyboardOptions: KeyboardOptions, message: String?, icon: Painter?, options: List<String>?, expanded: Boolean,
    onExpandedChange: ((Boolean) -> Unit)?, onOptionSelected: ((String) -> Unit)?, onClick: (() -> Unit)?, onTextChange: (String) -> Unit,
) = Box(modifier) {
    app.widgets.TextFieldContent(
        Modifier, label, value, maxLines, isError, enabled && onClick == null, keyboardOptions,
        if (isError) message else null, null, icon, onTextChange,
    )
    if (onClick != null) Box(Modifier.matchParentSize().clickable(enabled = enabled, onClick = onClick))
    if (options != null) {
        DropdownMenu(expanded = expanded, onDismissRequest = { onExpandedChange?.invoke(false) }) {
            options.forEach { option -> DropdownMenuItem(text = { Text(option) }, onClick = { onOptionSelected?.invoke(option) }) }
        }
    }
}

/** The form's buttons: 2 adds a photo, 3 submits, 4 and 5 open or close the type's options. */
class ActionHandler(private val viewModel: CertificateViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> viewModel.sendEvent(PermissionState)
            3 -> submit(viewModel)
            else -> viewModel.toggleDetails()
        }
    }
}

/** Uploads the photos that are not yet on the server, then saves the certificate. */
private fun submit(viewModel: CertificateViewModel) = viewModel.launchInContext {
    val state = viewModel.store.value
    viewModel.update(state.copy(isSubmitLoading = true))
    viewModel.processAllPages(
        state.data?.certificateGallerySolmeNia.orEmpty(),
        {
            viewModel.saveCertificate(state.isInEditMode, state.selectedId, viewModel.store.value)
            viewModel.update(viewModel.store.value.copy(isSubmitLoading = false))
        },
        { error ->
            viewModel.update(viewModel.store.value.copy(isSubmitLoading = false))
            StateUpdater(viewModel, 5)(error)
        },
    )
}

/** Picks the certificate type whose label was chosen in the type's options. */
@Suppress("UNUSED_PARAMETER")
class TypeSelection(kind: Int, private val viewModel: CertificateViewModel, private val options: Map<CertificateType, String>) : (String) -> Unit {
    override fun invoke(label: String) {
        val type = options.entries.firstOrNull { it.value == label }?.key ?: return
        viewModel.update(viewModel.store.value.copy(selectedType = type, typeOptionSelectorIsExpanded = false, typeEditTextMessage = -1))
    }
}

/** The type field can't be typed into: its text changes are ignored. */
@Suppress("UNUSED_PARAMETER")
class IgnoredText(kind: Int) : (String) -> Unit {
    override fun invoke(text: String) = Unit
}

object ComposerGroups {
    /** Closes the open group, opens the replace group [key] and reads its remembered value. */
    fun configureAndGet(key: Int, composer: Composer, isNode: Boolean): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}

/** An error of the form's work shown as a dialog (title, text and button resources); its button only closes it. */
@Suppress("UNUSED_PARAMETER")
class ViewModelAction(private val viewModel: CertificateViewModel, kind: Int) : (Int, Int, Int) -> Unit {
    override fun invoke(title: Int, description: Int, button: Int) {
        viewModel.sendEvent(ErrorState(title, description, button) {})
    }
}

/** The server's own message for an error of the form's work. */
@Suppress("UNUSED_PARAMETER")
class ErrorHandler(private val viewModel: CertificateViewModel, kind: Int) : (String, Int) -> Unit {
    override fun invoke(message: String, button: Int) {
        viewModel.sendEvent(ServerErrorState(message, button) {})
    }
}

// The form's fields by the names StateUpdater writes them under (its value kinds 2 to 4).
fun AddEditCertificateScreenState.copy(isChecked: Boolean, checkedError: Int) =
    copy(typeOptionSelectorIsExpanded = isChecked, typeEditTextMessage = checkedError)
fun AddEditCertificateScreenState.copy(hasRequiredFields: Boolean, isStarEventInviteVisible: Boolean) =
    copy(addPhotoButtonIsEnabled = hasRequiredFields, submitButtonIsEnabled = isStarEventInviteVisible)

@Suppress("UNCHECKED_CAST")
private fun compose(composer: Composer, body: @Composable () -> Unit) {
    (body as (Composer, Int) -> Unit).invoke(composer, 1)
}

private fun Int.isDefault(index: Int) = this and (1 shl index) != 0

/**
 * app.core2.TextFieldContent in its compiled form: its 31 values, the composer, changed flags and the
 * mask of defaulted values. That field (app/core2/TextFieldHelpers.kt) is not in the build yet: the
 * form's FormField draws the values it shows. A clickable field (the type's) takes taps while its text is not enabled.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun TextFieldHelpers.TextFieldContent(
    modifier: Modifier, showCounter: Boolean, maxLength: Int, label: String?, placeholder: String?, value: String,
    minLines: Int, maxLines: Int, isError: Boolean, enabled: Boolean, flatBottom: Boolean, flatTop: Boolean,
    flatEnd: Boolean, flatStart: Boolean, isClickable: Boolean, keyboardOptions: KeyboardOptions?, helperText: String?,
    supportingText: String?, supportingIcon: Painter?, actionText: String?, suffixText: String?, options: List<String>?,
    expanded: Boolean, onExpandedChange: Function1<*, *>?, onOptionSelected: Function1<String, Unit>?, trailingIcon: Painter?,
    onTrailingIconClick: Function0<Unit>?, onClick: Function0<Unit>?, trailingIconEnabled: Boolean, onActionClick: Function0<Unit>?,
    onTextChange: Function1<String, Unit>, composer: Composer, changed: Int, changed1: Int, changed2: Int, changed3: Int, mask: Int,
) = compose(composer) {
    FormField(
        modifier, label ?: placeholder ?: "", value, if (mask.isDefault(7)) Int.MAX_VALUE else maxLines, isError, enabled || isClickable,
        keyboardOptions ?: KeyboardOptions.Default, supportingText, supportingIcon, options, expanded,
        onExpandedChange as ((Boolean) -> Unit)?, onOptionSelected, if (isClickable) onClick else null, onTextChange,
    )
}

object CertificateButtons {
    /** app.ui3's AppButton in its compiled form: its 18 values, the composer, changed flags and the mask of defaulted values. */
    @Suppress("UNUSED_PARAMETER")
    fun AppButton(
        modifier: Modifier, contentModifier: Modifier?, outlined: Boolean, size: ButtonSize, enabled: Boolean, style: ButtonStyle?,
        contentColor: ButtonContentColor, backgroundColor: ButtonBackgroundColor, strokeColor: ButtonStrokeColor?,
        leadingIcon: Painter?, trailingIcon: Painter?, icon: Painter?, text: String?, maxLines: Int, isLoading: Boolean,
        condensed: Boolean, textStyle: TextStyle?, onClick: () -> Unit, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = compose(composer) {
        app.ui3.AppButton(
            modifier, contentModifier ?: Modifier, !mask.isDefault(2) && outlined, size, enabled, style ?: ButtonStyle.JUST_TEXT,
            contentColor, backgroundColor, strokeColor ?: ButtonStrokeColor.NON, leadingIcon, trailingIcon, icon, text,
            if (mask.isDefault(13)) 3 else maxLines, !mask.isDefault(14) && isLoading, mask.isDefault(15) || condensed,
            textStyle ?: LocalTextStyle.current, onClick,
        )
    }
}
