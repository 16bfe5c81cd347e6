package app.di2;

/**
 * Marks the Koin module that the DataModule.module extension property in DataModuleKt.kt builds.
 */
public final class DataModule {
}
