/*
 * Draws one of two settings sections inside an animated-visibility scope: index 0 gives the
 * connect section, and any other index gives the close-account section. Every field and button is
 * offset by a remembered OffsetProvider that reads the one Animatable, so animating that value
 * moves the whole section without changing what is composed. Edits go through TextChangeHandler
 * into the view model. The new state comes back through uiState and drives the next composition.
 */
package app.ui.screen2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.actions.ViewModelCallback
import app.callbacks.ButtonCallback
import app.components.TextFieldContent
import app.dialog2.SettingHomeScreenState
import app.ui3.AppButton
import app.ui3.IconResources
import app.ui3.isMeaningful
import app.ui3.string
import org.lannera.viwin.R
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize

/**
 * Holds no state of its own. The four constructor values are read on each composition, and index
 * fixes which section this instance draws.
 */
class AnimatedPanel(
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val viewModel: SettingsViewModel,
    private val uiState: State<SettingHomeScreenState>,
    private val index: Int
) {

    @Composable
    internal operator fun AnimatedVisibilityScope.invoke() {

        // Reading uiState.value here subscribes this composable to the state, so each new
        // SettingHomeScreenState recomposes it. The one snapshot then feeds every field below,
        // which keeps a single pass consistent.
        val uiStateValue = uiState.value

        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 4.dp,
                end = 16.dp
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Only 0 selects the connect section; 1, 2 or -5 all draw the close-account section.
            when (index == 0) {

                true -> {

                    // The input field appears only while isStripeConnected is false. When it is
                    // true, the branch yields Unit and only the button below is drawn.
                    when (uiStateValue.isStripeConnected) {

                        false -> {

                            // Keyed on offsetAnimatable, so the same provider survives
                            // recompositions. The lambda form of offset reads the value during
                            // placement, so animation frames re-place the field without
                            // recomposing it.
                            val offsetProvider = remember(offsetAnimatable) {

                                OffsetProvider(
                                    offsetAnimatable = offsetAnimatable,
                                    index = 0
                                )
                            }

                            // The subtitle, the icon and the error flag all test isMeaningful on
                            // this one value, so the three stay in step.
                            val text = uiStateValue.stripeConnectMessage

                            TextFieldContent(
                                modifier = Modifier.offset(offsetProvider),
                                text = R.string.settings_stripeConnect_stripeConnectEditText_placeholder.string(),
                                inputText = uiStateValue.stripeConnectEditTextText,
                                numberOfAllowedLines = 1,
                                minLines = 1,
                                subtitleText = if (text.isMeaningful) text.string() else null,
                                errorIcon = if (text.isMeaningful) IconResources.painter(R.drawable.ic_alert_triangle_24x24) else null,
                                isErrorEnabled = text.isMeaningful,
                                singleLine = true,
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                                onTextFieldValueChanged = remember(viewModel) {

                                    // Keyed on viewModel so the handler instance stays stable
                                    // across recompositions. Index 0 sends edits to the connect
                                    // fields of the state.
                                    TextChangeHandler(
                                        viewModel = viewModel,
                                        index = 0
                                    )
                                }
                            )
                        }

                        else -> {

                            Unit
                        }
                    }

                    // This provider sits outside the connection check, so the button slides with
                    // the animation whether or not the field above is drawn.
                    val offsetProvider = remember(offsetAnimatable) {

                        OffsetProvider(
                            offsetAnimatable = offsetAnimatable,
                            index = 1
                        )
                    }

                    // TextChangeHandler sets the enabled flag, which stays false while the typed
                    // text is blank.
                    AppButton(
                        modifier = Modifier
                            .offset(offsetProvider)
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                        size = ButtonSize.MEDIUM,
                        enabled = uiStateValue.stripeConnectButtonIsEnabled,
                        contentColor = ButtonContentColor.NEUTRAL0,
                        backgroundColor = ButtonBackgroundColor.NEUTRAL10,
                        text = when (uiStateValue.isStripeConnected) {

                            // The label switches on the same connection flag as the field check
                            // above.
                            true -> {

                                R.string.settings_button_otherStateActive

                            }

                            else -> {

                                R.string.generic_connect

                            }
                        }.string(),
                        isLoading = uiStateValue.stripeConnectButtonIsLoading,
                        onClick = remember(uiState, viewModel) {

                            // Keyed on both uiState and viewModel, so a new callback is built if
                            // either object changes.
                            ButtonCallback(28, viewModel, uiState)
                        }
                    )
                }

                else -> {

                    // The field and the button take separate providers, yet both read the one
                    // Animatable, so they slide as a unit.
                    val offsetProvider = remember(offsetAnimatable) {

                        OffsetProvider(
                            offsetAnimatable = offsetAnimatable,
                            index = 2
                        )
                    }

                    // Same error wiring as the connect field, driven by closeAccountMessage.
                    val text = uiStateValue.closeAccountMessage

                    TextFieldContent(
                        modifier = Modifier.offset(offsetProvider),
                        text = R.string.settings_account_closeAccountEditText_placeholder.string(),
                        inputText = uiStateValue.closeAccountEditTextText,
                        numberOfAllowedLines = 1,
                        minLines = 1,
                        subtitleText = if (text.isMeaningful) text.string() else null,
                        errorIcon = if (text.isMeaningful) IconResources.painter(R.drawable.ic_alert_triangle_24x24) else null,
                        isErrorEnabled = text.isMeaningful,
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                        onTextFieldValueChanged = remember(viewModel) {

                            // Index 1 sends edits to the close-account fields of the state.
                            TextChangeHandler(
                                viewModel = viewModel,
                                index = 1
                            )
                        }
                    )

                    val buttonOffsetProvider = remember(offsetAnimatable) {

                        OffsetProvider(
                            offsetAnimatable = offsetAnimatable,
                            index = 3
                        )
                    }

                    AppButton(
                        modifier = Modifier
                            .offset(buttonOffsetProvider)
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                        size = ButtonSize.MEDIUM,
                        enabled = uiStateValue.closeAccountButtonIsEnabled,
                        contentColor = ButtonContentColor.NEUTRAL0,
                        backgroundColor = ButtonBackgroundColor.NEUTRAL10,
                        text = R.string.generic_connect.string(),
                        isLoading = uiStateValue.closeAccountButtonIsLoading,
                        onClick = remember(viewModel) {

                            // Built once per viewModel, so recompositions hand AppButton the same
                            // onClick instance.
                            ViewModelCallback(27, viewModel)
                        }
                    )
                }
            }
        }
    }
}
