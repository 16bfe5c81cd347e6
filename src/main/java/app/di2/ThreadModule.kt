/*
 * Registers the IO and Main coroutine dispatchers as Koin singletons, told apart by string
 * qualifiers, and exposes the module through ThreadModule.
 */
package app.di2

import app.di2.ThreadModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.module

// Built anew on every access
val threadModule: Module
    get() = module(createdAtStart = false) {
        // Callers must ask with the matching named qualifier, as FirebaseManagementService does
        // for ioDispatcher.
        single<CoroutineDispatcher>(qualifier = StringQualifier("ioDispatcher")) {
            Dispatchers.IO
        } bind CoroutineDispatcher::class
        single<CoroutineDispatcher>(qualifier = StringQualifier("mainDispatcher")) {
            Dispatchers.Main
        } bind CoroutineDispatcher::class
    }

val ThreadModule.module: Module
    get() = threadModule
