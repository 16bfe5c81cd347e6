/*
 * Several unrelated roles share this class, and the constructor used picks the role and records it
 * in kind. The roles are payment and setup intent JSON parsers, a QR text segmenter that finds the
 * cheapest mode sequence, editors for two disk caches, a serial task queue, a cached string
 * preference and a messaging auto-init setting. Each role keeps its state in the same four generic
 * fields, so a method only works on instances built by the matching constructor and casts those
 * fields to the types that constructor stored. The QR path runs encode, which fills an edge table
 * through addEdges and addEdge and then picks the cheapest complete edge. The queue path runs
 * enqueue, dispatch and runNext under the primary lock, so that while flag is set new tasks wait
 * in the deque instead of being dispatched.
 */
package app.payment

import android.content.pm.PackageManager
import charsets.EncoderSet
import checks.Checks
import com.google.firebase.messaging.FirebaseMessaging
import diskcache.CacheEntry
import diskcache.DiskCache
import diskcache.FaultHidingOutputStream
import dispatch.TaskRunnable
import errors.EncodingException
import eventbus.EventBus
import events.EventSubscriber
import files.FilePath
import handlers.EventCallback
import imagecache.ImageCacheEntry
import imagecache.ImageDiskCache
import intents.CaptureMethod
import intents.PaymentIntentData
import intents.PaymentMode
import app.parcelable.SetupIntentData
import intents.SetupMode
import io.sentry.q1
import keys.LimitedKeyMap
import metadata.MetadataStore
import models.JsonModel
import org.lannera.viwin.data.qrcodeGenerator.decoder.ErrorCorrectionLevel
import org.lannera.viwin.data.qrcodeGenerator.decoder.Mode
import org.lannera.viwin.data.qrcodeGenerator.decoder.QrVersion
import org.lannera.viwin.data.qrcodeGenerator.encoder.EncodeEdge
import org.lannera.viwin.data.qrcodeGenerator.encoder.EncodeResult
import org.lannera.viwin.data.qrcodeGenerator.encoder.EncoderTables
import org.lannera.viwin.data.qrcodeGenerator.encoder.MinimalEncoder
import org.json.JSONException
import org.json.JSONObject
import parsing.JsonArrays
import parsing.JsonModelParser
import storage.PreferenceStore
import app.core2.FileTracing
import app.core2.JsonUtils
import tasks.QueuedTask
import utils.FileSystems
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared implementation whose role is chosen by [kind]; the generic fields
 * hold the state of that role.
 */
class DataHandler : JsonModelParser {
    /**
     * Set once by the constructor used, as 1 to 10 or any value given to the kind-only
     * constructor; parse reads it to choose between the two intent parsers.
     */
    @JvmField
    val kind: Int

    /**
     * Main object of the role: the intent id, QR text, preference key, cache entry, event
     * subscriber or key map reference, or a plain lock object for the queue and list roles.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Working state of the role: the payment or setup mode, the EncoderSet, a cache editor's
     * written flags, the task deque, or the cached preference or auto-init value.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Collaborator the role works against, such as the disk cache, preference store, messaging
     * instance, or the clock function whose result becomes the created time.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Meaning differs by role: initialised for messaging, loaded for the preference, closed for
     * the image cache editor, busy for the task queue, and a value passed into the built intent
     * for the parsers.
     */
    @JvmField
    var flag: Boolean = false

    /**
     * Kind 5: one string preference under key, loaded lazily by read and saved by write.
     */
    constructor(store: PreferenceStore, key: String) {
        kind = 5
        owner = store
        Checks.check(key)
        primary = key
    }

    /**
     * Kind 6 only: ends the edit without committing by passing false as the success value.
     */
    fun abort() {
        DiskCache.completeEdit(owner as DiskCache, this, false)
    }

