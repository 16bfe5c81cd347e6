package extras

import androidx.compose.runtime.Composer
import app.navigation6.MainViewModel
import app.navigation6.TabStartEffect

/**
 * The bottom navigation's extra tab. Its item opens event management on the root graph, so the
 * destination only marks the tab [tabIndex] as selected and draws nothing of its own.
 */
class ExtraRouteContent(
    private val tabIndex: Int,
    private val viewModel: MainViewModel
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, backStackEntry: Any?, composerValue: Any?, changed: Any?): Any? {
        val composer = composerValue as Composer
        composer.startReplaceGroup(-1206445721)
        val changedViewModel = composer.changed(viewModel)
        var effect = composer.rememberedValue()
        if (changedViewModel || effect === Composer.Empty) {
            effect = TabStartEffect(viewModel, tabIndex, null)
            composer.updateRememberedValue(effect)
        }
        composer.endReplaceGroup()
        D0.e_2.g(composer, Unit, effect)
        return Unit
    }
}
