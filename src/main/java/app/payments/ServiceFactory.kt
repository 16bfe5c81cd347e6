/*
 * Builds one of nineteen payment-related objects from two injected sources, chosen by an integer
 * kind. The outputs are repositories built from a service config plus an executor, API client or
 * store, and saved-state stores built from a SavedStateHandle plus a logger. They also include
 * request metadata, a context task, a configuration holder and a Google Pay client. The
 * constructor fixes the kind, and get() switches on it on every call, reading both sources before
 * building the result.
 */
package app.payments

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.analytics.ApplicationWrapper
import app.analytics.RequestMetadataFactory
import app.api.KeySupplier
import app.device.ContextTask
import app.logging.Logger
import app.payments.core.ServiceConfig
import app.payments.googlepay.GooglePayConfig
import app.payments.googlepay.PaymentsClientFactory
import app.payments.holder.SelectionHolder
import app.payments.network.ApiClient
import app.payments.network.ApiRequestExecutor
import app.payments.network.CustomerStateStore
import app.payments.network.PaymentsApi
import app.payments.network.SelectionStateStore
import app.payments.network.SessionStore
import app.payments.options.SelectionSaver
import app.payments.repository.ConsumerRepository
import app.payments.repository.CustomerRepository
import app.payments.repository.ElementsRepository
import app.payments.repository.FinancialRepository
import app.payments.repository.IntentRepository
import app.payments.repository.MandateRepository
import app.payments.repository.PaymentMethodRepository
import app.payments.repository.SessionRepository
import app.payments.repository.SetupRepository
import app.payments.repository.SourceRepository
import app.payments.repository.TokenRepository
import app.payments.repository.VerificationRepository
import app.payments.selection.CheckoutConfiguration
import app.util.ValueSupplier
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import kotlin.coroutines.CoroutineContext

class ServiceFactory : Factory<Any> {
    /**
     * Selects the branch of get(); any value outside 0 to 17 falls through to the Google Pay
     * branch.
     */
    val kind: Int
    /**
     * Read in every branch; the type it must yield depends on kind, and a mismatch fails at
     * runtime with a ClassCastException.
     */
    val module: InstanceFactory<*>
    val provider: Provider<*>

    /**
     * Module-first form; the kind must match the pair of dependency types its branch casts to.
     */
    constructor(module: InstanceFactory<*>, provider: Provider<*>, kind: Int) {
        this.kind = kind
        this.module = module
        this.provider = provider
    }

    /**
     * Takes the same three values as the other constructor with the first two swapped; both leave
     * identical state.
     */
    constructor(provider: Provider<*>, module: InstanceFactory<*>, kind: Int) {
        this.kind = kind
        this.provider = provider
        this.module = module
    }

    /**
     * Each call reads both sources again and constructs a new object, except the last branch,
     * whose result comes from the factory's create.
     */
    override fun get(): Any = when (kind) {
        0 -> ConfigurationHolder(module.get() as CheckoutConfiguration, provider.get() as Logger)
        1 -> {
            val appContext = module.get() as Context
            val workContext = provider.get() as CoroutineContext
            ContextTask(12, appContext, workContext)
        }
        2 -> {
            val application = module.get() as Application
            val publishableKey = provider.get() as String
            val packageManager = application.packageManager
            // Falls back to an empty name when the application reports none, so the metadata
            // always gets a non-null name.
            val packageName = application.packageName ?: ""
            // Any exception from the package lookup is swallowed, and the metadata is built with a
            // null package info instead of failing.
            val packageInfo = runCatching {
                application.packageManager.getPackageInfo(application.packageName, 0)
            }.getOrNull()
            RequestMetadataFactory(
                packageManager,
                packageInfo,
                packageName,
                KeySupplier(publishableKey, 0),
                ValueSupplier(11, ApplicationWrapper(application)),
            )
        }
        // Kinds 3 to 14 all take a ServiceConfig from module; provider supplies an executor, API
        // client, session store or PaymentsApi depending on the repository.
        3 -> {
            val executor = provider.get() as ApiRequestExecutor
            val config = module.get() as ServiceConfig
            CustomerRepository(config, executor)
        }
        4 -> {
            val config = module.get() as ServiceConfig
            val executor = provider.get() as ApiRequestExecutor
            PaymentMethodRepository(config, executor)
        }
        5 -> {
            val client = provider.get() as ApiClient
            val config = module.get() as ServiceConfig
            IntentRepository(client, config)
        }
        6 -> {
            val client = provider.get() as ApiClient
            val config = module.get() as ServiceConfig
            SetupRepository(client, config)
        }
        7 -> {
            val executor = provider.get() as ApiRequestExecutor
            val config = module.get() as ServiceConfig
            ConsumerRepository(config, executor)
        }
        8 -> {
            val config = module.get() as ServiceConfig
            val executor = provider.get() as ApiRequestExecutor
            ElementsRepository(config, executor)
        }
        9 -> {
            val config = module.get() as ServiceConfig
            val executor = provider.get() as ApiRequestExecutor
            FinancialRepository(config, executor)
        }
        10 -> {
            val client = provider.get() as ApiClient
            val config = module.get() as ServiceConfig
            SessionRepository(client, config)
        }
        11 -> {
            val sessionStore = provider.get() as SessionStore
            val config = module.get() as ServiceConfig
            MandateRepository(sessionStore, config)
        }
        12 -> {
            val config = module.get() as ServiceConfig
            val api = provider.get() as PaymentsApi
            TokenRepository(config, api)
        }
        13 -> {
            val client = provider.get() as ApiClient
            val config = module.get() as ServiceConfig
            SourceRepository(client, config)
        }
        14 -> {
            val executor = provider.get() as ApiRequestExecutor
            val config = module.get() as ServiceConfig
            VerificationRepository(config, executor)
        }
        15 -> {
            val savedStateHandle = module.get() as SavedStateHandle
            val selectionHolder = provider.get() as SelectionHolder
            // Passes the holder's selection property, not the holder itself.
            SelectionSaver(savedStateHandle, selectionHolder.selection)
        }
        // Kinds 16 and 17 take the same inputs and differ only in which store they build.
        16 -> {
            val savedStateHandle = module.get() as SavedStateHandle
            val logger = provider.get() as Logger
            CustomerStateStore(savedStateHandle, logger)
        }
        17 -> {
            val savedStateHandle = module.get() as SavedStateHandle
            val logger = provider.get() as Logger
            SelectionStateStore(savedStateHandle, logger)
        }
        else -> {
            val googlePayConfig = module.get() as GooglePayConfig
            val paymentsClientFactory = provider.get() as PaymentsClientFactory
            paymentsClientFactory.create(googlePayConfig.environment)
        }
    }
}