    /**
     * Kind 9: adds every edge that can start at from, each chained to previous. BYTE edges may use
     * several encoders; KANJI, ALPHANUMERIC and NUMERIC edges are built with encoder index 0 and
     * cover one to three characters.
     */
    fun addEdges(
        version: QrVersion,
        edges: Array<Array<Array<EncodeEdge?>>>,
        from: Int,
        previous: EncodeEdge?,
    ) {
        val encoderSet = secondary as EncoderSet
        var end = encoderSet.encoders.size
        val encoders = encoderSet.encoders
        var index = encoderSet.priorityIndex
        val text = primary as String
        // Prefer the priority encoder when it can encode this character
        if (index >= 0) {
            if (encoders[index].canEncode("" + text[from])) {
                // Narrows the loop below to the priority encoder alone. With five encoders and
                // priorityIndex 2, only encoder 2 is tried.
                end = index + 1
            } else {
                // The priority encoder can't take this character, so every encoder from 0 up is
                // tried.
                index = 0
            }
        } else {
            index = 0
        }
        while (index < end) {
            if (encoders[index].canEncode("" + text[from])) {
                addEdge(edges, from, EncodeEdge(this, Mode.BYTE, from, index, 1, previous, version))
            }
            index++
        }
        if (canEncode(Mode.KANJI, text[from])) {
            addEdge(edges, from, EncodeEdge(this, Mode.KANJI, from, 0, 1, previous, version))
        }
        val length = text.length
        if (canEncode(Mode.ALPHANUMERIC, text[from])) {
            // Pairs two characters when the next one is also alphanumeric, so "AB1" at from 0
            // gives a count of 2. The bounds check leaves the last character at 1.
            val count = if (from + 1 < length && canEncode(Mode.ALPHANUMERIC, text[from + 1])) 2 else 1
            addEdge(edges, from, EncodeEdge(this, Mode.ALPHANUMERIC, from, 0, count, previous, version))
        }
        if (canEncode(Mode.NUMERIC, text[from])) {
            // Groups up to three digits: "123A" at from 0 gives 3 and "12A" gives 2.
            val count = if (from + 1 < length && canEncode(Mode.NUMERIC, text[from + 1])) {
                if (from + 2 < length && canEncode(Mode.NUMERIC, text[from + 2])) 3 else 2
            } else {
                1
            }
            addEdge(edges, from, EncodeEdge(this, Mode.NUMERIC, from, 0, count, previous, version))
        }
    }

    /**
     * Kind 10: closes this editor under the cache lock. The edit completes only if the entry still
     * names this editor, and flag is set either way, so a second call fails the check with
     * IllegalStateException.
     */
    fun complete(success: Boolean) {
        val cache = owner as ImageDiskCache
        synchronized(cache.lock) {
            check(!flag) { "editor is closed" }
            if ((primary as ImageCacheEntry).currentEditor == this) {
                ImageDiskCache.completeEdit(cache, this, success)
            }
            flag = true
        }
    }

