package app.di2;

/**
 * Marks the Koin module that the ThreadModule.module extension property in ThreadModule.kt builds.
 */
public final class ThreadModule {
}
