package org.lannera.viwin;

import app.di.KoinStarter;

import android.app.Application;
import android.os.SystemClock;

import io.sentry.android.core.performance.f_2;
import io.sentry.android.core.performance.g_2;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.logger.Level;

public final class ViWinApplication extends Application {

    @Override
    public void onCreate() {
        // Declared but never read below.
        f_2 metricsInstance = f_2.q0;
        // Taken before super.onCreate so framework and Koin startup fall inside the measured span.
        final long startUptimeMs = SystemClock.uptimeMillis();

        // Record the start of onCreate for app start performance tracing
        f_2 startMetrics = f_2.b();
        g_2 onCreateSpan = startMetrics.H;
        // Stamps the start only once; a nonzero y is left untouched.
        if (onCreateSpan.y == 0L) {
            onCreateSpan.c(startUptimeMs);
            startMetrics.f(this);
        }
        super.onCreate();

        // Start Koin
        KoinStarter.INSTANCE.startKoin(koinApplication -> {
            // Koin logs only at ERROR level.
            KoinExtKt.androidLogger(koinApplication, Level.ERROR);
            KoinExtKt.androidContext(koinApplication, this);
            return null;
        });

        // Taken after Koin starts, so Koin setup counts toward onCreate time.
        final long finishUptimeMs = SystemClock.uptimeMillis();
        f_2 finishMetrics = f_2.b();
        // Record the end of onCreate unless it was already recorded
        if (finishMetrics.H.z == 0L) {
            String description = ViWinApplication.class.getName().concat(".onCreate");
            g_2 span = finishMetrics.H;
            span.w = description;
            span.z = finishUptimeMs;
        }
    }
}