    /**
     * Kind 9: finds the cheapest encoding of the text at version. edges[p][e][m] holds the
     * cheapest known edge ending after p characters with encoder e and mode m, so the table has
     * length + 1 rows. The text must not be empty, because addEdges reads text[0].
     */
    @Throws(EncodingException::class)
    fun encode(version: QrVersion): EncodeResult {
        val text = primary as String
        val length = text.length
        val encoderSet = secondary as EncoderSet
        val edges = Array(length + 1) { Array(encoderSet.encoders.size) { arrayOfNulls<EncodeEdge>(4) } }
        // Seeds the table from position 0 with no previous edge.
        addEdges(version, edges, 0, null)
        // Every edge covers at least one character, so all edges reaching a position already exist
        // before the loop extends from it. The position < length test stops extension at the end.
        for (position in 1..length) {
            for (encoderIndex in encoderSet.encoders.indices) {
                for (modeIndex in 0 until 4) {
                    val edge = edges[position][encoderIndex][modeIndex]
                    if (edge != null && position < length) {
                        addEdges(version, edges, position, edge)
                    }
                }
            }
        }
        // Picks the smallest cachedTotalSize in the last row. The strict < keeps the first of
        // equal sizes, so the lowest encoder index wins, then the lowest mode index.
        var bestEncoder = -1
        var bestMode = -1
        var bestSize = Int.MAX_VALUE
        for (encoderIndex in encoderSet.encoders.indices) {
            for (modeIndex in 0 until 4) {
                val edge = edges[length][encoderIndex][modeIndex]
                if (edge != null) {
                    val size = edge.cachedTotalSize
                    if (size < bestSize) {
                        bestEncoder = encoderIndex
                        bestMode = modeIndex
                        bestSize = size
                    }
                }
            }
        }
        // No edge reached the end of the text.
        if (bestEncoder < 0) {
            throw EncodingException("Internal error: failed to encode \"$text\"", 0)
        }
        return EncodeResult(this, version, edges[length][bestEncoder][bestMode])
    }

    /**
     * Kind 2 parses a payment intent; every other kind goes to the setup intent parser.
     */
    @Throws(JSONException::class)
    override fun parse(json: JSONObject): JsonModel {
        return when (kind) {
            2 -> parsePaymentIntent(json)
            else -> parseSetupIntent(json)
        }
    }

    /**
     * Kind 10: under the cache lock, marks file index as written and creates its dirty file. The
     * flags array has two slots, so only indexes 0 and 1 are valid, and the call fails once the
     * editor is closed.
     */
    fun editFile(index: Int): FilePath {
        val cache = owner as ImageDiskCache
        return synchronized(cache.lock) {
            check(!flag) { "editor is closed" }
            (secondary as BooleanArray)[index] = true
            val path = (primary as ImageCacheEntry).dirtyFiles[index]
            FileSystems.createFile(cache.fileSystem, path)
            path
        }
    }

    /**
     * Kind 1: loads the auto-init setting once. If neither the preferences nor the manifest hold a
     * value, it subscribes an EventCallback on the bus in primary using that bus's default
     * executor. Setting flag afterwards makes later calls return at once.
     */
    @Synchronized
    fun initialize() {
        if (flag) {
            return
        }
        secondary = readEnabled()
        if (secondary == null) {
            val callback = EventCallback(10)
            val bus = primary as EventBus
            bus.subscribe(bus.defaultExecutor, callback)
        }
        flag = true
    }

    @Synchronized
    fun isEnabled(): Boolean {
        initialize()
        // A stored value wins. Null means no explicit setting, so the messaging instance's
        // isCollectionEnabled() result is returned.
        val enabled = secondary as Boolean?
        return enabled ?: (owner as FirebaseMessaging).a.isCollectionEnabled()
    }

    /**
     * Kind 4: reports whether a task is currently dispatched, read under the same lock that
     * enqueue and runNext use.
     */
    fun isActive(): Boolean {
        synchronized(primary!!) {
            return flag
        }
    }

    /**
     * Kind 6: opens the stream for value index while holding the cache monitor. It throws
     * IllegalStateException once the entry has moved to another editor.
     */
    fun newOutputStream(index: Int): OutputStream {
        val cache = owner as DiskCache
        synchronized(cache) {
            val entry = primary as CacheEntry
            if (entry.currentEditor !== this) {
                throw IllegalStateException()
            }
            // The written-flags array exists only for entries not yet readable.
            if (!entry.readable) {
                (secondary as BooleanArray)[index] = true
            }
            val file = entry.dirtyFile(index)
            val stream = try {
                FileTracing.wrap(FileOutputStream(file), file)
            } catch (e: FileNotFoundException) {
                // The cache directory may have been removed; recreate it and retry once
                cache.directory.mkdirs()
                try {
                    FileTracing.wrap(FileOutputStream(file), file)
                } catch (e1: FileNotFoundException) {
                    // Both attempts failed, so the caller gets DiskCache.NULL_OUTPUT_STREAM
                    // instead of an exception.
                    return DiskCache.NULL_OUTPUT_STREAM
                }
            }
            return FaultHidingOutputStream(this, stream)
        }
    }

