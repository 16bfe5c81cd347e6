/*
 * Draws the first of the three event-creation steps and lets callers that pass a composer and
 * changed flag themselves run it. Content wraps EventCreateStepOne in a composable lambda and
 * invokes it on the given composer. The step reads the view model's store and sends each edit back
 * through setTitle and setDescription, so the fields, the title's error and both buttons' enabled
 * flags all come from that store. Back calls close, the skill button calls openSkills and Next
 * calls next.
 */
package app.core2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.attachments.EventCreateViewModel
import app.components.AppTextField
import app.ui3.AppButton
import app.ui3.appColors
import java.util.Locale
import org.lannera.viwin.R
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor

/**
 * The event wizard's first step in its compiled form (explicit composer), as ComposableRoute
 * calls it: the title, the description and the event's skill ([openSkills] opens the skill
 * picker, whose choice lands in the view model); Next is enabled once the view model's
 * firstStepNextButtonIsEnabled holds and opens the next step ([next]).
 */
object EventCreateScreen {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun Content(
        viewModel: EventCreateViewModel, close: Function0<Any?>, openSkills: Function0<Any?>, next: Function0<Any?>,
        third: Function0<Any?>, onBanner: Function1<Any?, Any?>, openDialog: Function1<Any?, Any?>,
        onConfirm: Function1<Any?, Any?>, onDismiss: Function1<Any?, Any?>, composer: Composer, changed: Int,
    ) {
        // The lambda runs with the caller's composer and a changed value of 1 rather than the
        // received changed, so the step composes inside the caller's composition.
        val body: @Composable () -> Unit = { EventCreateStepOne(viewModel, { close() }, { openSkills() }, { next() }) }
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

@Composable
fun EventCreateStepOne(viewModel: EventCreateViewModel, close: () -> Unit, openSkills: () -> Unit, next: () -> Unit) {
    // Delegated state: every emission of the store recomposes the step with the new field values.
    val state by viewModel.store.collectAsState()
    // verticalScroll comes before padding, so the 24 dp inset scrolls together with the content.
    Column(
        modifier = Modifier.fillMaxSize().background(appColors().background).verticalScroll(rememberScrollState())
            .padding(24.dp)
    ) {
        Text(stringResource(R.string.create_event), color = appColors().text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        // titleEditTextMessage holds a string resource id, with -1 meaning none. Any other value
        // marks the title field in error and shows that string, and each keystroke goes to
        // setTitle.
        AppTextField(
            Modifier.fillMaxWidth().padding(top = 16.dp), stringResource(R.string.event_title), state.titleEditText, 1,
            state.titleEditTextMessage != -1, true, KeyboardOptions.Default,
            if (state.titleEditTextMessage != -1) stringResource(state.titleEditTextMessage) else null, null
        ) { viewModel.setTitle(it) }
        // The description field never shows an error; its text goes to setDescription.
        AppTextField(
            Modifier.fillMaxWidth().padding(top = 16.dp), stringResource(R.string.event_description),
            state.aboutEventEditText, 6, false, true, KeyboardOptions.Default, null, null
        ) { viewModel.setDescription(it) }
        // Shows the chosen skill's name, or the prompt to add one while selectedSkillsForEvent is
        // null.
        AppButton(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            contentColor = ButtonContentColor.NEUTRAL10, backgroundColor = ButtonBackgroundColor.NEUTRAL1,
            text = state.selectedSkillsForEvent?.name ?: stringResource(R.string.find_add_skill_section),
            onClick = openSkills
        )
        Row(modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
            AppButton(
                modifier = Modifier.weight(1f), enabled = state.backButtonIsEnabled,
                contentColor = ButtonContentColor.NEUTRAL10, backgroundColor = ButtonBackgroundColor.NEUTRAL1,
                text = stringResource(R.string.back), onClick = close
            )
            // Fills the counter with step 1 of 3 in the default locale. The three weight(1f)
            // children split the row into equal thirds.
            Text(
                String.format(Locale.getDefault(), stringResource(R.string.step_counter), 1, 3),
                modifier = Modifier.weight(1f).padding(top = 12.dp), color = appColors().text
            )
            AppButton(
                modifier = Modifier.weight(1f), enabled = state.firstStepNextButtonIsEnabled,
                contentColor = ButtonContentColor.NEUTRAL0, backgroundColor = ButtonBackgroundColor.NEUTRAL10,
                text = stringResource(R.string.next), onClick = next
            )
        }
    }
}
