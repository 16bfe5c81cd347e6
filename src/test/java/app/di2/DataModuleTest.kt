/*
 * Resolves every bean definition registered in the global Koin context already started for the
 * test, and fails if any cannot be built.
 */
package app.di2

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.lannera.viwin.BackendTest
import org.robolectric.annotation.Config

/** The app's data module, as the start loads it: every definition can be created. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class DataModuleTest : BackendTest() {

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionCanBeCreated() {
        val koin = GlobalContext.get()
        // distinct() collapses a definition registered under several keys, so each one is created
        // once.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // The size floor keeps the check from passing on a nearly empty registry.
        assertTrue(definitions.size > 40)
        definitions.forEach { koin.get<Any>(it.primaryType, it.qualifier) }
    }
}
