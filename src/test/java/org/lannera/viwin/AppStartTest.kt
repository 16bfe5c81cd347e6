package org.lannera.viwin

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

/** The start: the manifest's application starts Koin with the app's module, and every definition can be created. */
@RunWith(AndroidJUnit4::class)
class AppStartTest {

    @After
    fun stop() {
        stopKoin()
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun theApplicationStartsKoinWithEveryViewModel() {
        val koin = GlobalContext.get()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        assertTrue(definitions.size > 90)
        definitions.forEach { koin.get<Any>(it.primaryType, it.qualifier) }
    }
}
