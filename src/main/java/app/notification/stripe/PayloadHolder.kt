/*
 * PayloadHolder is one class that serves many unrelated roles, picked by the integer kind and the
 * object held in value. Its roles cover camera preview configuration, text offset mapping, FCM
 * notification bundle parsing, Stripe image disk caching, socket and WebSocket packet handling,
 * binder calls and KDF key derivation. Each constructor stores a payload of the right type in
 * value, and every instance method casts value to the type it needs. A method therefore only works
 * on an instance built by the matching constructor; any other call fails with ClassCastException.
 * The kind tag also decides how onSuccess and onFailure react.
 */
package app.notification.stripe

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.util.SparseArray
import android.widget.TextView
import androidx.lifecycle.m0_2
import app.arrays.ByteArrays
import app.bytes.IntEncoding
import app.camera.CloseableProxy
import app.camera.FlagFactory
import app.camera.ImagePlane
import app.camera.PreviewUseCase
import app.common.ConfigDelegates
import app.common.SeparatorPositions
import app.compatlegacy.LegacyImpl
import app.compatmodern.ModernImpl
import app.components.ClientComponent
import app.concurrent.BinaryFrameTask
import app.concurrent.ResultCallback
import app.config.CaptureType
import app.config.Config
import app.config.ConfigBundle
import app.config.ConfigOption
import app.config.ConfigSource
import app.config.ImageOutputConfigKeys
import app.config.MutableConfig
import app.config.MutableConfigBundle
import app.config.OptionPriority
import app.config.PreviewUseCaseConfig
import app.config.SynchronizedHolder
import app.config.UseCaseConfig
import app.config.UseCaseConfigBuilder
import app.crypto.KeyDerivationException
import app.deferred.LazyValue
import app.deps.Dependency
import app.descriptors.Descriptor
import app.diskcache.CacheEntry
import app.diskcache.CacheSnapshot
import app.diskcache.DiskCache
import app.diskcache.IoUtil
import app.emoji.EmojiLoader
import app.emojistate.ImmutableBoolState
import app.emojistate.LoadCallback
import app.encoding.ValueAppender
import app.engineio.Packet
import app.engineio.PacketSink
import app.events.EventLoop
import app.factory.ObjectFactory
import app.factory.SourceFactory
import app.functions.InitializerFunction
import app.futures.ResultCompleter
import app.gms.BinderProxy
import app.gms.CallSource
import app.gms.ParcelUtils
import app.gms.ResultCallbackBinder
import app.gms.ServiceClient
import app.gms.ServiceInterface
import app.gmsbase.BaseClient
import app.gson.InstanceConstructor
import app.gson.UnsafeInstantiator
import app.holders.ValueHolder
import app.image.DiskCacheLoader
import app.image.ImageType
import app.image.LoadedImage
import app.image.StandardImageType
import app.inject.InstanceProvider
import app.inject.ModuleHolder
import app.lifecycle.Initializer
import app.match.OptionMatcher
import app.math.OverflowException
import app.messages.Message
import app.phenotype.PhenotypeState
import app.providers.SingletonProvider
import app.requests.ServiceRequest
import app.runtime.DiskCacheEditor
import app.runtime.EqualityPolicies
import app.runtime.Snapshots
import app.runtime.State
import app.schema.DescriptorKey
import app.security.CryptoProvider
import app.sending.TextFrameTask
import app.services.Service
import app.socket.SocketClient
import app.strings.StringConcat
import app.targets.TargetConfigKeys
import app.tasks.TaskCompletion
import app.text.OffsetTranslator
import app.textview.TextViewHelper
import app.util.ErrorHandling
import app.util.Lazies
import app.viewmodel.ComponentSource
import app.viewmodel.InitializerFactory
import app.websocket.WebSocketTransport
import com.stripe.android.view.StripeEditText
import io.sentry.android.core.N_2
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.Serializable
import java.io.Writer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.MissingFormatArgumentException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.internal.e_2
import org.json.JSONArray
import org.json.JSONException
import v4.RemoteCall

