/*
 * One class serves many unrelated roles, chosen by the constructor used: each constructor stores
 * an integer kind and a target object, and each method casts target to the type its role needs.
 * Calling a method meant for another role therefore fails with ClassCastException. The kind value
 * only picks a branch in execute and construct; other methods depend only on what target holds.
 * Roles include camera image and config forwarding, packet framing, inset handling, a versioned
 * state flow updated by compare-and-set, sign-in storage, preview surface setup, payment form
 * building and binder calls. The companion caches one shared instance built from the application
 * context.
 */
package app.dispatch2

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Rational
import android.util.Size
import android.view.View
import android.widget.EditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import apiclient.ApiClient
import apiresults.ApiResult
import arch.ValueFunction
import authapi.AuthRequest
import authbinder.AuthClient
import authbinder.AuthParcels
import authbinder.AuthResultCallback
import authbinder.AuthServiceProxy
import authbinder.BinderProxyBase
import callbacks.DelegatingCallback
import cameraimpl.CameraConfig
import cameraimpl.ConfigOption
import cameraimpl.ConfigSource
import cameraimpl.DataObserver
import cameraimpl.ImageAvailableListener
import cameraimpl.ImageSource
import cameraimpl.ImageTags
import cameraimpl.OptionPriority
import cards.BankToken
import cards.CardAccountRange
import cards.CardBrandType
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.internal.measurement.C1_2
import com.google.common.util.concurrent.ListenableFuture
import com.stripe.android.view.CardNumberEditText
import compat.MainExecutors
import configsupport.ConfigDefaults
import connections.SessionRepository
import connectionsmodel.ConnectionsSession
import construction.InstanceFactory
import consumers.ValueConsumer
import coordinator.ChildLayoutParams
import core.CameraImage
import core.CoreTask
import core.CountryConfig
import core.PreviewSurfaceRequest
import core.ResizedCameraImage
import core.SurfaceRequestHandler
import datastore.DataValueState
import datastore.FinalState
import datastore.ReadFailedState
import datastore.StoreState
import datastore.UninitializedState
import dropdowns.DropdownConfig
import engineio.EncodeCallback
import engineio.PacketCallback
import fieldconfigs.MergedFieldConfig
import flows.MutableValueFlow
import flows.ValueFlows
import formargs.FormSetup
import formelements.CheckboxController
import formelements.CheckboxElement
import formelements.CountryElement
import formelements.DropdownController
import formelements.FieldId
import formelements.OtpController
import formelements.OtpElement
import formelements.Sections
import app.ui4.TextFieldController
import formelements.TextFieldElement
import formspecs.AccountNumberConfig
import formspecs.AccountNumberSpec
import formspecs.AccountPairSpec
import formspecs.AddressSpec
import formspecs.BankCodeConfig
import formspecs.BankCodeElement
import formspecs.BankCodeSpec
import formspecs.BankNoticeElement
import formspecs.BankNoticeSpec
import formspecs.ConsentSpec
import formspecs.CountrySpec
import formspecs.DropdownElement
import formspecs.DropdownSpec
import formspecs.EmailSpec
import formspecs.EmptyElement
import formspecs.EmptySpec
import formspecs.FormItemSpec
import formspecs.HeaderElement
import formspecs.HeaderSpec
import formspecs.ListSelectDefaults
import formspecs.ListSelectElement
import formspecs.ListSelectSpec
import formspecs.MerchantFooterSpec
import formspecs.MerchantMandateElement
import formspecs.MerchantMandateSpec
import formspecs.MerchantNoticeSpec
import formspecs.MerchantTextSpec
import formspecs.NameSpec
import formspecs.NoticeSpec
import formspecs.OtpSpec
import formspecs.PhoneSpec
import formspecs.PlaceholderKind
import formspecs.PlaceholderSpec
import formspecs.SepaMandateSpec
import formspecs.SimpleTextSpec
import formspecs.StaticTextElement
import formspecs.StaticTextSpec
import futures.AsyncTransform
import futures.FutureHelpers
import gmsapi.RemoteInvocation
import gmsclient.ServiceClient
import hostlisteners.HostListener
import hosts.ListenerHost
import imageinfo.ImageInfoHolder
import imagemeta.ImageMetadata
import inject.ValueProvider
import jsonio.JsonIoError
import lambdas.MergedSelector
import listeners.PreviewListeners
import org.json.JSONException
import org.json.JSONObject
import parcels.ParcelWriter
import paymentconfig.AddressMode
import paymentconfig.CollectionMode
import preview.CameraPreviewView
import preview.StreamStateObserver
import preview.SurfaceViewImpl
import preview.TextureViewImpl
import providedtypes.ProvidedService
import providers.ServiceSupplier
import reflection.ReflectionText
import sessionstate.SessionState
import signature.OneTimeKeyParams
import signinbinder.SignInClient
import signinbinder.SignInRequest
import signinbinder.SignInResultCallback
import signinbinder.SignInServiceProxy
import specorder.SelectorComparator
import specorder.SpecWhenMappings
import support.ByteArrays
import support.MergedTextConfig
import tasks.TaskSource
import texts.FormattedText
import textwatch.EditTextHelper
import transport.TransportCallback
import util.ArrayCopies
import util.Logs
import util.PlaceholderSpecs
import util.Threads
import util.TokenParser
import viewcompat.InsetsListener
import viewcompat.InsetsState
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/**
 * kind is fixed at construction, while target is a var so the key constructor and the context
 * constructor can assign it after delegating to this primary constructor.
 */
