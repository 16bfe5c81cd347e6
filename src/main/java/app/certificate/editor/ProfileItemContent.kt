/*
 * Draws one row of a certificate add/edit form inside a lazy grid, with the row chosen once at
 * construction by `branch`. The branch can be one of four text fields (credential URL,
 * description, title, issuing organization), a photo button, a submit button or a certificate type
 * dropdown. Each call reads the current `uiState.value` and resolves strings and icons through the
 * passed `Composer`. It then builds or reuses event handlers that capture `callbacks` and passes
 * everything to `TextFieldContent` or `AppButton`. Handlers live in the composer's remembered
 * slots inside replace groups. Every `startReplaceGroup` must be matched by `end(false)` before
 * the next group opens, or the slot table goes out of step.
 */
package app.certificate.editor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.ui.state6.AddEditCertificateScreenState
import composition.CompositionHelpers
import app.certificate.editor.IgnoredText as DispatchingLambda
import errors.WhenErrors
import app.core2.TextFieldHelpers
import app.certificate.editor.ComposerGroups as Util
import androidx.compose.foundation.lazy.grid.LazyGridItemScope as LazyItemScope
import org.lannera.viwin.data.solmeNia.certificates.CertificateType
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import app.payment.Composer
import app.payment.ComposerImpl
import app.payment.MutableState
import app.certificate.editor.TypeSelection as ActionDispatcher
import text.TextStyleConfig
import androidx.compose.ui.Modifier
import unnamed.HashAppendHelper
import app.certificate.editor.CertificateButtons as ButtonComposables
import app.ui3.IconResources
import widgets.MessageChecks
import app.ui3.StringResources
import app.ui3.UiHelpers
import D0.end
import D0.skipping