class PayloadHolder(var kind: Int, var value: Any?) : OffsetTranslator, ImagePlane, ResultCallback,
    UseCaseConfigBuilder, ConfigSource, ValueAppender, ComponentSource, InstanceConstructor, RemoteCall,
    InstanceProvider, ObjectFactory, PacketSink {
    /**
     * The companion holds the shared volatile instance slot and stateless helpers for
     * length-prefixing, notification bundle keys and bitmap cache entries.
     */
    companion object {
        @JvmField
        @Volatile
        var sInstance: PayloadHolder? = null

        /**
         * Returns the encoded size of the data followed by the data itself. A null input is
         * treated as an empty array, so the prefix encodes 0 and nothing follows it.
         */
        @JvmStatic
        fun lengthPrefixed(bytes: ByteArray?): ByteArray {
            var data = bytes
            if (data == null) {
                data = ByteArray(0)
            }
            return ByteArrays.concat(IntEncoding.intToBytes(data.size), data)
        }

        /**
         * A bundle counts as a notification only when the "e" flag equals "1" under either the
         * short "gcm.n." prefix or the long "gcm.notification." prefix. Any other value, or no
         * value, gives false.
         */
        @JvmStatic
        fun isNotification(bundle: Bundle): Boolean {
            return "1" == bundle.getString("gcm.n.e") ||
                "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        /**
         * Strips only the short prefix: "gcm.n.title" becomes "title", while
         * "gcm.notification.title" is returned unchanged.
         */
        @JvmStatic
        fun userFriendlyKey(key: String): String {
            val prefix = "gcm.n."
            return if (key.startsWith(prefix)) key.substring(prefix.length) else key
        }

        /** Writes the image type to stream 1 and the compressed bitmap to stream 0 of the editor. */
        @JvmStatic
        fun writeBitmapEntry(image: LoadedImage, editor: DiskCacheEditor, imageType: ImageType): Boolean {
            val stream = BufferedOutputStream(editor.newOutputStream(0), 8192)
            val compressed = try {
                val typeValue = image.type.getValue()
                var writer: Writer? = null
                try {
                    // The type text goes to stream 1, and the writer is closed in the finally
                    // block even if the write fails, before any bitmap bytes are produced.
                    writer = OutputStreamWriter(editor.newOutputStream(1), IoUtil.UTF_8)
                    writer.write(typeValue)
                } finally {
                    IoUtil.closeQuietly(writer)
                }
                val format: Bitmap.CompressFormat
                if (imageType == StandardImageType.Jpeg) {
                    format = Bitmap.CompressFormat.JPEG
                } else if (imageType == StandardImageType.Png) {
                    format = Bitmap.CompressFormat.PNG
                } else {
                    // Only JPEG, PNG and WEBP are accepted. Any other image type aborts before
                    // compression, and stream 0 is closed by the outer catch.
                    if (imageType != StandardImageType.Webp) {
                        throw IllegalArgumentException(
                            StringConcat.concat("Unexpected image type: ", imageType.getValue())
                        )
                    }
                    format = Bitmap.CompressFormat.WEBP
                }
                val bitmap = image.bitmap
                // Lossy formats are saved at quality 80. PNG is lossless and gets 100; the when
                // branch throws for any format outside the three chosen above.
                var quality = 80
                when (format) {
                    Bitmap.CompressFormat.JPEG, Bitmap.CompressFormat.WEBP -> {
                    }
                    Bitmap.CompressFormat.PNG -> quality = 100
                    else -> throw IllegalArgumentException("Unexpected compress format: $format")
                }
                bitmap.compress(format, quality, stream)
            } catch (e: Throwable) {
                stream.close()
                throw e
            }
            stream.close()
            return compressed
        }
    }

    /**
     * The flag argument is ignored; only kind is kept and value starts as null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kind 22 holds the service request that accept later writes into the binder parcel.
     */
    constructor(callSource: CallSource, request: ServiceRequest) : this(22, request)

    /**
     * Kind 2 holds a lazily created disk cache loader, so the cache is only opened when
     * putImageToDiskCache first asks for it.
     */
    constructor(context: Context) : this(2, null) {
        value = Lazies.of(DiskCacheLoader(0, this, context))
    }

    constructor(backUpTarget: StripeEditText) : this(13, backUpTarget)

    /**
     * Picks the payload from kind. 6 is a preview config bundle with defaults applied, 7 is a
     * platform-specific implementation (modern on API 28 and above), and 9 is a holder guarded by
     * its own lock. 10 is a SparseArray and 15 a ValueHolder. 24 is an insertion-ordered map for
     * initializers and 28 a concurrent map for cached values. Any other kind falls back to a
     * HashSet.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            6 -> {
                val config = MutableConfigBundle.create()
                value = config
                applyPreviewDefaults(config)
            }
            7 -> value = if (Build.VERSION.SDK_INT >= 28) ModernImpl(1) else LegacyImpl(1)
            9 -> {
                val lock = Any()
                value = SynchronizedHolder(lock)
            }
            10 -> {
                val array = SparseArray<Any>(10)
                value = array
            }
            15 -> value = ValueHolder(13)
            24 -> value = LinkedHashMap<Any, Any>()
            28 -> value = ConcurrentHashMap<Any, Any>(16)
            else -> value = HashSet<Any?>()
        }
    }

    /**
     * Kind 18 stores a copy of the bundle, so later changes to the caller's bundle do not reach
     * getParam or stripNonFcmKeys.
     */
    constructor(bundle: Bundle) : this(18, Bundle(bundle))

    constructor(view: TextView) : this(17, TextViewHelper(view))

    constructor(config: MutableConfigBundle) : this(6, config) {
        applyPreviewDefaults(config)
    }

    /**
     * Fills in preview defaults for the bundle held in value, which the kind 6 constructors set to
     * the same object as config. A missing option makes retrieveOption throw
     * IllegalArgumentException; the catch blocks treat that as "not set".
     */
    private fun applyPreviewDefaults(config: MutableConfigBundle) {
        val targetClassOption = TargetConfigKeys.TARGET_CLASS
        var targetName: Any? = null
        var targetClassValue: Any? = null
        try {
            targetClassValue = config.retrieveOption(targetClassOption)
        } catch (e: IllegalArgumentException) {
        }
        val targetClass = targetClassValue as Class<*>?
        if (targetClass != null && targetClass != PreviewUseCase::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for $this: $targetClass")
        }
        val captureType = CaptureType.PREVIEW
        (value as MutableConfigBundle).insertOption(UseCaseConfig.CAPTURE_TYPE, captureType)
        val bundle = value as MutableConfigBundle
        bundle.insertOption(TargetConfigKeys.TARGET_CLASS, PreviewUseCase::class.java)
        try {
            targetName = bundle.retrieveOption(TargetConfigKeys.TARGET_NAME)
        } catch (e: IllegalArgumentException) {
        }
        // A name is only generated when none is present. It is the canonical class name plus "-"
        // plus a random UUID, so two preview configs built without names still get distinct target
        // names.
        if (targetName == null) {
            val name = PreviewUseCase::class.java.canonicalName + "-" + UUID.randomUUID()
            (value as MutableConfigBundle).insertOption(TargetConfigKeys.TARGET_NAME, name)
        }
        // -1 marks "no output mode". An absent option leaves the -1 in place, and an explicit -1
        // is treated the same way; both cases are replaced by mode 2.
        var outputMode: Any? = -1
        try {
            outputMode = config.retrieveOption(ImageOutputConfigKeys.OUTPUT_MODE)
        } catch (e: IllegalArgumentException) {
        }
        if ((outputMode as Int) == -1) {
            config.insertOption(ImageOutputConfigKeys.OUTPUT_MODE, 2)
        }
    }

    override fun retrieveOptionOrDefault(option: ConfigOption, defaultValue: Any?): Any? {
        return ConfigDelegates.retrieveOptionOrDefault(this, option, defaultValue)
    }

    override fun listOptions(): Set<*> {
        return ConfigDelegates.listOptions(this)
    }

    /**
     * Each string is written as its length, a colon and the text. "abc" becomes "3:abc", so
     * concatenated entries can be split again without a delimiter inside the text.
     */
    override fun append(serializable: Serializable) {
        val s = serializable as String
        val entry = s.length.toString() + ":" + s
        (value as StringBuilder).append(entry)
    }

    override fun retrieveOptionWithPriority(option: ConfigOption, priority: OptionPriority): Any? {
        return ConfigDelegates.retrieveOptionWithPriority(this, option, priority)
    }

    // Two separator characters are inserted at the given positions of the original text.
    override fun transformedToOriginal(offset: Int): Int {
        // Worked example with firstSeparator 2, secondSeparator 5 and length 8. Transformed
        // offsets 0..2 map unchanged and 3..6 lose one. 7..9 lose two, and anything beyond 9
        // clamps to 8. This is the inverse of originalToTransformed below.
        val bounds = value as SeparatorPositions
        if (offset <= bounds.firstSeparator) {
            return offset
        }
        if (offset <= bounds.secondSeparator + 1) {
            return offset - 1
        }
        val length = bounds.length
        if (offset <= length + 1) {
            return offset - 2
        }
        return length
    }

    override fun getOptionPriority(option: ConfigOption): OptionPriority {
        return ConfigDelegates.getOptionPriority(this, option)
    }

    override fun getPriorities(option: ConfigOption): Set<*> {
        return ConfigDelegates.getPriorities(this, option)
    }

    /**
     * Uses the same bounds as transformedToOriginal: firstSeparator 2, secondSeparator 5, length
     * 8. Original offsets 0..1 map unchanged and 2..4 gain one. 5..8 gain two, and anything past 8
     * clamps to 10, the full transformed length.
     */
    override fun originalToTransformed(offset: Int): Int {
        val bounds = value as SeparatorPositions
        if (offset < bounds.firstSeparator) {
            return offset
        }
        if (offset < bounds.secondSeparator) {
            return offset + 1
        }
        var length = bounds.length
        if (offset <= length) {
            return offset + 2
        }
        length += 2
        return length
    }

    /**
     * Registers one initializer per class key in the kind 24 map. A second registration for the
     * same class throws instead of replacing the first.
     */
    fun addInitializer(clazz: e_2, initializer: InitializerFunction) {
        val initializers = value as LinkedHashMap<Any, Any>
        if (initializers.containsKey(clazz)) {
            val message = "A `initializer` with the same `clazz` has already been added: " + clazz.b() + "."
            throw IllegalArgumentException(message.toString())
        }
        initializers[clazz] = Initializer(clazz, initializer)
    }

    /**
     * Builds the factory from the registered initializers in the order they were added, because
     * the map is a LinkedHashMap.
     */
    fun create(): InitializerFactory {
        val initializers = (value as LinkedHashMap<Any, Initializer>).values
        return InitializerFactory(*initializers.toTypedArray())
    }

    /**
     * Each String payload is queued on the event loop as a text frame task and each ByteArray as a
     * binary frame task; other payload types are skipped. Afterwards the transport is marked idle,
     * and the first pending message, if any, is taken off the head of the queue and sent.
     */
    fun writePayloads(payloads: Array<Any?>) {
        val length = payloads.size
        var index = 0
        val transport = value as WebSocketTransport
        while (index < length) {
            val payload = payloads[index]
            if (payload is String) {
                val connection = transport.connection
                EventLoop.execute(TextFrameTask(connection, false, payload, 3))
            } else if (payload is ByteArray) {
                val connection = transport.connection
                EventLoop.execute(BinaryFrameTask(connection, false, payload, 4))
            }
            index++
        }
        transport.busy = false
        val queue = transport.pendingQueue
        if (!queue.isEmpty() && !transport.busy) {
            transport.send(queue.removeAt(0) as Message)
        }
    }

    /**
     * Writes the result callback binder first and the request second, then transacts with code 2.
     * The receiving side reads the parcel in that order, so the two writes must not be swapped.
     */
    override fun accept(client: Any?, completion: Any?) {
        val baseClient: BaseClient = client as ServiceClient
        val taskCompletion = completion as TaskCompletion
        val callback = ResultCallbackBinder(taskCompletion, 0)
        val proxy: BinderProxy = baseClient.getService() as ServiceInterface
        val request = value as ServiceRequest
        val parcel = proxy.obtainParcel()
        val marker = ParcelUtils.MARKER
        parcel.writeStrongBinder(callback)
        ParcelUtils.writeParcelable(parcel, request)
        proxy.transact(parcel, 2)
    }

    /**
     * An "open" packet moves a socket from state 1 to 2 and emits "open" once. A "close" packet
     * sets state 3, emits "close" and returns false without emitting it as a packet. Every other
     * packet, including the "open" one, is emitted as "packet" and returns true.
     */
    fun handlePacket(packet: Packet): Boolean {
        val socket = value as SocketClient
        if (socket.readyState == 1 && "open" == packet.type) {
            socket.readyState = 2
            socket.opened = true
            socket.emit("open")
        }
        if ("close" == packet.type) {
            socket.readyState = 3
            socket.emit("close")
            return false
        }
        socket.emit("packet", packet)
        return true
    }

    override fun getMutableConfig(): MutableConfig {
        return value as MutableConfigBundle
    }

    /** Derives a 32-byte AES key by hashing a counter, the secret and the concatenated info with SHA-256. */
    @Throws(KeyDerivationException::class)
    fun deriveKey(
        key: SecretKeySpec,
        payload: ByteArray?,
        aead: ByteArray?,
        plaintext: ByteArray?,
        salt: ByteArray?,
        info: ByteArray?
    ): SecretKeySpec {
        // The five optional inputs are joined into one info block that is hashed after the counter
        // and key in every round.
        val combined = ByteArrays.concat(payload, aead, plaintext, salt, info)
        val output = ByteArrayOutputStream()
        // A configured crypto provider is used for the digest when present; otherwise the platform
        // default provider supplies SHA-256.
        val provider = (value as ValueHolder).value as CryptoProvider?
        val digest: MessageDigest
        try {
            digest = if (provider == null) {
                MessageDigest.getInstance("SHA-256")
            } else {
                MessageDigest.getInstance("SHA-256", provider)
            }
        } catch (e: NoSuchAlgorithmException) {
            throw KeyDerivationException("Couldn't get message digest for KDF: " + e.message, e)
        }
        var counter = 1
        while (true) {
            // The loop runs while counter is at most ceil(256 / digest bits). For SHA-256 the
            // digest is 256 bits, so (256 + 255) / 256 = 1 and exactly one 32-byte block is
            // produced. Calling digest() resets the MessageDigest, so each round starts fresh.
            val bits = digest.digestLength * 8L
            val bitsInt = bits.toInt()
            if (bitsInt.toLong() != bits) {
                throw OverflowException("Integer overflow")
            }
            if (counter > (bitsInt + 255) / bitsInt) {
                break
            }
            digest.update(IntEncoding.intToBytes(counter))
            digest.update(key.encoded)
            if (combined != null) {
                digest.update(combined)
            }
            try {
                output.write(digest.digest())
                counter++
            } catch (e: IOException) {
                throw KeyDerivationException("Couldn't write derived key: " + e.message, e)
            }
        }
        val derived = output.toByteArray()
        // The output is cut to its first 32 bytes whenever a digest produces more, so the AES key
        // is always 256 bits.
        if (derived.size == 32) {
            return SecretKeySpec(derived, "AES")
        }
        return SecretKeySpec(ByteArrays.slice(derived, 0, 32), "AES")
    }

    /**
     * Kind 5 ignores results. Other kinds forward the result to the completer, and if setting it
     * throws, the completer is failed with that exception instead.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            5 -> return
            else -> {
                val completer = value as ResultCompleter
                try {
                    completer.set(result)
                } catch (e: Throwable) {
                    completer.setException(e)
                }
                return
            }
        }
    }

    /**
     * Creates the object without running any constructor, through the unsafe instantiator. Any
     * failure is rethrown with a message naming the type and suggesting an InstanceCreator, a
     * TypeAdapter or a no-args constructor.
     */
    override fun construct(): Any? {
        val type = value as Class<*>
        try {
            return UnsafeInstantiator.INSTANCE.newInstance(type)
        } catch (e: Exception) {
            throw RuntimeException(
                m0_2.o(
                    "Unable to create instance of ", type,
                    ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem."
                ),
                e
            )
        }
    }

    override fun getUseCaseConfig(): UseCaseConfig {
        // Wraps a ConfigBundle built from the kind 6 bundle in a preview use case config.
        return PreviewUseCaseConfig(ConfigBundle.copyOf(value as MutableConfigBundle))
    }

    /**
     * Two-level lookup in the kind 28 map, first by descriptor and then by key. A missing
     * descriptor map or a missing key both give null.
     */
    fun getCachedValue(descriptor: Descriptor, key: DescriptorKey): Any? {
        val map = (value as ConcurrentHashMap<Any, Any>)[descriptor] as Map<Any?, Any?>?
        val cached: Any? = if (map != null) {
            map[key]
        } else {
            null
        }
        if (cached == null) {
            return null
        }
        return cached
    }

    override fun getBuffer(): ByteBuffer {
        return (value as android.media.Image.Plane).buffer
    }

    /**
     * True for "1" or for "true" in any letter case. A missing key gives null, which
     * Boolean.parseBoolean reads as false.
     */
    fun getBooleanParam(key: String): Boolean {
        val param = getParam(key)
        return "1" == param || java.lang.Boolean.parseBoolean(param)
    }

    /**
     * If the emoji loader is already in load state 1, a constant true state is returned. Otherwise
     * a mutable false state is returned, and the registered load callback updates it when loading
     * finishes.
     */
    fun getInitializedFuture(): State {
        val loader = EmojiLoader.get()
        if (loader.getLoadState() == 1) {
            return ImmutableBoolState(true)
        }
        val state = Snapshots.mutableStateOf(false, EqualityPolicies.STRUCTURAL)
        loader.registerInitCallback(LoadCallback(state, this))
        return state
    }

    /**
     * Null or empty values give null without logging. A value that is not a valid integer is
     * logged and also gives null, so callers cannot tell the two cases apart.
     */
    fun getIntParam(key: String): Int? {
        val param = getParam(key)
        if (!TextUtils.isEmpty(param)) {
            try {
                return Integer.parseInt(param)
            } catch (e: NumberFormatException) {
                N_2.k(
                    "NotificationParams",
                    "Couldn't parse value of " + userFriendlyKey(key) + "(" + param + ") into an int"
                )
                return null
            }
        }
        return null
    }

    override fun get(): Any? {
        val dependency = (value as ModuleHolder).dependency as Dependency
        return Service(dependency)
    }

    override fun produce(): Any? {
        val created = (value as SourceFactory).produce()
        return app.wrapping.Wrapper(created as app.wrapping.Wrapped)
    }

    /**
     * Same contract as getIntParam: empty gives null silently, and malformed JSON is logged and
     * gives null.
     */
    fun getJsonArrayParam(key: String): JSONArray? {
        val param = getParam(key)
        if (!TextUtils.isEmpty(param)) {
            try {
                return JSONArray(param)
            } catch (e: JSONException) {
                N_2.k(
                    "NotificationParams",
                    "Malformed JSON for key " + userFriendlyKey(key) + ": " + param + ", falling back to default"
                )
                return null
            }
        }
        return null
    }

    /**
     * A literal value under the key wins. Otherwise the "_loc_key" value names a string resource,
     * and "_loc_args" supplies format arguments. For example, "title_loc_key" = "greeting" with
     * "title_loc_args" = ["5"] returns getString(greeting, "5").
     */
    fun getLocalizedParam(resources: Resources, packageName: String, key: String): String? {
        val param = getParam(key)
        if (!TextUtils.isEmpty(param)) {
            return param
        }
        val resourceKey = getParam(key + "_loc_key")
        if (!TextUtils.isEmpty(resourceKey)) {
            val identifier = resources.getIdentifier(resourceKey, "string", packageName)
            // getIdentifier returns 0 when no string resource has that name, so the default is
            // used instead.
            if (identifier == 0) {
                N_2.k(
                    "NotificationParams",
                    userFriendlyKey(key + "_loc_key") + " resource not found: " + key + " Default value will be used."
                )
                return null
            }
            val array = getJsonArrayParam(key + "_loc_args")
            val args: Array<String?>?
            if (array == null) {
                args = null
            } else {
                val length = array.length()
                args = arrayOfNulls(length)
                // optString turns each JSON element into text, so numbers and booleans in the args
                // array are passed to the format string as strings.
                for (i in 0 until length) {
                    args[i] = array.optString(i)
                }
            }
            if (args == null) {
                return resources.getString(identifier)
            }
            try {
                return resources.getString(identifier, *args)
            } catch (e: MissingFormatArgumentException) {
                N_2.j(
                    "NotificationParams",
                    "Missing format argument for " + userFriendlyKey(key) + ": " + Arrays.toString(args) +
                        " Default value will be used.", e
                )
                return null
            }
        }
        return null
    }

    /**
     * Returns a read-only view of the kind-default HashSet rather than a copy. The lock only
     * covers creating the view, so later reads of the view see concurrent changes to the set.
     */
    fun getUnmodifiableSet(): Set<*> {
        synchronized(value as HashSet<*>) {
            return Collections.unmodifiableSet(value as HashSet<*>)
        }
    }

    override fun provideComponent(): ClientComponent {
        return (value as SingletonProvider).get() as ClientComponent
    }

    fun assertNoDefault() {
        // Throws when the reserved option has a non-null value in this holder's config.
        if ((getConfig() as ConfigBundle).retrieveOptionOrDefault(ConfigSource.RESERVED_OPTION, null) != null) {
            throw ClassCastException()
        }
    }

    // Falls back to the legacy "gcm.notification." prefix when the "gcm.n." key is absent.
    fun getParam(key: String): String? {
        var resolvedKey = key
        val bundle: BaseBundle = value as Bundle
        // Example: "gcm.n.title" is missing but "gcm.notification.title" exists, so the long key
        // is read. If neither exists, the short key is read and gives null.
        if (!bundle.containsKey(resolvedKey) && resolvedKey.startsWith("gcm.n.")) {
            val legacyKey = if (!resolvedKey.startsWith("gcm.n.")) {
                resolvedKey
            } else {
                resolvedKey.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(legacyKey)) {
                resolvedKey = legacyKey
            }
        }
        return bundle.getString(resolvedKey)
    }

    override fun getRowStride(): Int {
        return (value as android.media.Image.Plane).rowStride
    }

    override fun getPixelStride(): Int {
        return (value as android.media.Image.Plane).pixelStride
    }

    /**
     * Removes the last character only when the text has at least two characters, so a
     * one-character text is left as it is. Focus and the cursor are then moved to the end in every
     * case.
     */
    fun deleteLastCharacter() {
        val editText = value as StripeEditText
        val text: Editable? = editText.text
        val s = text?.toString() ?: ""
        if (s.length > 1) {
            val sub = s.substring(
                0, s.length - 1
            )
            editText.setText(sub)
        }
        editText.requestFocus()
        editText.setSelection(editText.length())
    }

    /**
     * Iterates over the original bundle's keys while removing from the copy, so the key set being
     * walked is never changed. Only "from" and keys starting with "google.c.a." survive.
     */
    fun stripNonFcmKeys(): Bundle {
        val original = value as Bundle
        val result = Bundle(original)
        for (key in original.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                result.remove(key)
            }
        }
        return result
    }

    override fun retrieveOption(option: ConfigOption): Any? {
        return ConfigDelegates.retrieveOption(this, option)
    }

    /**
     * The cache key is the decimal string of the key's hash code. An existing snapshot means the
     * image is already stored, so nothing is written. A read IOException is logged and treated as
     * a miss.
     */
    fun putImageToDiskCache(key: String, image: LoadedImage) {
        val s = key.hashCode().toString()
        var editor: DiskCacheEditor? = null
        var found: Int
        var snapshot: CacheSnapshot?
        try {
            val diskCache = (value as LazyValue).getValue() as DiskCache?
            snapshot = if (diskCache != null) {
                diskCache.get(key.hashCode().toString())
            } else {
                null
            }
            found = if (snapshot != null) 1 else 0
        } catch (e: IOException) {
            N_2.c("stripe_image_disk_cache", "error reading from cache", e)
            found = 0
            snapshot = null
        }
        // The snapshot is only probed for existence, so it is closed at once to release its
        // streams before a new edit is opened.
        snapshot?.close()
        if (found == 0) {
            try {
                val diskCache = (value as LazyValue).getValue() as DiskCache?
                if (diskCache != null) {
                    editor = diskCache.edit(s)
                }
                if (editor != null) {
                    if (writeBitmapEntry(image, editor, image.type)) {
                        val cacheToFlush = (value as LazyValue).getValue() as DiskCache?
                        if (cacheToFlush != null) {
                            // After a successful write, the cache is trimmed and its journal
                            // flushed under the cache's lock. A closed cache has no journal writer
                            // and throws IllegalStateException, which the IOException handler
                            // below does not catch.
                            synchronized(cacheToFlush) {
                                if (cacheToFlush.journalWriter == null) {
                                    throw IllegalStateException("cache is closed")
                                }
                                cacheToFlush.trimToSize()
                                cacheToFlush.journalWriter.flush()
                            }
                        }
                        val hasErrors = editor.hasErrors
                        val owner = editor.cache as DiskCache
                        // An editor that recorded write errors is completed as failed and its
                        // entry is removed. Otherwise the edit is committed.
                        if (hasErrors) {
                            DiskCache.completeEdit(owner, editor, false)
                            owner.remove((editor.entry as CacheEntry).key)
                        } else {
                            DiskCache.completeEdit(owner, editor, true)
                        }
                    } else {
                        editor.abort()
                        N_2.b("stripe_image_disk_cache", "ERROR on: image put on disk cache $s")
                    }
                }
            } catch (e: IOException) {
                N_2.b("stripe_image_disk_cache", "ERROR on: image put on disk cache $s")
                // On an IOException the partial edit is aborted. A failure during abort is handed
                // to the shared error handler so it does not hide the original error.
                if (editor != null) {
                    try {
                        editor.abort()
                    } catch (t: Throwable) {
                        ErrorHandling.handle(t)
                    }
                }
            }
        }
    }

    /**
     * Installs a FlagFactory if none is set, takes the phenotype lock, and then throws
     * IllegalStateException on every call.
     */
    fun requirePhenotypeContext(): Any? {
        if (PhenotypeState.factory == null) {
            PhenotypeState.factory = FlagFactory()
        }
        synchronized(PhenotypeState.lock) {
        }
        throw IllegalStateException("Must call PhenotypeContext.setContext() first")
    }

    /**
     * Always returns the shared empty bundle, so the ConfigDelegates calls that read through this
     * holder see no options.
     */
    override fun getConfig(): Config {
        return ConfigBundle.EMPTY
    }

    override fun containsOption(option: ConfigOption): Boolean {
        return ConfigDelegates.containsOption(this, option)
    }

    override fun findOptions(matcher: OptionMatcher) {
        ConfigDelegates.findOptions(this, matcher)
    }

    /**
     * Kind 5 closes its proxy on failure. Every other kind passes the error to its completer.
     */
    override fun onFailure(error: Throwable) {
        when (kind) {
            5 -> {
                (value as CloseableProxy).close()
                return
            }
            else -> {
                (value as ResultCompleter).setException(error)
                return
            }
        }
    }
}
