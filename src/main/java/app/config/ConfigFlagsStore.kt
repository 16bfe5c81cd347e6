/*
 * Bundles five display switches into one ConfigFlags value and hands it to the application config
 * data store. The caller's argument names differ from the stored field names, so the mapping below
 * sets which switch lands where.
 */
package app.config

import app.datastore.ApplicationConfigDataStore
import storage.invokeAndAwait

class ConfigFlagsStore(private val configDataStore: ApplicationConfigDataStore) : ConfigFlagsSource {

    override suspend fun savePreferences(
        showToolbarScore: Boolean,
        showEventScore: Boolean,
        showStrategyScore: Boolean,
        showDynamicCards: Boolean,
        showChartEmptyState: Boolean
    ) {
        configDataStore.invokeAndAwait {
            // The mapping is positional by meaning, not by name: toolbar score goes to default
            // monetary support card, event score to monetary support card, and strategy score to
            // sponsor card.
            ConfigFlags(
                showDefaultMonetarySupportCard = showToolbarScore,
                showMonetarySupportCard = showEventScore,
                showSponsorCard = showStrategyScore,
                showDynamicCards = showDynamicCards,
                showChartEmptyState = showChartEmptyState
            )
        }
    }
}
