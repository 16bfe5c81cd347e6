package app.configsource

import app.coroutines.ApiRequestExecutor
import healthcheck.HealthRepository

interface DataSourceContract

/** Registered by DataModule over the health-check API; no caller reaches it through Koin. */
class ConfigDataSource(private val apiService: HealthRepository, private val networkHelper: ApiRequestExecutor) : DataSourceContract
