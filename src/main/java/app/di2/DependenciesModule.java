package app.di2;

/**
 * Marks the Koin module that the DependenciesModule.module extension property in DependenciesModule.kt builds.
 */
public final class DependenciesModule {
}
