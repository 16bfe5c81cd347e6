/*
 * Draws one row of a professional experience form inside a lazy list, and the integer given at
 * construction picks which row. Each branch reads the current form state from the shared
 * MutableState and sends user input to SettingsViewModel methods. The branches are: the experience
 * type selector, company name, description, the add photo button, the submit button, web URL, and
 * a fallback additional field. Because composition reads uiState.value, replacing the state object
 * redraws the rows. Text inputs and the type selector are locked while isSubmitLoading is true.
 */
package app.experience

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import components.TextFieldContent
import org.lannera.viwin.R
import org.lannera.viwin.data.solmeNia.professionalExperiences.BrivoLorType
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import app.ui.state2.AddEditBrivoLorState
import app.ui3.AppButton
import app.events6.applyPrimaryBackground
import app.events6.isSet

/**
 * Lazy list item content of the professional experience form; [index] selects which item is drawn.
 */
class ExperienceListItems(
    val actions: SettingsViewModel,
    val uiState: MutableState<AddEditBrivoLorState>, val index: Int,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Only 0 to 5 have their own branch, so any other value, including negative ones or 6 and
        // above, draws the additional field.
        when (index) {
            0 -> {
                // Built again on every composition, and mapOf keeps insertion order. The selector
                // therefore lists the labels as gym, personal business, store, business, and the
                // map's keys let a picked label be linked back to its type.
                val experienceTypeOptionsList = mapOf(
                    BrivoLorType.GYM to stringResource(id = R.string.gym),
                    BrivoLorType.PERSONAL_BUSINESS to stringResource(id = R.string.personal_business),
                    BrivoLorType.STORE to stringResource(id = R.string.store),
                    BrivoLorType.BUSINESS to stringResource(id = R.string.business),
                )

                // isEnabled is false and onValueChange does nothing, so this field cannot be typed
                // into. The type can only change through the selector callbacks, which go to the
                // view model.
                TextFieldContent(
                    modifier = Modifier.padding(top = 16.dp),
                    selectorTitle = stringResource(id = R.string.ExperienceTypeFieldTitle),
                    textFieldValue = when (uiState.value.selectedType) {
                        // This `when` has no `else`, so a new BrivoLorType constant
                        // will not compile until it gets a label here. The labels must also match
                        // the map above.
                        BrivoLorType.GYM -> stringResource(id = R.string.gym)
                        BrivoLorType.PERSONAL_BUSINESS -> stringResource(id = R.string.personal_business)
                        BrivoLorType.STORE -> stringResource(id = R.string.store)
                        BrivoLorType.BUSINESS -> stringResource(id = R.string.business)
                    },
                    isEnabled = false,
                    isSelectorEnabled = !uiState.value.isSubmitLoading,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    selectorExpanded = uiState.value.typeOptionSelectorIsExpanded,
                    optionsList = experienceTypeOptionsList.values.toList(),
                    animateExpandSelectorChange = { actions.updateExpandTypeOptionSelectorState() },
                    onSelectorOptionSelected = { option ->
                        actions.updateSelectedExpType(option = option, options = experienceTypeOptionsList)
                    },
                    leadingIcon = painterResource(id = R.drawable.bag_add_icon),
                    onSelectorButtonClicked = { actions.updateTypeOptionSelectorState() },
                    onSelectorDismissRequest = { actions.dismissTypeOptionSelector() },
                    onValueChange = {},
                    maxLines = 1,
                    minLines = 1,
                )
            }

            1 -> {
                // Company name field; its message is an Int resource id that is checked with
                // isSet() before use.
                TextFieldContent(
                    modifier = Modifier.padding(top = 16.dp),
                    headerTitle = stringResource(id = R.string.CompanyNameFieldTitle),
                    textFieldValue = uiState.value.companyNameEditText,
                    isError = uiState.value.companyNameEditTextMessage.isSet(),
                    isEnabled = !uiState.value.isSubmitLoading,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                    trailingIcon = if (uiState.value.companyNameEditTextMessage.isSet()) {
                        // isError, this icon and errorText all test the same isSet() call, so they
                        // always change together.
                        painterResource(id = R.drawable.check_circle_icon)
                    } else {
                        null
                    },
                    onValueChange = { value -> actions.updateCompanyName(value = value) },
                    maxLines = 1,
                    minLines = 1,
                    errorText = if (uiState.value.companyNameEditTextMessage.isSet()) {
                        // The message is passed straight to stringResource as a resource id. When
                        // it is not set, the "optional" string is shown in the same place as
                        // helper text.
                        stringResource(id = uiState.value.companyNameEditTextMessage)
                    } else {
                        stringResource(id = R.string.optional)
                    }
                )
            }

            2 -> {
                // Description allows up to 5 lines and 2000 characters with a visible counter. It
                // has no error state, so errorText always shows the "optional" label.
                // ImeAction.Done makes it the last field in the keyboard's Next chain.
                TextFieldContent(
                    modifier = Modifier.padding(top = 16.dp),
                    showCharactersCounter = true,
                    headerTitle = stringResource(id = R.string.DescriptionFieldTitle),
                    textFieldValue = uiState.value.descriptionEditText,
                    isEnabled = !uiState.value.isSubmitLoading,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                    onValueChange = { value -> actions.updateDescription(value = value) },
                    maxLines = 5,
                    maxCharactersCount = 2000,
                    errorText = stringResource(id = R.string.optional)
                )
            }

            3 -> {
                // Enabled only by addPhotoButtonIsEnabled, not by isSubmitLoading. Its click goes
                // through the same buttonClicked entry point as submit, with ButtonType.AddPhoto.
                AppButton(
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .fillMaxWidth(fraction = 1f),
                    buttonSize = ButtonSize.SMALL,
                    isEnabled = uiState.value.addPhotoButtonIsEnabled,
                    buttonStyle = ButtonStyle.INCLUDE_LEFT_ICON,
                    buttonBackgroundColor = ButtonBackgroundColor.BLUE10,
                    buttonContentColor = ButtonContentColor.BLUE,
                    buttonStrokeColor = ButtonStrokeColor.NON,
                    leadingIcon = painterResource(id = R.drawable.add_photo_icon),
                    buttonText = stringResource(id = R.string.AddPhotoBtn),
                    onClick = { actions.buttonClicked(buttonType = ButtonType.AddPhoto) }
                )
            }

            4 -> {
                // applyPrimaryBackground comes before padding, and Compose applies modifiers in
                // order, so moving it changes whether its effect covers the padded area. isLoading
                // follows isSubmitLoading, while enabling comes separately from
                // submitButtonIsEnabled.
                AppButton(
                    modifier = Modifier
                        .applyPrimaryBackground()
                        .padding(top = 30.dp, bottom = 12.dp)
                        .fillMaxWidth(fraction = 1f),
                    isLoading = uiState.value.isSubmitLoading,
                    buttonSize = ButtonSize.LARGE,
                    isEnabled = uiState.value.submitButtonIsEnabled,
                    buttonBackgroundColor = ButtonBackgroundColor.NEUTRAL10,
                    buttonContentColor = ButtonContentColor.NEUTRAL0,
                    buttonText = stringResource(id = R.string.add_experience_button),
                    onClick = {
                        actions.buttonClicked(
                            buttonType = ButtonType.Submit)
                    })
            }

            5 -> {
                // Web URL field uses 24dp top padding instead of 16dp. Unlike company name, it
                // shows no "optional" helper text when it has no message.
                TextFieldContent(
                    modifier = Modifier.padding(top = 24.dp),
                    headerTitle = stringResource(id = R.string.WebUrlFieldTitle),
                    textFieldValue = uiState.value.externalLinkEditText,
                    isError = uiState.value.linkEditTextMessage.isSet(),
                    isEnabled = !uiState.value.isSubmitLoading,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                    trailingIcon = if (uiState.value.linkEditTextMessage.isSet()) {
                        painterResource(id = R.drawable.check_circle_icon)
                    } else {
                        null
                    },
                    errorText = uiState.value.linkEditTextMessage.takeIf {
                        // takeIf returns null when the message id is not set. The run block is
                        // then skipped and errorText is null, so no text appears under the field.
                        it.isSet()
                    }?.run {
                        // Here `this` is the Int message id, resolved to text only when it is set.
                        stringResource(id = this)
                    },
                    onValueChange = { value ->
                        actions.updateExternalLink(value = value) },
                    minLines = 1,
                )
            }

            else -> {
                // Fallback row for every index not matched above. It follows the web URL pattern,
                // but uses ImeAction.Done and sends input to updateAdditionalField.
                TextFieldContent(
                    modifier = Modifier.padding(top = 16.dp),
                    headerTitle = stringResource(id = R.string.AdditionalFieldTitle),
                    textFieldValue = uiState.value.additionalFieldEditText,
                    isError = uiState.value.additionalFieldEditTextMessage.isSet(),
                    isEnabled = !uiState.value.isSubmitLoading,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                    trailingIcon = if (uiState.value.additionalFieldEditTextMessage.isSet()) {
                        painterResource(id = R.drawable.check_circle_icon)
                    } else {
                        null
                    },
                    errorText = uiState.value.additionalFieldEditTextMessage.takeIf {
                        // The same isSet() test controls isError and the trailing icon above, so
                        // the error text, error state and icon appear together.
                        it.isSet()
                    }?.run {
                        // Resolves the set message id to its localized text. A null errorText
                        // leaves the helper area empty.
                        stringResource(id = this)
                    },
                    onValueChange = { value ->
                        actions.updateAdditionalField(value = value) },
                    minLines = 1,
                )
            }
        }
    }
}
