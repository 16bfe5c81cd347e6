package app.config2

import androidx.datastore.preferences.core.Preferences
import app.settings.PreferenceKeys

/** The application_config store: app-wide choices such as the selected currency. */
interface ApplicationConfig

typealias ApplicationConfigContract = ApplicationConfig

@Suppress("UNCHECKED_CAST")
val SELECTED_CURRENCY_KEY: Preferences.Key<String> = PreferenceKeys.selectedCurrency as Preferences.Key<String>
