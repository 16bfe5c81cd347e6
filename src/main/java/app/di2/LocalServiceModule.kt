/*
 * Registers four DataStore singletons with Koin, each under its own string qualifier, and exposes
 * the module through LocalServiceModule. Every store is taken from the application Context, not
 * from whatever Context was registered, so the stores are not tied to an Activity.
 */
package app.di2

import android.content.Context
import androidx.datastore.core.DataStore
import app.datastore2.applicationConfigDataStore
import app.datastore2.authenticationDataStore
import app.datastore2.deviceInformationDataStore
import app.datastore2.profileInformationDataStore
import app.di2.LocalServiceModule
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.module

// Built anew on every access
val localServiceModule: Module
    get() = module(createdAtStart = false) {
        // Each definition needs a Context already registered in Koin, and it is resolved only when
        // the store is first requested, because createdAtStart is false.
        single(qualifier = StringQualifier("authentication_data_store")) {
            get<Context>().applicationContext.authenticationDataStore
        } bind DataStore::class
        single(qualifier = StringQualifier("application_config_data_store")) {
            get<Context>().applicationContext.applicationConfigDataStore
        } bind DataStore::class
        single(qualifier = StringQualifier("device_information_data_store")) {
            get<Context>().applicationContext.deviceInformationDataStore
        } bind DataStore::class
        single(qualifier = StringQualifier("profile_information_data_store")) {
            get<Context>().applicationContext.profileInformationDataStore
        } bind DataStore::class
    }

val LocalServiceModule.module: Module
    get() = localServiceModule