    /**
     * Kind 2: combines the JSON with the id, mode, flag and clock stored by the constructor.
     * Method-type lists are lowercased with Locale.ROOT, so the result does not depend on the
     * device locale.
     */
    @Throws(JSONException::class)
    fun parsePaymentIntent(json: JSONObject): PaymentIntentData {
        val paymentMethodTypes = JsonArrays.toStringList(json.optJSONArray("payment_method_types"))
        val unactivatedPaymentMethodTypes =
            JsonArrays.toStringList(json.optJSONArray("unactivated_payment_method_types"))
                .map { it.lowercase(Locale.ROOT) }
        // A missing link_funding_sources array gives an empty list instead of an exception.
        val array = json.optJSONArray("link_funding_sources")
        val fundingSources = if (array != null) {
            (0 until array.length()).map { array.getString(it) }
        } else {
            emptyList()
        }
        val linkFundingSources = fundingSources.map { it.lowercase(Locale.ROOT) }
        val countryCode = JsonUtils.optString(json, "country_code")
        val mode = secondary as PaymentMode
        // Matches by ordinal, so a capture method constant past the third throws
        // NoWhenBranchMatchedException.
        val captureMethod = when (mode.captureMethod.ordinal) {
            0 -> CaptureMethod.Automatic
            1 -> CaptureMethod.AutomaticAsync
            2 -> CaptureMethod.Manual
            else -> throw NoWhenBranchMatchedException()
        }
        // The clock in owner runs on every parse and must return a Number, otherwise the cast
        // throws ClassCastException.
        val created = ((owner as Function0<*>).invoke() as Number).toLong()
        return PaymentIntentData(
            primary as String,
            paymentMethodTypes,
            mode.amount,
            captureMethod,
            countryCode,
            created,
            mode.currency,
            flag,
            mode.setupFutureUsage,
            unactivatedPaymentMethodTypes,
            linkFundingSources,
            13494424,
        )
    }

    /**
     * Kind 3: same list handling as parsePaymentIntent, but only the setup future usage is taken
     * from the mode.
     */
    @Throws(JSONException::class)
    fun parseSetupIntent(json: JSONObject): SetupIntentData {
        val paymentMethodTypes = JsonArrays.toStringList(json.optJSONArray("payment_method_types"))
        val unactivatedPaymentMethodTypes =
            JsonArrays.toStringList(json.optJSONArray("unactivated_payment_method_types"))
                .map { it.lowercase(Locale.ROOT) }
        val array = json.optJSONArray("link_funding_sources")
        val fundingSources = if (array != null) {
            (0 until array.length()).map { array.getString(it) }
        } else {
            emptyList()
        }
        val linkFundingSources = fundingSources.map { it.lowercase(Locale.ROOT) }
        val countryCode = JsonUtils.optString(json, "country_code")
        val created = ((owner as Function0<*>).invoke() as Number).toLong()
        val usage = (secondary as SetupMode).setupFutureUsage
        return SetupIntentData(
            primary as String,
            created,
            countryCode,
            flag,
            paymentMethodTypes,
            usage,
            unactivatedPaymentMethodTypes,
            linkFundingSources,
        )
    }

