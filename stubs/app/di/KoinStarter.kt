// Stands for Koin's start function (org.koin.core.context.startKoin), which R8 moved into an
// app-named object; hands on to the real Koin.
package app.di

import org.koin.core.KoinApplication
import org.koin.dsl.KoinAppDeclaration

object KoinStarter {
    fun startKoin(appDeclaration: KoinAppDeclaration): KoinApplication =
        org.koin.core.context.startKoin(appDeclaration)
}
