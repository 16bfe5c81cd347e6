/*
 * ConfigStore declares a five-flag save. ConfigFlags is a record that writes its five Booleans
 * into a MutablePreferences under fixed keys, which its companion keeps.
 */
package app.config

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import storage.PreferenceRecord

/** Keeps the consent flags that the account's settings carry. */
interface ConfigStore {

    suspend fun savePreferences(
        showToolbarScore: Boolean,
        showEventScore: Boolean,
        showStrategyScore: Boolean,
        showDynamicCards: Boolean,
        showChartEmptyState: Boolean
    )
}

typealias ConfigFlagsSource = ConfigStore

typealias ConfigFlagsContract = ConfigStore

data class ConfigFlags(
    val showDefaultMonetarySupportCard: Boolean,
    val showMonetarySupportCard: Boolean,
    val showSponsorCard: Boolean,
    val showDynamicCards: Boolean,
    val showChartEmptyState: Boolean
) : PreferenceRecord {

    /**
     * Every call sets all five keys. Writing a record therefore replaces each stored flag, not
     * only the ones that differ.
     */
    override fun writeTo(preferences: MutablePreferences) {
        preferences[SHOW_DEFAULT_MONETARY_SUPPORT_CARD] = showDefaultMonetarySupportCard
        preferences[SHOW_MONETARY_SUPPORT_CARD] = showMonetarySupportCard
        preferences[SHOW_SPONSOR_CARD] = showSponsorCard
        preferences[SHOW_DYNAMIC_CARDS] = showDynamicCards
        preferences[SHOW_CHART_EMPTY_STATE] = showChartEmptyState
    }

    companion object {
        /**
         * These strings are the stored key names. Renaming one leaves any value already saved
         * under the old name unread.
         */
        val SHOW_DEFAULT_MONETARY_SUPPORT_CARD = booleanPreferencesKey("show_default_monetary_support_card")
        val SHOW_MONETARY_SUPPORT_CARD = booleanPreferencesKey("show_monetary_support_card")
        val SHOW_SPONSOR_CARD = booleanPreferencesKey("show_sponsor_card")
        val SHOW_DYNAMIC_CARDS = booleanPreferencesKey("show_dynamic_cards")
        val SHOW_CHART_EMPTY_STATE = booleanPreferencesKey("show_chart_empty_state")
    }
}
