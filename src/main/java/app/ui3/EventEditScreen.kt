package app.ui3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.event.edit.EventEditViewModel
import app.event.edit.Step1Screen
import app.event.edit.Step2Screen
import app.event.edit.Step3Screen
import org.lannera.viwin.data.solmeNia.events.edit.TabType

/** The edit form's content in its compiled form (MessageEffectHandler's default kind). */
object EventEditScreen {
    /** The step page of the form's selected tab over [viewModel] alone: its dialogs and pickers stay closed. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun content(viewModel: EventEditViewModel, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val state by viewModel.state.collectAsState()
            val modifier = Modifier.fillMaxSize()
            when (state.selectedTab.index) {
                TabType.STEP_ONE.index -> Step1Screen(modifier, viewModel, {}, {}, {})
                TabType.STEP_TWO.index -> Step2Screen(modifier, viewModel, {}, {}, {}, {}, {})
                else -> Step3Screen(modifier, viewModel, {}, {}, {}, {})
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
