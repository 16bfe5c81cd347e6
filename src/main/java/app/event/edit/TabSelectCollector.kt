/*
 * Selects in the view model the tab matching the scroll state's current index.
 */
package app.event.edit

import app.ui.tabs.TabScrollState
import org.lannera.viwin.data.solmeNia.events.edit.TabType

internal class TabSelectCollector(
    private val viewModel: EventEditViewModel,
    private val tabIndexSource: TabScrollState
) {
    suspend fun run() {
        // Throws if no tab type has that index.
        val tab = TabType.entries
            .firstOrNull { it.index == tabIndexSource.currentIndex() }!!
        viewModel.selectTab(tab)
    }
}
