/*
 * Routes a one-argument map callback by kind: 0 searches for the string, 1 records whether the map
 * moved to the user's location, and any other kind picks a tab by index.
 */
package app.map

import org.lannera.viwin.data.solmeNia.map.events.MapTabType

class MapCallbacks(
    private val viewModel: MapViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> viewModel.search(p1 as String)
            1 -> {
                val value = p1 as Boolean
                viewModel.emit(viewModel.store.value.copy(mapMovedToUserLocation = value))
                if (value) {
                    // A true value also turns search mode on, in a second emit.
                    viewModel.emit(viewModel.store.value.copy(searchModeIsEnabled = true))
                }
            }
            else -> {
                val index = p1 as Int
                // The !! throws if no MapTabType has this index.
                val type = MapTabType.entries.find { it.index == index }!!
                viewModel.setTabType(type)
            }
        }
    }
}
