/*
 * Exposes a Koin module that only bundles ThreadModule's dispatcher definitions, reachable through
 * DependenciesModule.
 */
package app.di2

import app.di2.DependenciesModule
import app.di2.ThreadModule
import org.koin.core.module.Module
import org.koin.dsl.module

// Built anew on every access
val dependenciesModule: Module
    get() = module(createdAtStart = false) {
        includes(ThreadModule().module)
    }

val DependenciesModule.module: Module
    get() = dependenciesModule
