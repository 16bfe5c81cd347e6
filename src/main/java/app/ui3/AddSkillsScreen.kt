/*
 * Draws the skill-entry screen of the event edit flow and converts data into display and value
 * objects. The composable reads the view model's uiState for every field it shows and sends each
 * user action back through viewModel.onEvent. It also collects the view model's effects, and the
 * OnAddSkillsClick effect triggers the navigation callback. mapSkills turns an attendance response
 * into user view entities. convertValue and toValue build n_2 values, one from an r1_2 entity and
 * one from plain Kotlin values, and both recurse into nested lists and maps.
 */
package app.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.lannera.viwin.R
import app.components.TextField
import app.event.edit.EditEventEffects
import app.event.edit.EditEventEvents
import app.event.edit.EventEditViewModel
import app.feature.labels.AttendedUsersViewEntity
import app.feature.labels.UserInformationViewEntity
import app.ui3.AppFontFamily
import attendance.AttendedUsersResponse
import com.google.android.gms.internal.measurement.d_2
import com.google.android.gms.internal.measurement.e_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.k_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.r1_2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import D0.t
import D0.p
import D0.h
import D0.l
import D0.R as D0R

object AddSkillsScreen {
    /**
     * The screen keeps no local state, so each field change goes to the view model and comes back
     * through uiState before the field shows it.
     */
    @JvmStatic
    @Composable
    fun AddSkillsContent(
        viewModel: EventEditViewModel,
        navigateToAddSkillsScreen: () -> Unit
    ) {
        // Read through .value throughout the layout, so each new uiState emission recomposes every
        // field that depends on it.
        val responseStateFlow = viewModel.uiState.collectAsState()

        // Keyed on Unit, so the collector starts once when the screen enters composition and is
        // cancelled with the effect scope when it leaves.
        LaunchedEffect(Unit) {
            viewModel.effects.onEach { effect ->
                when (effect) {
                    is EditEventEffects.OnAddSkillsClick -> {
                        // OnAddSkillsClick is the only effect handled here; the else branch drops
                        // every other effect without reacting.
                        navigateToAddSkillsScreen()
                    }

                    else -> {}
                }
            }.launchIn(this)
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(UiHelpers.LightColors.AddSkillBackground),
        ) {
            Column(
                modifier = UiHelpers.contentModifier(UiHelpers.screenModifier(Modifier.fillMaxSize()))
            ) {
                // The error flag, supporting text and error icon all depend on
                // skillsSearchQueryError, and the !! relies on the isNotNull check just before it.
                TextField(
                    modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
                    label = stringResource(R.string.find_add_skill_section),
                    value = responseStateFlow.value.skillsSearchQuery,
                    maxLines = 1,
                    isError = responseStateFlow.value.skillsSearchQueryError.isNotNull(),
                    enabled = true,
                    supportingText = if (responseStateFlow.value.skillsSearchQueryError.isNotNull()) stringResource(responseStateFlow.value.skillsSearchQueryError!!) else null,
                    supportingCheckIcon = if (responseStateFlow.value.skillsSearchQueryError.isNotNull()) painterResource(R.drawable.ic_error) else null,
                    onValueChange = {
                        viewModel.onEvent(
                            EditEventEvents.OnSkillsSearchTextChanged(it)
                        )
                    },
                )
                // Free-text entry for a skill the search did not find, limited to 2000 characters
                // with a visible counter and at least three lines tall; it never shows an error
                // state.
                TextField(
                    modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp),
                    showCounter = true,
                    maxLength = 2000,
                    label = stringResource(R.string.skill_is_not_found),
                    value = responseStateFlow.value.customSkill,
                    minLine = 3,
                    isError = false,
                    enabled = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    onValueChange = {
                        viewModel.onEvent(
                            EditEventEvents.OnCustomSkillTextChanged(it)
                        )
                    },
                )
                Row(
                    modifier = Modifier
                        .padding(start = 24.dp, top = 8.dp, end = 24.dp)
                        .fillMaxWidth(1f),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The weighted Spacer after this text takes the remaining row width, which
                    // keeps the label at the start edge.
                    Text(
                        text = stringResource(R.string.or_upload_as_text),
                        color = UiHelpers.LightColors.LightHintTextColor,
                        fontSize = 14.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.weight(1f))
                }
                // This block and the next one are switched by opposite tests on skillsPickedUri,
                // so the upload button shows only until a file is picked. Because each side fades
                // over 500 ms, both can be visible for a moment while the state changes.
                AnimatedVisibility(visible = (responseStateFlow.value.skillsPickedUri == null),
                    modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp),
                    enter = fadeIn(
                        animationSpec = tween(
                            durationMillis = 500
                        )
                    ),
                    exit = fadeOut(
                        animationSpec = tween(
                            durationMillis = 500
                        )
                    ),
                    content = {
                        Button(
                            colors = ButtonDefaults.colorFaintButtonColors(),
                            onClick = { viewModel.onEvent(EditEventEvents.OnUploadSkillsClick) },
                            paddingValues = PaddingValues(horizontal = Sizes.s24.dp),
                            text = stringResource(R.string.upload_file_document),
                        )
                    })
                // After a file is picked, a coloured label using the same upload string replaces
                // the button.
                AnimatedVisibility(visible = (responseStateFlow.value.skillsPickedUri != null),
                    modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp),
                    enter = fadeIn(
                        animationSpec = tween(
                            durationMillis = 500
                        )
                    ),
                    exit = fadeOut(
                        animationSpec = tween(
                            durationMillis = 500
                        )
                    ),
                    content = {
                        Text(
                            style = UiHelpers.Typography.MontserratSemiBold14.copy(color = UiHelpers.LightColors.LightAppColor),
                            text = stringResource(R.string.upload_file_document),
                            fontFamily = FontFamily(Font(R.font.montserrat_semibold)),
                        )
                    })
                // Bottom gap so the last element does not touch the edge of the background.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }

    /**
     * Keeps the order of responseModel.users, and an empty list gives an entity with no users.
     * photoUrl goes through validOrNull only when it is non-null. Every mapped user gets online =
     * true and isSelected = false, whatever the response holds.
     */
    @JvmStatic
    fun mapSkills(
        responseModel: AttendedUsersResponse
    ): AttendedUsersViewEntity {
        return AttendedUsersViewEntity(users = responseModel.users.map { user ->
            UserInformationViewEntity(
                firstName = user.firstName,
                lastName = user.lastName,
                photoUrl = user.photoUrl?.validOrNull(),
                username = user.username,
                online = true,
                isSelected = false
            )
        })
    }

    // Maps the entity's type case to the matching measurement value.
    @JvmStatic
    fun r1_2?.convertValue(): n_2 {
        // A null receiver returns n_2.T before any member is read.
        if (this == null) {
            return n_2.T
        }
        // The branch is chosen by v() minus one. For example, v() returning 4 selects case 3. Any
        // result outside 1 to 4 throws.
        return when (this.v() - 1) {
            1 -> {
                // When u() is false, the shared n_2.d0 is returned in place of wrapping p() in a
                // q_2.
                if (!this.u()) {
                    n_2.d0
                } else {
                    q_2(this.p())
                }
            }

            2 -> {
                // t() decides whether g_2 wraps n() or null.
                if (!this.t()) {
                    g_2(null)
                } else {
                    g_2(this.n())
                }
            }

            3 -> {
                // s() decides whether e_2 wraps r() or null.
                if (!this.s()) {
                    e_2(null)
                } else {
                    e_2(this.r())
                }
            }

            4 -> {
                // Each element is converted by calling this same function on it, so the recursion
                // goes as deep as the entities are nested, and a null element becomes n_2.T.
                val values = this.q().map { it.convertValue() }
                o_2(this.o(), values)
            }

            else -> throw IllegalArgumentException("Unknown type found. Cannot convert entity")
        }
    }

    /**
     * A null input gives n_2.U, which differs from the n_2.T that convertValue returns for null.
     * All three numeric types end up in g_2 as a Double, so an Int 7 becomes g_2(7.0). A type not
     * listed here, such as Float, reaches the throwing else branch.
     */
    @JvmStatic
    fun Any?.toValue(): n_2 {
        return when (this) {
            null -> n_2.U
            is String -> q_2(this)
            is Double -> g_2(this)
            is Long -> g_2(this.toDouble())
            is Int -> g_2(this.toDouble())
            is Boolean -> e_2(this)
            is Map<*, *> -> {
                val builder = k_2()
                // The value is converted before the key is checked, so a null key still has its
                // value converted and then dropped, and a value of an unsupported type throws even
                // under a null key.
                for (key in this.keys) {
                    val value = this[key].toValue()
                    if (key != null) {
                        // Non-String keys are passed on as their toString form, so an Int key 3 is
                        // stored under "3".
                        builder.h(if (key is String) key else key.toString(), value)
                    }
                }
                builder
            }
            is List<*> -> {
                val builder = d_2()
                // Elements are converted in iteration order, and each result is passed to s
                // together with the current l() of the builder.
                for (element in this) {
                    val value = element.toValue()
                    builder.s(builder.l(), value)
                }
                builder
            }
            else -> throw IllegalArgumentException("Invalid value type")
        }
    }

}
