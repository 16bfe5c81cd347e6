// Stands in for the R8-renamed surface of androidx.datastore (renamed to package A2) and hands on
// to it: `j` is the Preferences DataStore that the app's Koin module hands out.
package A2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

typealias j = DataStore<Preferences>
