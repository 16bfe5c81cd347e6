package org.lannera.viwin

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.DataModule
import app.di2.DependenciesModule
import app.di2.module
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import sync.SyncService

/** Runs each test against a fresh backend stand-in, with the app's Koin modules pointed at it. */
abstract class BackendTest {
    protected lateinit var server: BackendServer

    /** The app's modules that the test starts; a test that opens the activity takes the application's whole module. */
    protected open val appModules: List<Module> get() = listOf(DataModule().module, DependenciesModule().module)

    @Before
    fun startBackend() {
        server = BackendServer.start()
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(appModules + module {
                single(StringQualifier("base_url")) { server.baseUrl }
                single(StringQualifier("socket_base_url")) { server.socketUrl }
            })
        }
        // Each test begins as a fresh install: no session from an earlier test.
        runBlocking { get<SyncService>(SyncService::class.java).clearSession() }
    }

    @After
    fun stopBackend() {
        // A frame or a resumed coroutine still pending when the test ends would be dropped with the
        // looper, and Compose's main dispatcher (shared by all tests) would wait for it forever: the
        // looper runs on until nothing (a load the closed screen started, say) has come to it for a while.
        val looper = shadowOf(Looper.getMainLooper())
        var quiet = 0
        for (step in 1..100) {
            quiet = if (looper.nextScheduledTaskTime == Duration.ZERO) quiet + 1 else 0
            if (quiet == 5) break
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(60)
        }
        stopKoin()
        server.stop()
        coil.Coil.reset()
        coil3.SingletonImageLoader.reset()
    }
}