    /**
     * Returns the explicit auto-init setting, or null when there is none. A value saved under
     * auto_init in the private messaging preferences takes precedence over the manifest meta-data
     * entry.
     */
    fun readEnabled(): Boolean? {
        val app = (owner as FirebaseMessaging).a
        app.ensureActive()
        val context = app.context
        val preferences = context.getSharedPreferences("com.google.firebase.messaging", 0)
        if (preferences.contains("auto_init")) {
            return preferences.getBoolean("auto_init", false)
        }
        try {
            val packageManager = context.packageManager
            if (packageManager != null) {
                // Flag 128 is PackageManager.GET_META_DATA; without it metaData is not filled in.
                val applicationInfo = packageManager.getApplicationInfo(context.packageName, 128)
                if (applicationInfo != null) {
                    val metaData = applicationInfo.metaData
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // No manifest setting available; fall through to the default
        }
        // Null makes initialize subscribe its EventCallback and makes isEnabled fall back to
        // isCollectionEnabled().
        return null
    }

    /**
     * Kind 4: runs tasks one after another. If a task is already out, the new one waits in the
     * deque. Otherwise flag is set and the task is dispatched after the lock is released, so the
     * executor is never called while holding it.
     */
    fun enqueue(runnable: Runnable, executor: Executor) {
        synchronized(primary!!) {
            if (flag) {
                (secondary as ArrayDeque<QueuedTask>).add(QueuedTask(runnable, executor))
                return
            }
            flag = true
        }
        dispatch(runnable, executor)
    }

    /**
     * Kind 5: loads the preference on the first call and caches it. Because flag records the load,
     * a missing value is cached as null and not looked up again.
     */
    fun read(): String? {
        if (!flag) {
            flag = true
            secondary = (owner as PreferenceStore).preferences().getString(primary as String, null)
        }
        return secondary as String?
    }

    /**
     * apply() writes to disk in the background while the cache updates at once. A null value
     * passed to putString removes the key.
     */
    fun write(value: String?) {
        val editor = (owner as PreferenceStore).preferences().edit()
        editor.putString(primary as String, value)
        editor.apply()
        secondary = value
    }

    /**
     * Takes the next queued task, or clears flag when the deque is empty so the next enqueue
     * dispatches directly. The dispatch runs outside the lock.
     */
    fun runNext() {
        val task = synchronized(primary!!) {
            val queue = secondary as ArrayDeque<QueuedTask>
            if (queue.isEmpty()) {
                flag = false
                return
            }
            queue.remove()
        }
        val executor = task.executor
        dispatch(task.runnable, executor)
    }

    /**
     * Wraps the task in a TaskRunnable that holds this handler. If the executor rejects it, the
     * queue moves on to the next task, so a rejection cannot leave flag stuck at true.
     */
    fun dispatch(runnable: Runnable, executor: Executor) {
        val task = TaskRunnable(12, this, runnable)
        try {
            executor.execute(task)
        } catch (e: RejectedExecutionException) {
            runNext()
        }
    }

    /**
     * Kind 2 payment intent parser; id, mode, flag and clock go into every parsed result.
     */
    constructor(id: String, paymentMode: PaymentMode, flag: Boolean, timeProvider: Function0<*>) {
        kind = 2
        primary = id
        secondary = paymentMode
        this.flag = flag
        owner = timeProvider
    }

    /**
     * Kind 3 setup intent parser, set up like the kind 2 constructor.
     */
    constructor(id: String, setupMode: SetupMode, flag: Boolean, timeProvider: Function0<*>) {
        kind = 3
        primary = id
        secondary = setupMode
        this.flag = flag
        owner = timeProvider
    }

    /**
     * Kind 4 sets up the task queue: a lock object, an empty deque and flag false, meaning idle.
     * Any kind other than 4 and 7 gets a lock object, two empty lists and flag true.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                primary = Any()
                secondary = ArrayDeque<Any?>()
                owner = AtomicReference<Any?>()
            }
            7 -> {
                primary = null
                secondary = q1.AUTO
                flag = false
                owner = "manual"
            }
            else -> {
                primary = Any()
                secondary = ArrayList<Any?>()
                owner = ArrayList<Any?>()
                flag = true
            }
        }
    }

    /**
     * Kind 9 QR encoder. The EncoderSet built from text and charset supplies the encoders that
     * addEdges chooses among, and owner keeps the error correction level.
     */
    constructor(text: String, charset: Charset?, flag: Boolean, level: ErrorCorrectionLevel?) {
        kind = 9
        primary = text
        this.flag = flag
        secondary = EncoderSet(text, charset)
        owner = level
    }

    /**
     * Kind 8: the key map is created with 8192 when flag is true, else 1024, and held in an
     * AtomicMarkableReference that starts unmarked.
     */
    constructor(store: MetadataStore, flag: Boolean) {
        kind = 8
        owner = store
        secondary = AtomicReference<Any?>(null)
        this.flag = flag
        val keys = LimitedKeyMap(if (flag) 8192 else 1024)
        primary = AtomicMarkableReference(keys, false)
    }

    /**
     * Kind 10 image cache editor, with one written flag for each of the two files editFile can
     * open.
     */
    constructor(cache: ImageDiskCache, entry: ImageCacheEntry) {
        kind = 10
        owner = cache
        primary = entry
        secondary = BooleanArray(2)
    }

    /**
     * Kind 1: secondary and flag stay at their defaults until initialize runs.
     */
    constructor(messaging: FirebaseMessaging, subscriber: EventSubscriber) {
        kind = 1
        owner = messaging
        primary = subscriber
    }

    /**
     * Kind 6 disk cache editor. A readable entry gets no written-flags array, so newOutputStream
     * only sets flags for entries that are not yet readable.
     */
    constructor(cache: DiskCache, entry: CacheEntry) {
        kind = 6
        owner = cache
        primary = entry
        secondary = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    companion object {
        /** Keeps [edge] in its slot unless a cheaper edge is already there. */
        @JvmStatic
        fun addEdge(edges: Array<Array<Array<EncodeEdge?>>>, position: Int, edge: EncodeEdge) {
            // The target slot is where the edge ends: position plus the characters it covers,
            // under its charset index.
            val slot = edges[position + edge.characterLength][edge.charsetIndex]
            val mode = edge.mode
            var modeIndex = 0
            // A null mode falls back to index 0 and shares the KANJI slot.
            if (mode != null) {
                modeIndex = when (mode) {
                    Mode.KANJI -> 0
                    Mode.ALPHANUMERIC -> 1
                    Mode.NUMERIC -> 2
                    Mode.BYTE -> 3
                    else -> throw IllegalStateException("Illegal mode $mode")
                }
            }
            val existing = slot[modeIndex]
            // On equal size the existing edge stays, so the earlier candidate wins ties.
            if (existing != null && existing.cachedTotalSize <= edge.cachedTotalSize) {
                return
            }
            slot[modeIndex] = edge
        }

        /**
         * ALPHANUMERIC looks c up in the table and treats codes past its end like the -1 entries
         * for unsupported characters. NUMERIC accepts only ASCII 0 to 9, BYTE accepts everything,
         * and any other mode is rejected.
         */
        @JvmStatic
        fun canEncode(mode: Mode, c: Char): Boolean {
            return when (mode) {
                Mode.KANJI -> EncoderTables.isKanji(c.toString())
                Mode.ALPHANUMERIC -> {
                    val table = EncoderTables.alphanumericTable
                    (if (c.code < table.size) table[c.code] else -1) != -1
                }
                Mode.NUMERIC -> c >= '0' && c <= '9'
                Mode.BYTE -> true
                else -> false
            }
        }

        /**
         * Maps a size class to a QR version: ordinal 0 to 9, 1 to 26, and any later ordinal to 40,
         * the largest QR version.
         */
        @JvmStatic
        fun versionForSize(size: MinimalEncoder.VersionSize): QrVersion {
            return when (size.ordinal) {
                0 -> QrVersion.forNumber(9)
                1 -> QrVersion.forNumber(26)
                else -> QrVersion.forNumber(40)
            }
        }
    }
}