class TaggedDelegate(val kind: Int, var target: Any?) :
    ConfigSource, RemoteInvocation, ImageSource, DataObserver, ServiceSupplier, TransportCallback,
    AsyncTransform, InstanceFactory, EncodeCallback, SurfaceRequestHandler, InsetsListener {

    /**
     * target stays null here, so every method that casts target fails until something assigns it.
     */
    constructor(kind: Int) : this(kind, null)

    /**
     * Stores the key with kind 25 only after every check passes. Example: keyLength 3 and
     * digestSize 32 need exactly three non-null arrays of 32 bytes each.
     */
    constructor(params: OneTimeKeyParams?, publicKey: Array<ByteArray?>) : this(25, null) {
        if (params == null) {
            throw NullPointerException("params == null")
        }
        // The null scan runs before the size checks, so the non-null assertion at the length check
        // cannot throw.
        for (element in publicKey) {
            if (element == null) {
                throw NullPointerException("publicKey byte array == null")
            }
        }
        // The count of entries must equal keyLength; any other count fails before any entry length
        // is looked at.
        if (publicKey.size != params.keyLength) {
            throw IllegalArgumentException("wrong publicKey size")
        }
        for (element in publicKey) {
            if (element!!.size != params.digestSize) {
                throw IllegalArgumentException("wrong publicKey format")
            }
        }
        // Reached only when all checks pass, so a rejected key never leaves a partly set target.
        target = ArrayCopies.deepCopy(publicKey)
    }

    constructor(client: ApiClient, result: ApiResult, kind: Int) : this(kind, result)

    /**
     * Session state becomes target, and a kind 1 HostListener wrapping this instance is registered
     * with the host.
     */
    constructor(host: ListenerHost, state: SessionState) : this(29, state) {
        host.addListener(HostListener(1, this))
    }

    /**
     * Kind 19 keeps the application's metadata bundle as target; every other kind, including the 0
     * used by the companion, keeps a SignInStore.
     */
    constructor(context: Context, kind: Int) : this(kind, null) {
        if (kind != 19) {
            // target is assigned before the default account is loaded, so the store is kept even
            // if the later steps find nothing.
            val prefs = SignInStore.getInstance(context).also { target = it }
            prefs.loadDefaultAccount()
            val defaultAccount = prefs.read("defaultGoogleSignInAccount")
            // A null or empty default account skips the options lookup entirely.
            if (!TextUtils.isEmpty(defaultAccount)) {
                // The options key combines the fixed name with the account value, so each account
                // has its own stored options.
                val optionsJson = prefs.read(SignInStore.keyFor("googleSignInOptions", defaultAccount))
                if (optionsJson != null) {
                    // A malformed options string throws JSONException, which is caught here so
                    // construction still completes.
                    try {
                        GoogleSignInOptions.h(optionsJson)
                    } catch (e1: JSONException) {
                    }
                }
            }
        } else {
            val bundle = context.packageManager.getApplicationInfo(
                context.packageName, 128
            ).metaData
            // Missing metadata becomes Bundle.EMPTY, so sessionsEnabled later reports null instead
            // of failing on a null target.
            target = bundle ?: Bundle.EMPTY
        }
    }

    constructor(text: EditText) : this(12, EditTextHelper(text))

    constructor(connectionsRepository: SessionRepository) : this(11, connectionsRepository)

    /**
     * The flow starts as UninitializedState, which updateState replaces with any first state it
     * receives.
     */
    constructor() : this(1, ValueFlows.create(UninitializedState))

    constructor(arguments: FormSetup) : this(18, arguments)

    /**
     * Every option query forwards to ConfigDefaults with this instance, so they all read through
     * the same source.
     */
    override fun getOptionPriority(option: ConfigOption) = ConfigDefaults.getOptionPriority(this, option)

    override fun getPriorities(option: ConfigOption) = ConfigDefaults.getPriorities(
        this,
        option
    )

    override fun retrieveOptionWithPriority(option: ConfigOption, priority: OptionPriority) =
        ConfigDefaults.retrieveOptionWithPriority(this, option, priority)

    override fun retrieveOption(option: ConfigOption) = ConfigDefaults.retrieveOption(
        this,
        option
    )

    override fun containsOption(option: ConfigOption) = ConfigDefaults.containsOption(this, option)

    override fun retrieveOptionOrDefault(option: ConfigOption, t: Any?) = ConfigDefaults.retrieveOptionOrDefault(
        this,
        option,
        t
    )

    override fun listOptions() = ConfigDefaults.listOptions(this)

    // Frames the packet as [type, length digits..., 0xFF] followed by its bytes.
    override fun onPacket(packet: Serializable) {
        // Example: "hello" has length 5, giving header [0, 5, -1] followed by five bytes; each
        // length digit is stored as its numeric value, not as a character code.
        val callback = target as PacketCallback
        if (packet is String) {
            val lengthString = packet.length.toString()
            val length = lengthString.length
            val header = ByteArray(length + 2)
            header[0] = 0
            for (index in lengthString.indices) {
                header[index + 1] = Character.getNumericValue(lengthString[index]).toByte()
            }
            header[length + 1] = -1
            val body = ByteArray(packet.length)
            for (index in 0 until packet.length) {
                // Each code point is narrowed by toByte to its low 8 bits.
                body[index] = Character.codePointAt(packet, index).toByte()
            }
            callback.handle(ByteArrays.concat(arrayOf(header, body)))
            return
        }
        // A packet that is not a String must be a ByteArray. Example: 300 bytes give header [1, 3,
        // 0, 0, -1], so a 1 marks binary and a 0 marks text.
        val bytes = packet as ByteArray
        val lengthString = bytes.size.toString()
        val length = lengthString.length
        val header = ByteArray(length + 2)
        header[0] = 1
        for (index in lengthString.indices) {
            header[index + 1] = Character.getNumericValue(lengthString[index]).toByte()
        }
        header[length + 1] = -1
        callback.handle(ByteArrays.concat(arrayOf(header, bytes)))
    }

    override fun setOnImageAvailableListener(listener: ImageAvailableListener, executor: Executor) {
        // The listener is wrapped in a kind 4 DelegatingCallback that also holds this instance,
        // and the wrapper, not the caller's listener, is registered on target with the executor.
        val callback = DelegatingCallback(4, this, listener)
        (target as C1_2).H(callback, executor)
    }

    /**
     * Work is done only when the insets differ from those already stored in r0, so repeated equal
     * insets cost nothing. The insets are always returned unchanged.
     */
    override fun onApplyInsets(view: View, insets: InsetsState): InsetsState {
        val layout = target as CoordinatorLayout
        if (layout.r0 != insets) {
            layout.r0 = insets
            // Example: a top inset of 24 gives true, so setWillNotDraw(false). With no top inset
            // and no background the layout is marked as not drawing.
            val hasTopInset = insets.topInset() > 0
            layout.s0 = hasTopInset
            layout.setWillNotDraw(!hasTopInset && layout.background == null)
            val impl = insets.impl
            if (!impl.isConsumed()) {
                for (i in 0 until layout.childCount) {
                    val child = layout.getChildAt(i)
                    if (child.fitsSystemWindows &&
                        (child.layoutParams as ChildLayoutParams).behavior != null && impl.isConsumed()
                    ) {
                        break
                    }
                }
            }
            // A layout pass is requested after any change so children are measured against the new
            // insets.
            layout.requestLayout()
        }
        return insets
    }

    /**
     * Reads the flow's current value; the cast assumes only StoreState values were ever put in the
     * flow.
     */
    fun currentState() = (target as MutableValueFlow).value as StoreState

    fun updateState(newState: StoreState) {
        var flow: MutableValueFlow
        var current: Any?
        var next: StoreState
        // The loop re-reads and retries whenever another thread changed the value between the read
        // and compareAndSet, so no concurrent update is lost.
        do {
            flow = target as MutableValueFlow
            current = flow.value
            val state = current as StoreState
            // A newer version replaces cached data; a final state is never replaced.
            next = when (state) {
                is ReadFailedState, UninitializedState -> newState
                is DataValueState -> if (newState.version > state.version) newState else state
                is FinalState -> state
            }
        } while (!flow.compareAndSet(current, next))
    }

    /**
     * Returns null when the key is absent, so an unset flag differs from an explicit false.
     */
    fun sessionsEnabled(): Boolean? {
        val bundle = target as Bundle
        return if (bundle.containsKey("firebase_sessions_enabled")) bundle.getBoolean("firebase_sessions_enabled") else null
    }

    /**
     * Holds both this instance's monitor and the store's own lock, so a clear never overlaps
     * another holder of that lock.
     */
    @Synchronized
    fun clearStorage() {
        val store = target as SignInStore
        val lock = store.lock
        lock.lock()
        try {
            // Every entry is cleared through the editor, and apply() commits the change without
            // waiting for it to finish.
            store.prefs.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    override fun getMaxImages() = (target as C1_2).R()

    override fun getHeight() = (target as C1_2).b()
    override fun clearOnImageAvailableListener() = (target as C1_2).y()
    override fun getWidth() = (target as C1_2).d()
    override fun getImageFormat() = (target as C1_2).n()
    override fun getSurface() = (target as C1_2).c()

    override fun close() = (target as C1_2).close()
    /**
     * Both acquire calls pass the target's image through wrapImage, which turns null into null and
     * wraps anything else.
     */
    override fun acquireLatestImage() = wrapImage((target as C1_2).W())
    override fun acquireNextImage() = wrapImage((target as C1_2).m())

    /**
     * Each value is handed straight to the stored consumer.
     */
    override fun onNewData(t: Any?) = (target as ValueConsumer).accept(t)
    override fun getConfig() = target as CameraConfig
    /**
     * The supplier returns whatever the provider gives, cast to ProvidedService.
     */
    override fun provide() = (target as ValueProvider).get() as ProvidedService

    override fun onSurfaceRequested(request: PreviewSurfaceRequest) {
        // Off the main thread the request is reposted as a kind 20 CoreTask on the view's main
        // executor, and this call returns, so all the view work below runs on the main thread.
        if (!Threads.isMainThread()) {
            MainExecutors.of((target as CameraPreviewView).context).execute(CoreTask(20, this, request))
            return
        }
        Logs.debug("PreviewView", "Surface requested by Preview.")
        val camera = request.camera
        (target as CameraPreviewView).cameraInfo = camera.cameraInfo()
        val sensorHolder = (target as CameraPreviewView).sensorHolder
        val rect = camera.cameraControl().sensorRect()
        Rational(rect.width(), rect.height())
        // The sensor rect is written under the holder's lock, so any reader that locks the same
        // holder sees the whole update.
        synchronized(sensorHolder) {
            sensorHolder.sensorRect = rect
        }
        request.setTransformationListener(
            MainExecutors.of((target as CameraPreviewView).context),
            PreviewListeners(this, camera, request, 4)
        )
        val view = target as CameraPreviewView
        // An existing SurfaceViewImpl is kept only when the request does not need a texture view;
        // otherwise a new implementation is built, a TextureViewImpl if needsTextureView is true
        // and a SurfaceViewImpl if not.
        if (view.implementation !is SurfaceViewImpl
            || CameraPreviewView.needsTextureView(request, view.implementationMode)
        ) {
            (target as CameraPreviewView).implementation = if (CameraPreviewView.needsTextureView(
                    request,
                    (target as CameraPreviewView).implementationMode
                )
            ) TextureViewImpl(
                (target as CameraPreviewView),
                (target as CameraPreviewView).transform
            ).also {
                // A new TextureViewImpl starts unreleased with an empty pending-update reference.
                it.released = false
                it.pendingUpdate = AtomicReference()
            } else SurfaceViewImpl(
                (target as CameraPreviewView),
                (target as CameraPreviewView).transform
            )
        }
        // The observer is built after the implementation is chosen, so it refers to the one that
        // will receive the surface.
        val observer = StreamStateObserver(
            camera.cameraInfo(),
            (target as CameraPreviewView).streamState,
            (target as CameraPreviewView).implementation
        )
        (target as CameraPreviewView).activeObserver.set(observer)
        // The observer is stored as active first and then registered on the main executor for
        // camera state changes.
        camera.getCameraState()
            .addObserver(MainExecutors.of((target as CameraPreviewView).context), observer)
        (target as CameraPreviewView).implementation.attachSurface(request, PreviewListeners(this, observer, camera, 5))
        val previewView = target as CameraPreviewView
        // The overlay is added only when it is not already a child, so repeated requests add it
        // once.
        if (previewView.indexOfChild(previewView.overlayView) == -1) {
            previewView.addView(previewView.overlayView)
        }
    }

    /**
     * Builds form elements in two passes: it filters and resolves the given specs, then adds
     * placeholders for contact kinds no spec covered. After that it sorts the specs and maps each
     * one to zero or more elements.
     */
    fun buildElements(specs: List<FormItemSpec>, allSpecs: List<FormItemSpec>): ArrayList<Any?> {
        val setup = target as FormSetup
        val billingConfig = setup.billingConfig
        // Each spec of one of these four kinds removes it; whatever is left is resolved and
        // appended later.
        val remaining = arrayListOf(
            PlaceholderKind.Name,
            PlaceholderKind.Email,
            PlaceholderKind.Phone,
            PlaceholderKind.BillingAddress
        )
        val kept = ArrayList<FormItemSpec>()
        for (spec in specs) {
            when (spec) {
                is NameSpec -> remaining.remove(PlaceholderKind.Name)
                is EmailSpec -> remaining.remove(PlaceholderKind.Email)
                is PhoneSpec -> remaining.remove(PlaceholderKind.Phone)
                is AddressSpec -> remaining.remove(PlaceholderKind.BillingAddress)
                is SepaMandateSpec -> remaining.remove(PlaceholderKind.SepaMandate)
                is PlaceholderSpec -> when (SpecWhenMappings.placeholderKinds[spec.kind.ordinal]) {
                    // A placeholder whose mapping yields 1 counts as the billing address; any
                    // other placeholder removes its own kind.
                    1 -> remaining.remove(PlaceholderKind.BillingAddress)
                    else -> remaining.remove(spec.kind)
                }
            }
            // Name, email, phone and address specs are dropped when their billing collection mode
            // is Never; other specs pass through unchanged.
            val resolved: FormItemSpec? = when (spec) {
                is NameSpec -> if (billingConfig.name != CollectionMode.Never) spec else null
                is EmailSpec -> if (billingConfig.email != CollectionMode.Never) spec else null
                is PhoneSpec -> if (billingConfig.phone != CollectionMode.Never) spec else null
                is AddressSpec -> if (billingConfig.address != AddressMode.Never) spec else null
                is PlaceholderSpec -> PlaceholderSpecs.resolve(spec.kind, allSpecs, setup.allowPlaceholders, billingConfig)
                else -> spec
            }
            // A placeholder that resolves to null adds nothing.
            if (resolved != null) {
                kept.add(resolved)
            }
        }
        // Example: with only an EmailSpec given, Name, Phone and BillingAddress are each resolved,
        // and the non-null results are added.
        val added = ArrayList<FormItemSpec>()
        for (kind in remaining) {
            val resolved = PlaceholderSpecs.resolve(kind, allSpecs, setup.allowPlaceholders, billingConfig)
            if (resolved != null) {
                added.add(resolved)
            }
        }
        // sortedWith is stable, so specs that compare equal keep their original order, with kept
        // specs ahead of added ones.
        val ordered = (kept + added).sortedWith(SelectorComparator(0, MergedSelector(6)))
        val elements = ArrayList<Any?>()
        for (spec in ordered) {
            val merchantName = setup.merchantName
            val initialValues = setup.initialValues
            // Most specs give one element. PlaceholderSpec gives none, and AddressSpec gives
            // whatever list its transform returns.
            val specElements: List<Any?> = when (spec) {
                is StaticTextSpec -> listOf(StaticTextElement(spec.textRes, spec.id))
                is BankNoticeSpec -> listOf(BankNoticeElement(spec.id))
                is HeaderSpec -> listOf(HeaderElement(spec.id))
                is EmptySpec -> listOf(EmptyElement())
                is MerchantTextSpec -> listOf(spec.toElement(merchantName))
                is MerchantMandateSpec -> listOf(MerchantMandateElement(spec.id, merchantName))
                is AccountPairSpec -> {
                    val firstController = TextFieldController(
                        MergedFieldConfig(18),
                        initialValue = initialValues[spec.firstId]
                    )
                    val first = TextFieldElement(spec.firstId, firstController)
                    val secondController = TextFieldController(
                        MergedTextConfig(25),
                        initialValue = initialValues[spec.secondId]
                    )
                    val fields = listOf(first, TextFieldElement(spec.secondId, secondController))
                    // Both account fields are grouped under one titled section instead of two
                    // separate sections.
                    listOf(Sections.titled(2131952393, fields))
                }
                is ConsentSpec -> {
                    val label = FormattedText(arrayOf<Any?>(merchantName))
                    // parseBoolean is true only for "true" in any letter case, so a missing or
                    // other value leaves the checkbox unchecked.
                    val checked = java.lang.Boolean.parseBoolean(initialValues[spec.id])
                    listOf(CheckboxElement(spec.id, CheckboxController(label, checked)))
                }
                is ListSelectSpec -> listOf(
                    ListSelectElement(spec.id, ListSelectDefaults.options, initialValues[spec.id])
                )
                is OtpSpec -> listOf(OtpElement(FieldId.from("otp"), OtpController()))
                is NameSpec -> listOf(spec.textSpec.transform(initialValues))
                is EmailSpec -> listOf(spec.transform(initialValues))
                is PhoneSpec -> listOf(spec.transform(initialValues))
                is SimpleTextSpec -> listOf(spec.transform(initialValues))
                is AccountNumberSpec -> {
                    val controller = TextFieldController(
                        AccountNumberConfig(),
                        initialValue = initialValues[spec.id]
                    )
                    listOf(Sections.of(TextFieldElement(spec.id, controller), null))
                }
                is BankCodeSpec -> {
                    val controller = TextFieldController(
                        BankCodeConfig(),
                        initialValue = initialValues[spec.id]
                    )
                    listOf(Sections.of(BankCodeElement(spec.id, controller), null))
                }
                is NoticeSpec -> listOf(StaticTextElement(2131952522, spec.id))
                is DropdownSpec -> {
                    val config = DropdownConfig(spec.options, spec.settings.labelRes)
                    val controller = DropdownController(config, initialValues[spec.id])
                    listOf(Sections.of(DropdownElement(spec.id, controller), null))
                }
                is CountrySpec -> {
                    val config = CountryConfig(spec.allowedCountries)
                    val controller = DropdownController(config, initialValues[spec.id])
                    listOf(Sections.of(CountryElement(spec.id, controller), null))
                }
                is AddressSpec -> spec.transform(initialValues, setup.shippingValues)
                is SepaMandateSpec -> listOf(spec.mandate.build(merchantName))
                is PlaceholderSpec -> emptyList()
                is MerchantNoticeSpec -> listOf(spec.text.format(merchantName, merchantName))
                is MerchantFooterSpec -> listOf(spec.text.format(merchantName, merchantName))
            }
            // Elements are appended in sorted spec order, so the sort decides the form's layout
            // order.
            elements.addAll(specElements)
        }
        return elements
    }

    /**
     * The brand is set only when every matched range shares one brand. Example: two ranges of
     * brand A give A; brands A and B, or no ranges, give Unknown.
     */
    override fun onAccountRangesResult(ranges: ArrayList<CardAccountRange>, allRanges: List<CardAccountRange>) {
        val cardNumber = target as CardNumberEditText
        CardNumberEditText.f(cardNumber)
        val brands = ranges.map { range ->
            range.rangeInfo.brand
        }.distinct()
        cardNumber.cardBrand = brands.singleOrNull() ?: CardBrandType.Unknown
        // Only when N0 is set, the implicit brand takes the first distinct brand and the possible
        // brands come from all ranges, not just the matched ones.
        if (cardNumber.N0) {
            cardNumber.implicitCardBrandForCbc = brands.firstOrNull() ?: CardBrandType.Unknown
            cardNumber.possibleCardBrands = allRanges.map { it.rangeInfo.brand }.distinct()
        }
    }

    override fun execute(client: Any?, source: Any?) {
        // Kind 3 sends a sign-in request as a one-way transaction with code 2; every other kind
        // sends an auth request with code 3.
        when (kind) {
            3 -> {
                val serviceClient: ServiceClient = client as SignInClient
                val taskSource = source as TaskSource
                val callback = SignInResultCallback(taskSource, 1)
                val service: BinderProxyBase = serviceClient.getService() as SignInServiceProxy
                val request = target as SignInRequest
                val parcel = Parcel.obtain()
                // The write order (interface token, callback binder, request, then a null binder)
                // is the order the receiving side must read, so it cannot be changed on one side
                // alone.
                parcel.writeInterfaceToken(service.descriptor)
                ParcelWriter.writeBinder(parcel, callback)
                ParcelWriter.writeParcelable(parcel, request)
                parcel.writeStrongBinder(null)
                service.transactOneway(parcel, 2)
            }
            else -> {
                val serviceClient: ServiceClient = client as AuthClient
                val taskSource = source as TaskSource
                val callback = AuthResultCallback(taskSource, 2)
                val service: BinderProxyBase = serviceClient.getService() as AuthServiceProxy
                val request = target as AuthRequest
                // The auth path takes its parcel from the proxy and writes only the callback
                // binder and the request.
                val parcel = service.obtainData()
                parcel.writeStrongBinder(callback)
                AuthParcels.writeParcelable(parcel, request)
                service.transact(parcel, 3)
            }
        }
    }

    /**
     * The function runs synchronously, and its result is wrapped in an already completed future.
     */
    override fun apply(input: Any?) = FutureHelpers.immediate((target as ValueFunction).apply(input))

    override fun findOptions(matcher: DelegatingCallback) = getConfig().findOptions(matcher)

    /**
     * A null token string or an unparsable token ends in IllegalArgumentException, while malformed
     * token JSON raises JSONException from the JSONObject constructor.
     */
    @Throws(JSONException::class)
    suspend fun fetchSessionWithToken(clientSecret: String): Pair<ConnectionsSession, BankToken> {
        val session = (target as SessionRepository).fetchSession(clientSecret)
        val tokenJson = session.tokenJson
        val token = if (tokenJson != null) TokenParser.parse(JSONObject(tokenJson)) else null
        if (token == null) {
            throw IllegalArgumentException("Could not extract Token from DordeVikSession.")
        }
        return Pair(session, token)
    }

    override fun construct(): Any? {
        // Kind 14 builds an empty EnumSet from the first type argument. Example: a type of EnumSet
        // with Thread.State as argument gives EnumSet.noneOf(Thread.State::class.java).
        return if (kind == 14) {
            val type = target as Type
            // A raw type or an argument that is not a Class fails with JsonIoError instead of
            // producing a set.
            if (type !is ParameterizedType) throw JsonIoError("Invalid EnumSet type: $type")
            val elementType = type.actualTypeArguments[0]
            if (elementType !is Class<*>) throw JsonIoError("Invalid EnumSet type: $type")
            // The cast only satisfies the compiler; the element class is read at runtime.
            @Suppress("UNCHECKED_CAST")
            EnumSet.noneOf(elementType as Class<Thread.State>)
        } else {
            // Every other kind calls the stored no-argument constructor.
            val constructor = target as Constructor<*>
            try {
                return constructor.newInstance()
            } catch (e: InstantiationException) {
                throw RuntimeException("Failed to invoke constructor '${ReflectionText.describe(constructor)}' with no args", e)
            } catch (e: InvocationTargetException) {
                // The wrapper is unwrapped, so the constructor's own exception becomes the cause.
                throw RuntimeException("Failed to invoke constructor '${ReflectionText.describe(constructor)}' with no args", e.cause)
            } catch (e: IllegalAccessException) {
                throw RuntimeException(
                    "Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e
                )
            }
        }
    }

    /**
     * Errors are only logged and never rethrown, so the caller's stream continues.
     */
    override fun onError(error: Throwable) = Logs.error("ObserverToConsumerAdapter", "Unexpected error in Observable", error)

    companion object {
        // Holds the shared instance once created; it is null until the first context lookup.
        @JvmField
        var instance: TaggedDelegate? = null

        // Passes the application context, so the cached instance never keeps the caller's own
        // context.
        @JvmStatic
        @Synchronized
        fun fromContext(context: Context): TaggedDelegate = fromApplicationContext(context.applicationContext)

        // Synchronized, so concurrent first calls create only one instance. Kind 0 sends the
        // context constructor down the SignInStore path.
        @JvmStatic
        @Synchronized
        fun fromApplicationContext(context: Context): TaggedDelegate {
            val current = instance
            if (current != null) {
                return current
            }
            return TaggedDelegate(context, 0).also { instance = it }
        }

        @JvmStatic
        fun wrapImage(image: CameraImage?): ResizedCameraImage? {
            return if (image == null) {
                null
            } else ResizedCameraImage(
                image,
                Size(
                    image.width(),
                    image.height()
                ),
                ImageInfoHolder(
                    ImageMetadata(
                        null,
                        ImageTags.empty,
                        image.imageInfo().timestamp()
                    )
                )
            )
        }
    }
}
