/*
 * Wraps application startup so Sentry's app-start metrics measure onCreate. The start time is
 * taken first, then Koin dependency injection is started with the application context and module,
 * and the stop time is taken last. The start time and the lifecycle-callback registration are set
 * only if the span has not started yet. The stop time is set only if the span has not stopped yet,
 * so a span already recorded elsewhere is left as it is.
 */
package org.lannera.viwin;

import app.di.KoinStarter;
import app.di2.ApplicationModuleKtKt;

import android.app.Application;
import android.os.SystemClock;

import io.sentry.android.core.performance.AppStartMetrics;
import io.sentry.android.core.performance.TimeSpan;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.logger.Level;
import org.lannera.viwin.di.ApplicationModule;

public final class ViWinApplication extends Application {

    @Override
    public void onCreate() {
        AppStartMetrics metricsInstance = AppStartMetrics.getInstance();
        // Taken before super.onCreate so the span also covers the framework's own onCreate work.
        final long startUptimeMs = SystemClock.uptimeMillis();

        // Record the start of onCreate for app start performance tracing
        AppStartMetrics startMetrics = AppStartMetrics.getInstance();
        TimeSpan onCreateSpan = startMetrics.getApplicationOnCreateTimeSpan();
        if (onCreateSpan.hasNotStarted()) {
            onCreateSpan.setStartedAt(startUptimeMs);
            startMetrics.registerLifecycleCallbacks(this);
        }
        super.onCreate();

        // Start Koin
        KoinStarter.INSTANCE.startKoin(koinApplication -> {
            KoinExtKt.androidLogger(koinApplication, Level.ERROR);
            KoinExtKt.androidContext(koinApplication, this);
            koinApplication.modules(ApplicationModuleKtKt.getModule(new ApplicationModule()));
            return null;
        });

        // Read after Koin has started, so dependency setup counts toward the measured onCreate
        // time.
        final long finishUptimeMs = SystemClock.uptimeMillis();
        AppStartMetrics finishMetrics = AppStartMetrics.getInstance();
        // Record the end of onCreate unless it was already recorded
        if (finishMetrics.getApplicationOnCreateTimeSpan().hasNotStopped()) {
            // The span is labelled with the fully qualified class name followed by ".onCreate".
            String description = ViWinApplication.class.getName().concat(".onCreate");
            TimeSpan span = finishMetrics.getApplicationOnCreateTimeSpan();
            span.setDescription(description);
            span.setStoppedAt(finishUptimeMs);
        }
    }
}
