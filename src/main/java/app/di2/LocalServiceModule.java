package app.di2;

/**
 * Marks the Koin module that the LocalServiceModule.module extension property in LocalServiceModule.kt builds.
 */
public final class LocalServiceModule {
}
