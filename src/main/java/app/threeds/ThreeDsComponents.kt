/*
 * Builds one object graph at construction. The live flag picks the LIVE or TEST environment for
 * the config, and that config feeds the message channel and the challenge processor. Storage,
 * store and API client are shared between the builder and the service. The same store and config
 * given to the service are exposed as public fields, so callers see the state the service works
 * on. Callers must handle the declared PackageManager.NameNotFoundException.
 */
package app.threeds

import android.content.Context
import android.content.pm.PackageManager
import app.core2.ChallengeProcessor
import app.persistent.PersistentStorage
import app.threeds.build.ServiceBuilder
import app.threeds.config.ThreeDsConfig
import app.threeds.retry.RetryPolicy
import app.threeds.service.ThreeDsService
import app.threeds.store.Environment
import app.threeds.store.ThreeDsStore
import app.threeds.util.ApiClient
import app.threeds.util.Releaser
import cache.BitmapCache
import kotlin.coroutines.CoroutineContext
import messaging.MessageChannel

class ThreeDsComponents @Throws(PackageManager.NameNotFoundException::class) constructor(
    context: Context,
    live: Boolean,
    coroutineContext: CoroutineContext
) {

    val store: ThreeDsStore
    val config: ThreeDsConfig
    val service: ThreeDsService

    init {
        val cache = BitmapCache
        val ctx = context.applicationContext

        val env = if (live) Environment.LIVE else Environment.TEST
        val config = ThreeDsConfig(ctx, environment = env)
        val channel = MessageChannel(config)
        val releaser = Releaser()
        val store = ThreeDsStore()
        // Storage receives the context as passed in, while config and apiClient receive the
        // application context.
        val storage = PersistentStorage(context, coroutineContext)
        val apiClient = ApiClient(context.applicationContext, storage, store)
        val retryPolicy = RetryPolicy(7)
        val processor = ChallengeProcessor(channel, config)

        // The builder is filled inside apply, then consumed by let, which builds the service from
        // it together with the channel.
        val service = ServiceBuilder().apply {
            this.apiClient = apiClient
            this.retryPolicy = retryPolicy
            this.config = config
            this.releaser = releaser
            this.storage = storage
            this.processor = processor
            this.store = store
            this.sdkVersion = "3DS_LOA_SDK_STIN_020200_00960"
            this.coroutineContext = coroutineContext
        }.let { builder ->
            ThreeDsService(3, builder, channel)
        }

        // release() is called only once the service has been built.
        releaser.release()
        // The locals shadow the properties, so these explicit assignments are what initialize the
        // public fields.
        this.store = store
        this.config = config
        this.service = service
    }

}