// Renders one item of the certificate editor list; [branch] selects which one.
class ProfileItemContent(
    val callbacks: CertificateViewModel,
    val uiState: MutableState<AddEditCertificateScreenState>,
    val branch: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Runs one composition pass for the row chosen by `branch`; all output goes through calls on
     * `composer`. `item` is never read, and `index` is used only as a bit mask in each branch's
     * skip test.
     */
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        index: Int,
    ) {
        // `Composer.Empty` is the value `rememberedValue()` returns for a slot that was never
        // written, so comparing against it detects the first composition.
        val emptySlot = Composer.Empty
        // Values 0 to 5 have their own rows; any other `branch` value, including negatives, falls
        // through to the type dropdown in `else`.
        when (branch) {
            0 -> {
                // The mask 0x11 keeps bits 0 and 4, so the test passes only when bit 4 is set and
                // bit 0 is clear. For example, 16 and 18 both give 16 and can skip, while 17 gives
                // 17 and 0 gives 0, so neither skips. Skipping also requires `composer.skipping`;
                // `skipToGroupEnd()` then reuses the previous output without reading any state.
                if ((index and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                val currentComposer = composer
                val modifier = Modifier.padding(top = 16.dp)
                // The string is looked up through the composer, so the text follows the current
                // resource configuration.
                val title = StringResources.getString(composer, 2131951797)
                val textValue = uiState.value.credentialURLEditText
                val textFieldStyle = TextStyleConfig(0, null, 1, 6, null, 115)
                // This flag is simply the negation of `isSubmitLoading`, so it turns false for as
                // long as a submit is running.
                val isFocused = !uiState.value.isSubmitLoading
                val hasErrorCodeValue = MessageChecks.isMeaningful(uiState.value.credentialURLEditTextMessage)
                // When the URL message is meaningful, the message itself is treated as a resource
                // id and resolved inside its own replace group. Otherwise `stringInGroup` returns
                // a fixed resource string under a different group key. The two keys differ so the
                // composer can tell which branch filled the slots.
                val messageText =
                    if (MessageChecks.isMeaningful(uiState.value.credentialURLEditTextMessage)) {
                        currentComposer.startReplaceGroup(1291803196)
                        val message = StringResources.getString(currentComposer, uiState.value.credentialURLEditTextMessage)
                        currentComposer.end(false)
                        message
                    } else {
                        HashAppendHelper.stringInGroup(currentComposer, 1291805739, 2131952165, currentComposer, false)
                    }
                // This group is opened on every pass, whichever way the test below goes, so the
                // slot layout stays the same whether or not an icon is shown.
                currentComposer.startReplaceGroup(1291808172)
                val statusIcon =
                    if (MessageChecks.isMeaningful(uiState.value.credentialURLEditTextMessage)) {
                        IconResources.painter(2131230938, 0, currentComposer)
                    } else {
                        null
                    }
                currentComposer.end(false)
                currentComposer.startReplaceGroup(1291792795)
                // The remember pattern starts here. `changedInstance(callbacks)` is true when
                // `callbacks` is a different object from the one recorded on the last pass.
                // Reading `rememberedValue()` then either returns the stored handler or
                // `Composer.Empty`.
                val onCredentialLinkChange = currentComposer.changedInstance(callbacks)
                var onTextChangeAction = currentComposer.rememberedValue()

                // A new handler is built and stored only on the first pass or after `callbacks`
                // changes; otherwise the stored handler is reused. The integer given to
                // `StateUpdater` or `ActionHandler` differs between the rows, so each row has its
                // own handler.
                if (onCredentialLinkChange || onTextChangeAction == emptySlot) {
                    onTextChangeAction = StateUpdater(callbacks, 0)
                    currentComposer.updateRememberedValue(onTextChangeAction)
                }
                currentComposer.end(false)

                // The arguments are passed by position. The `hasErrorCodeValue` and `isFocused`
                // flags, the message and the optional icon fill positions 9, 10, 18 and 19, and
                // the stored handler is cast to `(String) -> Unit` just before the call. The
                // trailing integers go through unchanged.
                TextFieldHelpers.TextFieldContent(
                    modifier, false, 0, title, null, textValue, 1, 1, hasErrorCodeValue, isFocused,
                    false, false, false, false, false, textFieldStyle, null, messageText, statusIcon,
                    null, null, null, false, null, null, null, null, null, false, null,
                    onTextChangeAction as Function1<String, Unit>, currentComposer, 14155782,
                    196608, 0, 0, 1073314838,
                )
            }
            1 -> {
                if ((index and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                val currentComposer = composer
                val modifier = Modifier.padding(top = 16.dp)
                // Description row, built like the URL row but with a fixed message, no icon and
                // `false` in the slot the URL row fills from its message check.
                val title = StringResources.getString(composer, 2131951817)
                val description = uiState.value.descriptionEditText
                val textStyle = TextStyleConfig(0, null, 1, 0, null, 123)
                val enabled = !uiState.value.isSubmitLoading
                // The helper text is always this one resource; nothing from `uiState` can change
                // it.
                val message = StringResources.getString(composer, 2131952165)
                currentComposer.startReplaceGroup(1291833114)
                val onDescriptionChange = currentComposer.changedInstance(callbacks)
                var onTextChangeAction = currentComposer.rememberedValue()

                // Same remember rule as above: the `StateUpdater(callbacks, 1)` handler is rebuilt
                // only on the first pass or when `callbacks` changes.
                if (onDescriptionChange || onTextChangeAction == emptySlot) {
                    onTextChangeAction = StateUpdater(callbacks, 1)
                    currentComposer.updateRememberedValue(onTextChangeAction)
                }
                currentComposer.end(false)

                // Unlike the URL row, this call passes `true` and 2000 in positions 2 and 3 and 5
                // in position 7; the values go through unchanged.
                TextFieldHelpers.TextFieldContent(
                    modifier, true, 2000, title, null, description, 5, 0, false, enabled,
                    false, false, false, false, false, textStyle, null, message, null,
                    null, null, null, false, null, null, null, null, null, false, null,
                    onTextChangeAction as Function1<String, Unit>, currentComposer, 1573302,
                    196608, 0, 0, 1073577360,
                )
            }
            2 -> {
                if ((index and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                val modifier = Modifier

                // The button spans the full width with 6 dp above it.
                val timelineModifier = modifier.padding(top = 6.dp).fillMaxWidth(1.0f)
                val buttonSize = ButtonSize.SMALL
                val enabledValue = uiState.value.addPhotoButtonIsEnabled
                val buttonStyle = ButtonStyle.INCLUDE_LEFT_ICON
                val backgroundColor = ButtonBackgroundColor.BLUE10
                val contentColor = ButtonContentColor.BLUE
                val strokeColor = ButtonStrokeColor.NON
                // The start icon and title are resolved before the handler group opens, so they
                // sit outside that group.
                val startIcon = IconResources.painter(2131230900, 0, composer)
                val composerKey = composer
                val title = StringResources.getString(composerKey, 2131951661)
                composer.startReplaceGroup(1291915151)
                val onImageSelect = composer.changedInstance(callbacks)
                var action = composer.rememberedValue()

                // The click handler is an `ActionHandler` with 2, stored under this group's key
                // and rebuilt only on the first pass or when `callbacks` changes.
                if (onImageSelect || action == emptySlot) {
                    action = ActionHandler(callbacks, 2)
                    composer.updateRememberedValue(action)
                }
                composer.end(false)

                // `addPhotoButtonIsEnabled` goes into the fifth argument; the colours and the
                // left-icon style are fixed enum values, not state.
                ButtonComposables.AppButton(
                    timelineModifier, null, false, buttonSize, enabledValue, buttonStyle, contentColor,
                    backgroundColor, strokeColor, startIcon, null, null, title, 0, false, false, null,
                    action as Function0<Unit>, composer, 115018758, 0, 125958,
                )
            }
            3 -> {
                if ((index and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                val currentComposer = composer
                // The modifier chain starts from `applyPrimaryBackground`, then adds 30 dp of
                // padding above, 12 dp below and full width, in that order.
                val onSubmitAction = UiHelpers.applyPrimaryBackground(composer, Modifier)
                val source = onSubmitAction.padding(top = 30.dp, bottom = 12.dp).fillMaxWidth(1.0f)
                val size = ButtonSize.LARGE
                val isEnable = uiState.value.submitButtonIsEnabled
                // `isSubmitLoading` is passed to `AppButton` in position 15; the other form rows
                // instead use it to compute a negated flag.
                val hBackgroundColor = uiState.value.isSubmitLoading
                val hContentColor = ButtonBackgroundColor.NEUTRAL10
                val title = ButtonContentColor.NEUTRAL0
                val onSubmitClick = StringResources.getString(currentComposer, 2131952236)
                currentComposer.startReplaceGroup(1291943949)
                val onClick = currentComposer.changedInstance(callbacks)
                var onSubmitClickAction = currentComposer.rememberedValue()

                // The submit handler is an `ActionHandler` with 3, rebuilt only on the first pass
                // or when `callbacks` changes.
                if (onClick || onSubmitClickAction == emptySlot) {
                    onSubmitClickAction = ActionHandler(callbacks, 3)
                    currentComposer.updateRememberedValue(onSubmitClickAction)
                }
                currentComposer.end(false)
                val skipAnimateContentSize = hContentColor

                // Enabling is driven by `submitButtonIsEnabled`, not by the loading flag. Both
                // colour values are fixed `NEUTRAL` entries, and position 6 (the style) is null
                // here.
                ButtonComposables.AppButton(
                    source, null, false, size, isEnable, null, title, skipAnimateContentSize, null, null,
                    null, null, onSubmitClick, 0, hBackgroundColor, false, null,
                    onSubmitClickAction as Function0<Unit>, currentComposer, 14158848, 0, 110374,
                )
            }
            4 -> {
                if ((index and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                val currentComposer = composer
                val modifier = Modifier.padding(top = 24.dp)
                val title = StringResources.getString(composer, 2131952778)
                val modifierValue = !uiState.value.isSubmitLoading
                val textFieldValue = uiState.value.titleEditText
                // The error flag and the text below both come from the same `MessageChecks` test
                // on `titleEditTextMessage`.
                val isFocused = MessageChecks.isMeaningful(uiState.value.titleEditTextMessage)
                val textFieldStyle = TextStyleConfig(0, null, 1, 6, null, 115)
                val focusManager = currentComposer
                // One replace group holds both the message lookup and the icon decision, and it is
                // closed only after both are done.
                focusManager.startReplaceGroup(1291560838)
                // The message is treated as a resource id and resolved only when meaningful;
                // otherwise the field gets null as its message.
                val hasErrorCodeValue =
                    if (MessageChecks.isMeaningful(uiState.value.titleEditTextMessage)) {
                        StringResources.getString(currentComposer, uiState.value.titleEditTextMessage)
                    } else {
                        null
                    }
                // The icon test reads the state through `restartAndRead` with its own key instead
                // of `uiState.value`, and casts the result to `AddEditCertificateScreenState`
                // before checking `titleEditTextMessage`.
                val key =
                    if (MessageChecks.isMeaningful(
                            (
                                CompositionHelpers.restartAndRead(
                                    currentComposer,
                                    false,
                                    1291567078,
                                    uiState,
                                ) as AddEditCertificateScreenState
                            ).titleEditTextMessage,
                        )
                    ) {
                        IconResources.painter(2131230938, 0, currentComposer)
                    } else {
                        null
                    }
                focusManager.end(false)
                focusManager.startReplaceGroup(1291572716)
                val messageText = currentComposer.changedInstance(callbacks)
                var onTextChangeAction = currentComposer.rememberedValue()

                // The title handler is `StateUpdater` with 2, rebuilt only on the first pass or
                // when `callbacks` changes.
                if (messageText || onTextChangeAction == emptySlot) {
                    onTextChangeAction = StateUpdater(callbacks, 2)
                    focusManager.updateRememberedValue(onTextChangeAction)
                }
                focusManager.end(false)
                val pPadding = focusManager

                // In this call, position 7 is 0 rather than 1, and the first trailing integers
                // differ from the URL row's.
                TextFieldHelpers.TextFieldContent(
                    modifier, false, 0, title, null, textFieldValue, 0, 1, isFocused, modifierValue,
                    false, false, false, false, false, textFieldStyle, null, hasErrorCodeValue, key,
                    null, null, null, false, null, null, null, null, null, false, null,
                    onTextChangeAction as Function1<String, Unit>, pPadding, 12582918,
                    196608, 0, 0, 1073314902,
                )
            }
            5 -> {
                if ((index and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                val currentComposer = composer
                // This row follows the title row step for step, but reads the issuing organization
                // text and message, uses 20 dp of top padding and passes 7 instead of 6 to
                // `TextStyleConfig`.
                val modifier = Modifier.padding(top = 20.dp)
                val title = StringResources.getString(composer, 2131951933)
                val modifierValue = !uiState.value.isSubmitLoading
                val textFieldValue = uiState.value.issuingOrganizationEditText
                val isFocused = MessageChecks.isMeaningful(uiState.value.issuingOrganizationEditTextMessage)
                val textFieldStyle = TextStyleConfig(0, null, 1, 7, null, 115)
                val focusManager = currentComposer
                focusManager.startReplaceGroup(1291597474)
                val hasErrorCodeValue =
                    if (MessageChecks.isMeaningful(uiState.value.issuingOrganizationEditTextMessage)) {
                        StringResources.getString(currentComposer, uiState.value.issuingOrganizationEditTextMessage)
                    } else {
                        null
                    }
                // As in the title row, the icon test goes through `restartAndRead` with a key of
                // its own rather than reading `uiState.value` directly.
                val key =
                    if (MessageChecks.isMeaningful(
                            (
                                CompositionHelpers.restartAndRead(
                                    currentComposer,
                                    false,
                                    1291604596,
                                    uiState,
                                ) as AddEditCertificateScreenState
                            ).issuingOrganizationEditTextMessage,
                        )
                    ) {
                        IconResources.painter(2131230938, 0, currentComposer)
                    } else {
                        null
                    }
                focusManager.end(false)
                focusManager.startReplaceGroup(1291610682)
                val messageText = currentComposer.changedInstance(callbacks)
                var onTextChangeAction = currentComposer.rememberedValue()

                // The handler is `StateUpdater` with 3, rebuilt only on the first pass or when
                // `callbacks` changes.
                if (messageText || onTextChangeAction == emptySlot) {
                    onTextChangeAction = StateUpdater(callbacks, 3)
                    focusManager.updateRememberedValue(onTextChangeAction)
                }
                focusManager.end(false)

                val pPadding = focusManager

                // The trailing integers match the title row exactly; only the value, message, icon
                // and handler differ.
                TextFieldHelpers.TextFieldContent(
                    modifier, false, 0, title, null, textFieldValue, 0, 1, isFocused, modifierValue,
                    false, false, false, false, false, textFieldStyle, null, hasErrorCodeValue, key,
                    null, null, null, false, null, null, null, null, null, false, null,
                    onTextChangeAction as Function1<String, Unit>, pPadding, 12582918,
                    196608, 0, 0, 1073314902,
                )
            }
            else -> {
                if ((index and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                // Each option pairs a `CertificateType` with its label, and the labels are
                // resolved again on every pass.
                val typePersonalString = StringResources.getString(composer, 2131952186)
                val typePersonal = Pair(CertificateType.PERSONAL, typePersonalString)

                val typeEducationString = StringResources.getString(composer, 2131951829)
                val typeEducation = Pair(CertificateType.EDUCATIONAL, typeEducationString)

                val typeSportString = StringResources.getString(composer, 2131952269)
                val typeSport = Pair(CertificateType.SPORT, typeSportString)

                // `mapOf` keeps insertion order, so the values list below is always personal,
                // educational, sport.
                val options = mapOf(typePersonal, typeEducation, typeSport)
                // The label shown as the value is resolved again inside a group keyed by type, so
                // switching types swaps groups rather than reusing one. A `selectedType` other
                // than these three throws from `WhenErrors.noBranch`.
                val selectedValue =
                    when (uiState.value.selectedType) {
                        CertificateType.PERSONAL -> HashAppendHelper.stringInGroup(composer, 1291629675, 2131952186, composer, false)
                        CertificateType.EDUCATIONAL -> HashAppendHelper.stringInGroup(composer, 1291632524, 2131951829, composer, false)
                        CertificateType.SPORT -> HashAppendHelper.stringInGroup(composer, 1291635208, 2131952269, composer, false)
                        else -> throw WhenErrors.noBranch(1291627387, composer, false)
                    }

                val modifier = Modifier.padding(top = 16.dp)
                val currentComposer = composer
                val title = StringResources.getString(composer, 2131951730)
                val enabled = !uiState.value.isSubmitLoading
                val expanded = uiState.value.typeOptionSelectorIsExpanded
                // The dropdown gets the labels only; mapping a label back to a type is left to the
                // dispatcher, which holds the map.
                val optionsList = options.values.toList()
                // The trailing icon is always shown, whatever the expanded state.
                val trailing = IconResources.painter(2131230905, 0, composer)
                val textStyle = TextStyleConfig(0, null, 1, 0, null, 123)

                currentComposer.startReplaceGroup(1291674572)
                val composerKey = currentComposer.changedInstance(callbacks)
                var onTypeChange = currentComposer.rememberedValue()

                // The type-change handler is `StateUpdater` with 4, under the same rebuild rule as
                // the other rows.
                if (composerKey || onTypeChange == emptySlot) {
                    onTypeChange = StateUpdater(callbacks, 4)
                    currentComposer.updateRememberedValue(onTypeChange)
                }
                currentComposer.end(false)

                currentComposer.startReplaceGroup(1291667032)
                // This handler also depends on `options`. `changed` compares by equality, so the
                // fresh map built each pass forces a rebuild only when a label string differs.
                val composerKey2 = currentComposer.changedInstance(callbacks) or currentComposer.changed(options)
                var dropdownAction = currentComposer.rememberedValue()

                if (composerKey2 || dropdownAction == emptySlot) {
                    // The dispatcher gets the number 12, `callbacks` and the current `options`
                    // map, so a rebuilt handler always sees the latest labels.
                    dropdownAction = ActionDispatcher(12, callbacks, options)
                    currentComposer.updateRememberedValue(dropdownAction)
                }
                currentComposer.end(false)

                currentComposer.startReplaceGroup(1291660977)
                val onExpandChangeTemp = currentComposer.changedInstance(callbacks)

                var onExpandChange = currentComposer.rememberedValue()

                if (onExpandChangeTemp || onExpandChange == emptySlot) {
                    // Two separate `ActionHandler`s, with 4 and 5, are stored in two adjacent
                    // groups and passed as the two `() -> Unit` arguments of the field.
                    onExpandChange = ActionHandler(callbacks, 4)
                    currentComposer.updateRememberedValue(onExpandChange)
                }
                currentComposer.end(false)

                val onExpandChangeAction1 = currentComposer
                onExpandChangeAction1.startReplaceGroup(1291663857)
                val onOptionSelected = onExpandChangeAction1.changedInstance(callbacks)
                var onExpandCharmeDrop = onExpandChangeAction1.rememberedValue()

                if (onOptionSelected || onExpandCharmeDrop == emptySlot) {
                    onExpandCharmeDrop = ActionHandler(callbacks, 5)
                    onExpandChangeAction1.updateRememberedValue(onExpandCharmeDrop)
                }

                val mDisMiss = onExpandChangeAction1
                // `configureAndGet` is given the next group key and returns that slot's stored
                // value.
                var onDismissAction = Util.configureAndGet(1291683884, mDisMiss, false)

                // The dismiss handler does not capture `callbacks`, so it is created only when the
                // slot is empty and kept for good after that.
                if (onDismissAction == emptySlot) {
                    onDismissAction = DispatchingLambda(17)
                    mDisMiss.updateRememberedValue(onDismissAction)
                }
                mDisMiss.end(false)

                // Here the label goes in position 5 with position 4 null, whereas the other fields
                // put their title in position 4. The type label is the value, `optionsList` and
                // `expanded` drive the dropdown, and the four stored handlers fill the callback
                // positions. `enabled` sits in position 15 while positions 9 and 10 are fixed
                // `false`.
                TextFieldHelpers.TextFieldContent(
                    modifier, false, 0, null, title, selectedValue, 1, 1, false, false,
                    false, false, false, false, enabled, textStyle, null, null, null,
                    null, null, optionsList, expanded, onTypeChange as Function1<String, Unit>,
                    dropdownAction as Function1<String, Unit>, trailing, onExpandChange as Function0<Unit>,
                    onExpandCharmeDrop as Function0<Unit>, false, null,
                    onDismissAction as Function1<String, Unit>, onExpandChangeAction1, 819462150,
                    196608, 0, 6, 807353614,
                )
            }
        }
    }
}
