package app.continuations

import app.coroutines.ApiRequestExecutor

interface AuthContract

/** Registered by DataModule over the token API; no caller reaches it through Koin. */
class AuthRepository(private val apiService: ApiService, private val networkHelper: ApiRequestExecutor) : AuthContract
