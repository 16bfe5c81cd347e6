/*
 * Routes one Function1 call to one of many unrelated callbacks. Each constructor stores a case
 * number and three captured values, and invoke switches on that number and casts the captures and
 * the argument to the types that case expects. The cases cover camera preview setup, scanned-code
 * handling, lazy list building, compare-and-set state copies, payment launcher and form setup,
 * reverse geocoding after a map tap, taps on text spans and mapping image painter states. caseId
 * and the captures are vals, so each instance always runs the same case, and a capture of the
 * wrong type fails with ClassCastException only when invoke runs.
 */
package app.events3

import A0.U0_2
import A0.V_2
import C.p0_2
import C.u_2
import C.v_2
import D0.L
import D0.f0_2
import D0.m0_2
import J9.B_2
import J9.G_2
import Jb.F_2
import Jb.s_2
import R3.n_2
import Ra.o_2
import T9.w_2
import U3.J_2
import U3.z_2
import U4.C5_2
import U4.G7_2
import U4.T6_2
import Z8.q_2
import android.content.Context
import androidx.lifecycle.E_2
import androidx.lifecycle.i0_2
import app.actions.ListItemCallback
import app.actions.ListItemContent
import app.cover.CoverInformationViewEntity
import dialog.model.ExperienceDetailsScreenState
import dialog.model.ShowDeleteBrivoLorDialog
import app.error2.FollowingsScreenState
import app.errors.BaseViewModel
import app.errors3.ShowAddEditExperienceEntry
import app.navigation5.ShowAddEditBrivoLor
import app.experience.ExperienceViewModel
import app.image.BranchLambda
import app.items.ItemInformation
import app.map.ProxyListConfigurer
import app.map.markers.MapViewModel
import app.map.markers.ReverseGeocodeTask
import app.map.points.MapSearchViewModel
import app.map.points.ReverseGeocodeCoroutine
import app.navigation5.ExperienceScreenState
import app.navigation5.ShowAddEditCertification
import profile2.SearchViewModel
import app.ui.compose4.ScreenViewModel
import app.ui.settings.NotificationItemContent
import coil3.compose.AsyncImagePainter.State.Error
import coil3.compose.AsyncImagePainter.State.Loading
import com.google.common.util.concurrent.ListenableFuture
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import d3.j0_2
import ga.I0_2
import java.util.Date
import app.graphics.layer.N0_2
import vc.p_2
import wa.x_2
import yb.y_2
import V0.e
import V0.f
import V0.a
import J1.a
import J1.i0
import x1.a
import x1.b
import x1.c
import x1.d
import x1.e
import ed.w
import D0.P
import D0.h
import D0.f
import D0.d
import D0.g
import D0.e
import D0.c
import D0.l
import D0.i0
import D0.m
import D0.k
import androidx.lifecycle.j
import j0.o

/**
 * One function object that serves several callbacks; [caseId] selects the behaviour and
 * the meaning of the captured values.
 */
class MultiLambda : Function1<Any?, Any?> {
    /**
     * The captured values are public JVM fields with no getters. Their type and role depend
     * entirely on caseId, so one slot holds a view model in one case and a Date or a state holder
     * in another.
     */
    @JvmField
    val capture1: Any?
    @JvmField
    val capture2: Any?
    @JvmField
    val capture3: Any?
    @JvmField
    val caseId: Int

    /**
     * This constructor always yields case 1: capture1 is the view model whose busy flag is set,
     * capture2 the context and capture3 the use case handed to the scan handler.
     */
    constructor(viewModel: EventsViewModel, context: Context, useCase: p0_2) {
        this.caseId = 1
        this.capture1 = viewModel
        this.capture2 = context
        this.capture3 = useCase
    }

    /**
     * The first parameter is Context rather than Any?, so Kotlin's overload resolution picks this
     * constructor whenever the first argument is statically a Context. It puts that argument in
     * capture2, whereas the other four-argument constructor puts its first argument in capture3.
     */
    constructor(store: Context, resolver: Any?, origin: Any?, kind: Int) {
        this.caseId = kind
        this.capture3 = resolver
        this.capture1 = origin
        this.capture2 = store
    }

    /**
     * Same shape as the Context overload but with a different slot order: first argument to
     * capture3, second to capture1, third to capture2. Callers must match this order to what their
     * case reads; case 3, for example, reads capture3 as the state holder, capture1 as a String
     * and capture2 as a Date.
     */
    constructor(card: Any?, position: Any?, dateProvider: Any?, kind: Int) {
        this.caseId = kind
        this.capture3 = card
        this.capture1 = position
        this.capture2 = dateProvider
    }

    /**
     * Returns Unit for side-effect cases and a built object for cases 0, 4, 5, 10, 12, 19, 21 and
     * 23. The argument is cast to a different type in each case, with no check beforehand.
     */
    override fun invoke(it: Any?): Any? {
        when (caseId) {
            0 -> {
                val lifecycleOwner = capture3 as E_2
                val viewModel = capture1 as EventsViewModel
                val hostContext = capture2 as Context
                val context = it as Context
                val view = T.k_2(context)
                val provider = S.f_2.b.a
                var providerFuture: ListenableFuture<*>?
                synchronized(provider.w) {
                    providerFuture = provider.x as H.d_2?
                    if (providerFuture == null) {
                        val cameraX = v_2(context, null)
                        val chain = H.d_2.b(provider.y as ListenableFuture<*>)
                        val initLambda = U0_2(15, cameraX)
                        val initFunction = u_2(21, initLambda)
                        val executor = C5_2.e()
                        val initialized = H.i_2.g(chain, initFunction, executor)
                        // The future is cached before the completion listener is attached, so a
                        // caller that enters the lock after this point reuses it instead of
                        // starting a second initialisation.
                        provider.x = initialized
                        val onInitialized = Aa.d_2(provider, cameraX, context, 22)
                        val callbackExecutor = C5_2.e()
                        // The listener runs on the executor from C5_2.e() once initialisation
                        // finishes. This call continues with H.i_2.d(initialized), while later
                        // callers read the stored provider.x directly.
                        initialized.a(H.h_2(0, initialized, onInitialized), callbackExecutor)
                        providerFuture = H.i_2.d(initialized)
                    }
                }
                val mapper = E6.g_2(19)
                val executor = C5_2.e()
                // The mapped future is chained on the provider future, and DeferredAction is
                // attached with the executor from Z1.g_2.e(context). The view is returned at once,
                // so that work happens after this call returns.
                val transformed = H.i_2.g(providerFuture, r4.i_2(10, mapper), executor)
                transformed.a(
                    DeferredAction(transformed, context, lifecycleOwner, view, viewModel, hostContext),
                    Z1.g_2.e(context)
                )
                return view
            }
            1 -> {
                // Each barcode whose n() is non-null and passes G7_2.i starts its own coroutine. A
                // list with two matching codes launches two handlers, and an empty list does
                // nothing.
                for (barcode in it as List<b7.a_2>) {
                    if (barcode.a.n() != null) {
                        val info = barcode.a
                        if (G7_2.i(info.n())) {
                            val trigger = capture1 as EventsViewModel
                            // isBusy is set before the launch, so it is already true when the
                            // handler starts.
                            trigger.isBusy = true
                            val uri = info.n()!!
                            val action = BranchLambda(7, trigger, capture3 as p0_2)
                            val ctx = capture2 as Context
                            val job = ScannedCodeHandler(action, trigger, ctx, null, uri)
                            trigger.launchCoroutine(ed.k_2.w, job)
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val scope = it as `j0`.h_2
                val state = capture3 as J9.l_2
                val icon = state.a.a() as I0_2?
                e0.a_2.l(scope, "icon", L0.c_2(-2135426354, J9.h_2(1, icon), true), 2)
                val data = capture1 as J9.i_2?
                e0.a_2.l(scope, "header", L0.c_2(-174756233, J9.h_2(2, data), true), 2)
                // With data, one row per element of data.b is added, with keys from V_2 and the
                // selection from state.e. Without data, a single fallback item from G_2.b is added
                // instead.
                if (data != null) {
                    val row = Ia.e_2(6)
                    val accent = data.b
                    val size = accent.size
                    val keys = V_2(18, row, accent)
                    val configurer = ProxyListConfigurer(accent, 3)
                    val selected = state.e
                    val content = ListItemContent(accent, selected, capture2 as Function1<Any?, Any?>, 1)
                    scope.o(size, keys, configurer, L0.c_2(-632812321, content, true))
                } else {
                    e0.a_2.n(scope, 3, G_2.b)
                }
                return Unit
            }
            3 -> {
                val phase = it as String
                val message = capture2 as Date
                // Retry until the state update is applied atomically.
                while (true) {
                    val state = (capture3 as B_2).y
                    val prior = state.value
                    // Builds a copy of the current J9.l_2 whose new J9.k_2 holds capture1 and the
                    // Date in epoch milliseconds; a Date at 1000 ms gives a time of 1000.
                    val updated = J9.l_2.a(prior as J9.l_2, null, null, null, null, J9.k_2(capture1 as String, message.time), 31)
                    // k compares against prior. When it returns false, another writer changed the
                    // value between the read and this call, so the loop reads again and rebuilds
                    // from the newer value rather than overwriting that change.
                    if (state.k(prior, updated)) {
                        break
                    }
                }
                return Unit
            }
            4 -> {
                val effectScope = it as L
                // The !! throws NullPointerException when capture1 is null, before any launcher is
                // registered.
                val host = (capture1 as f.j?)!!
                val launcherHost = capture3 as F_2
                val arguments = launcherHost.x
                val useInstantDebits = arguments.a
                val launcherValue = arguments.m
                val launcher: nb.f_2
                // arguments.a picks the instant-debits result handler. Each path registers with
                // CollectBankAccountContract under its own distinct key string.
                if (useInstantDebits) {
                    val dialog = Bd.n0_2(1, launcherHost, F_2::class.java, "handleInstantDebitsResult", "handleInstantDebitsResult(Lcom/stripe/android/payments/bankaccount/navigation/CollectBankAccountForInstantDebitsResult;)V", 0, 11)
                    val activity = host.g().c("CollectBankAccountForInstantDebitsLauncher", CollectBankAccountContract(), d.b_2(2, dialog))
                    launcher = j0_2(19, activity, launcherValue)
                } else {
                    val dialog = Bd.n0_2(1, launcherHost, F_2::class.java, "handleCollectBankAccountResult", "handleCollectBankAccountResult(Lcom/stripe/android/payments/bankaccount/navigation/CollectBankAccountResultInternal;)V", 0, 12)
                    val activity = host.g().c("CollectBankAccountLauncher", CollectBankAccountContract(), fa.i_2(1, dialog))
                    launcher = c5.I0_2(activity, false, launcherValue, 23)
                }
                // D0 holds whichever launcher this call built, and a second invocation replaces
                // it.
                launcherHost.D0 = launcher
                return Bc.c_2(3, capture2 as s_2, launcherHost)
            }
            5 -> {
                val extras = it as P2.c_2
                val entry = capture3 as Ca.a_2
                val configuration = entry.a
                // Each dependency is fetched through its own get() during this call. entry.P is
                // read twice: once for the handler and once for the saved state.
                val repository = entry.x.get() as xa.s_2
                val factory = entry.y.get() as Aa.b_2
                val handler = (entry.P.get() as x_2).Y
                val interactor = Aa.d_2(factory.a, factory.b, handler)
                val savedState = i0_2.j(entry.P.get() as x_2)
                val rangeFactory = entry.z.get() as q_2
                val paymentConfiguration = entry.a
                val mode = b9.a_2.c
                val defaults = b9.a_2.d
                val emptyValue = bd.u_2.w
                val behaviour = kc.b_2.w
                val formFlags = Ra.j(true, false)
                val options = o_2(null)
                val collection = Ra.s_2(yb.j0_2.w)
                // Apart from the values taken from entry.a (w, x and m0) and the b9 mode and
                // defaults, every argument is a fixed literal, null or a shared empty value. The
                // form arguments therefore differ between calls only through the configuration.
                val formArguments = Ra.m_2(
                    paymentConfiguration.w,
                    mode,
                    false,
                    false,
                    defaults,
                    behaviour,
                    paymentConfiguration.x,
                    null,
                    null,
                    emptyValue,
                    emptyValue,
                    emptyValue,
                    formFlags,
                    false,
                    null,
                    options,
                    null,
                    null,
                    null,
                    true,
                    collection,
                    paymentConfiguration.m0
                )
                // The elements factory combines the saved state, the range factory and these form
                // arguments. It is built anew on each invocation.
                val elementsFactory = yb.h_2(
                    savedState,
                    y_2(),
                    rangeFactory,
                    formArguments,
                    vk.q_2(3),
                    vk.b_2(24),
                    null,
                    false
                )
                val logger = entry.n.get() as i9.b_2
                // capture1 and capture2 are cast only here, so a wrong capture type surfaces after
                // all dependencies have already been fetched.
                return Ka.d_2(
                    configuration,
                    capture1 as Da.b_2,
                    repository,
                    interactor,
                    logger,
                    elementsFactory,
                    capture2 as Function1<Any?, Any?>
                )
            }
            6 -> {
                val scope = it as `j0`.h_2
                val capture = capture3 as L0.c_2
                // Three items with null keys are added in a fixed order: the composable from
                // capture3, then the strings in capture1 and capture2.
                e0.a_2.l(scope, null, L0.c_2(-483299155, M9.k_2(capture, 0), true), 3)
                e0.a_2.l(scope, null, L0.c_2(-248203053, Ha.q_2(capture1 as String, 7), true), 3)
                e0.a_2.l(scope, null, L0.c_2(1392310012, Ha.q_2(capture2 as String, 8), true), 3)
                return Unit
            }
            7 -> {
                val op = it as String
                val now = capture2 as Date
                // Retry until the state update is applied atomically.
                while (true) {
                    val holder = (capture3 as N9.v_2).y
                    val prior = holder.value
                    val frame = (prior as N9.f_2)
                    // Same compare-and-set loop as case 3, on an N9.f_2 value. Only its last field
                    // is replaced, with an N9.e_2 holding capture1 and the Date's milliseconds.
                    val synced = N9.f_2.a(frame, null, null, N9.e_2(capture1 as String, now.time), 7)
                    if (holder.k(prior, synced)) {
                        break
                    }
                }
                return Unit
            }
            8 -> {
                val map = it as MapView
                (capture3 as f0_2<Boolean>).value = false
                val pressValue = (capture1 as f0_2<*>).value as V0.c_2?
                if (pressValue != null) {
                    val host = map
                    val xy = pressValue.a
                    // The stored pixel offset is split by V0.c_2.e and V0.c_2.f into x and y.
                    // Mapbox coordinateForPixel converts it to a map coordinate, which the
                    // coroutine resolves on the search view model.
                    val geodesicPoint = host.getMapboxMap().coordinateForPixel(ScreenCoordinate(V0.c_2.e(xy).toDouble(), V0.c_2.f(xy).toDouble()))
                    val store = capture2 as MapSearchViewModel
                    val job = ReverseGeocodeCoroutine(geodesicPoint, store, null)
                    store.launchCoroutine(ed.k_2.w, job)
                }
                return Unit
            }
            9 -> {
                val packed = it as J1.j
                // Only the low 32 bits of packed.a are kept; 0x0000000500000003 yields index 3.
                val index = (packed.a and 0xFFFFFFFFL).toInt()
                val handler = capture3 as J1.b_2
                val lineCount = handler.i0(index)
                // factor is the same low 32-bit value converted to a float, so the example above
                // stores 3.0 in versioned.d.
                val factor = (packed.a and 0xFFFFFFFFL).toInt().toFloat()
                val versioned = capture1 as n_2
                versioned.d = factor
                val compositor = capture2 as f0_2<Any?>
                val block = R3.i_2(handler, versioned, lineCount, compositor)
                val layout = z_2()
                // The block fills a fresh z_2 layout, and the result built from its solver is
                // compared with thumbSize.h(). Nothing below runs when the two are equal.
                block.invoke(layout)
                val solver = layout.a
                val result = U3.B_2(solver)
                val trackWidth = versioned.f.value as Boolean
                val thumbSize = versioned.e
                // versioned.f chooses which stored value becomes the target: d when it is true, f
                // when it is false.
                val thumb = if (trackWidth) {
                    thumbSize.d.value as R3.o_2
                } else {
                    thumbSize.f.value as R3.o_2
                }
                if (thumbSize.h() != result) {
                    (thumbSize.n as m0_2).value = result
                    val executor = thumbSize.m as d0.m0_2
                    val lock = executor.b
                    val unlock = executor.b
                    // f() reports whether the lock was taken. On success the update runs and
                    // g(null) releases the lock in finally; on failure the target is parked in
                    // pending instead.
                    val acquired = lock.f()
                    val pending = thumbSize.i
                    if (acquired) {
                        try {
                            val active = thumbSize.o as J_2
                            val measured = thumbSize.h().d(thumb)
                            // A NaN measurement skips W6.a_2.b and leaves pending as it was, but
                            // the target is still applied on the next two lines.
                            if (!measured.isNaN()) {
                                W6.a_2.b(active, measured)
                                pending.value = null
                            }
                            thumbSize.n(thumb)
                            thumbSize.e.value = thumb
                        } finally {
                            unlock.g(null)
                        }
                    }
                    if (!acquired) {
                        pending.value = thumb
                    }
                }
                return Unit
            }
            10 -> {
                val region = it as String
                val settings = capture2 as Tb.a_2
                // Only the argument varies between calls; the settings and both other inputs come
                // from the captures.
                return T6_2.c(capture3 as Ub.e_2, capture1 as Ra.m_2, region, settings)
            }
            11 -> {
                val name = it as String
                val ts = capture2 as Date
                // Retry until the state update is applied atomically.
                while (true) {
                    val slot = (capture3 as w_2).y
                    val previous = slot.value
                    val nextValue = T9.i_2.a(previous as T9.i_2, null, null, T9.h_2(capture1 as String, ts.time), 3)
                    if (slot.k(previous, nextValue)) {
                        break
                    }
                }
                return Unit
            }
            12 -> {
                val source = capture1 as lm.c_2
                val request = it as Xl.b_2
                // Returns the result of Ul.c_2.a, built from the context, capture3, capture1 and
                // the request argument.
                return Ul.c_2.a(capture2 as Context, capture3 as em.b_2, source, request)
            }
            13 -> {
                val scope = it as `j0`.h_2
                val cards = capture3 as List<Any?>?
                if (cards == null) {
                    throw IllegalArgumentException("Required value was null.")
                }
                // Items have no keys, so each item is identified by its position. The list size is
                // passed both as the item count and to NotificationItemContent.
                scope.o(cards.size, null, ProxyListConfigurer(cards, 18), L0.c_2(-1091073711, NotificationItemContent(cards, cards.size, capture1 as Function1<Any?, Any?>, capture2 as Function1<Any?, Any?>), true))
                return Unit
            }
            14 -> {
                val buttons = it as ItemInformation
                // Index 0 sends an add/edit request carrying the selected professional id. Index 1
                // asks the view model to show a delete dialog. Any other index does nothing.
                when (buttons.index) {
                    0 -> {
                        val items0 = (capture2 as f0_2<*>).value as ExperienceDetailsScreenState
                        val ids = items0.selectedProfessionalId
                        val usecase = capture3 as Function1<Any?, Any?>
                        val sorted = ShowAddEditBrivoLor(ids)
                        usecase.invoke(sorted)
                    }
                    1 -> {
                        val header: BaseViewModel<*, *> = capture1 as ScreenViewModel
                        // The dialog receives a callable reference to deleteBrivoLor rather than
                        // the result of calling it, so deletion runs only if the dialog invokes
                        // that reference.
                        val sequence = Jb.B_2(0, header, ScreenViewModel::class.java, "deleteBrivoLor", "deleteBrivoLor()Lkotlinx/coroutines/Job;", 8, 13)
                        header.sendEvent(ShowDeleteBrivoLorDialog(sequence))
                    }
                }
                return Unit
            }
            15 -> {
                val map = it as MapView
                (capture3 as f0_2<Boolean>).value = false
                val pressValue = (capture1 as f0_2<*>).value as V0.c_2?
                if (pressValue != null) {
                    val host = map
                    val xy = pressValue.a
                    // Same tap flow as case 8, but the target is MapViewModel, and
                    // ReverseGeocodeTask takes the store before the point.
                    val geodesicPoint = host.getMapboxMap().coordinateForPixel(ScreenCoordinate(V0.c_2.e(xy).toDouble(), V0.c_2.f(xy).toDouble()))
                    val store = capture2 as MapViewModel
                    val job = ReverseGeocodeTask(store, geodesicPoint, null)
                    store.launchCoroutine(ed.k_2.w, job)
                }
                return Unit
            }
            16 -> {
                val nonceSource = it as String
                val instant = capture2 as Date
                // Retry until the state update is applied atomically.
                while (true) {
                    val node = (capture3 as ba.n_2).y
                    val tuple = node.value
                    // Compare-and-set loop as in case 3. Here the second argument of ba.k_2.a is a
                    // ba.j built from capture1 and the Date's milliseconds.
                    val refreshed = ba.k_2.a(tuple as ba.k_2, null, ba.j(capture1 as String, instant.time), 3)
                    if (node.k(tuple, refreshed)) {
                        break
                    }
                }
                return Unit
            }
            17 -> {
                val picker = (it as ItemInformation)
                val seed = capture1 as CoverInformationViewEntity
                // Index 0 sends the cover entity to capture3 and index 1 sends it to capture2;
                // other indexes are ignored.
                when (picker.index) {
                    0 -> (capture3 as Function1<Any?, Any?>).invoke(seed)
                    1 -> (capture2 as Function1<Any?, Any?>).invoke(seed)
                }
                return Unit
            }
            18 -> {
                val container = it as `j0`.h_2
                val results = (capture3 as f0_2<*>).value as FollowingsScreenState
                // A screen state without followings throws IllegalArgumentException instead of
                // rendering an empty list.
                val entities = results.followings ?: throw IllegalArgumentException("Required value was null.")
                val delegate = entities.items
                // The row count comes from followings.items, and the same list feeds both
                // ListItemCallback(14, ...) and the row content.
                container.o(delegate.size, null, ListItemCallback(14, delegate), L0.c_2(-632812321, ListItemContent(delegate, capture1 as Function1<Any?, Any?>, (capture2 as SearchViewModel), 7), true))
                return Unit
            }
            19 -> {
                val wrapper = (it as f.d_2)
                val configHolder = capture2 as Zc.a_2
                // Both callbacks wrap the same configuration holder and differ only in the tags 2
                // and 3.
                val firstCallback = Fb.n_2(configHolder, 2)
                val secondCallback = Fb.n_2(configHolder, 3)
                val bootParams = (capture3 as xb.B_2).a
                // Both boot parameters are read through get() at this point, and a null capture1
                // is passed on unchanged.
                val flag = bootParams.a.get() as Boolean
                val values = bootParams.b.get() as Set<*>
                val sink = capture1 as Int?
                return xb.A_2(firstCallback, secondCallback, wrapper, sink, flag, values)
            }
            20 -> {
                val px = it as V0.c_2
                ((capture3 as f0_2<*>).value as x1.G_2?)?.let { paragraph ->
                    val hit = paragraph.b.e(px.a)
                    // paragraph.b.e maps the tap position to a character offset, and the
                    // zero-width range hit..hit finds the spans covering that offset. Only a
                    // result whose d equals "URL" is passed to N0_2.a, with its a cast to String;
                    // taps with no paragraph or no match do nothing.
                    val span = (capture1 as x1.f_2).c(hit, hit)
                    val next = bd.m_2.I(span) as x1.d_2?
                    if (next != null && next.d == "URL") {
                        (capture2 as N0_2).a(next.a as String)
                    }
                }
                return Unit
            }
            21 -> {
                val current = it as m3.e_2
                // Loading is rebuilt with the capture3 value when it is present. For errors, a
                // z3.n_2 cause uses capture1 and any other cause uses capture2. A null
                // replacement, or any other state, returns the input unchanged.
                return when (current) {
                    is Loading -> (capture3 as b1.a_2?)?.let { replacement -> Loading(replacement) } ?: current
                    is Error -> {
                        if (current.a.c is z3.n_2) {
                            (capture1 as b1.a_2?)?.let { replacement -> Error.b(current, replacement) } ?: current
                        } else {
                            (capture2 as b1.a_2?)?.let { replacement -> Error.b(current, replacement) } ?: current
                        }
                    }
                    else -> current
                }
            }
            22 -> {
                val gesture = it as V0.c_2
                ((capture1 as f0_2<*>).value as x1.G_2?)?.let { paragraph ->
                    val spans = capture3 as x1.f_2
                    val hit = paragraph.b.e(gesture.a)
                    // Unlike case 20, the lookup itself is filtered to the "clickable" tag, and
                    // the span's a is passed to capture2 without a cast.
                    val span = spans.d("clickable", hit, hit)
                    val next = bd.m_2.I(span) as x1.d_2?
                    if (next != null) {
                        (capture2 as Function1<Any?, Any?>).invoke(next.a)
                    }
                }
                return Unit
            }
            23 -> {
                val environment = it as ua.h_2
                // The W8.i_2 settings are fixed for every call; only the context, source and
                // logger come from the captures, and the environment comes from the argument.
                val settings = W8.i_2(false, W8.h_2.Min, false)
                val context = capture2 as Context
                val source = capture3 as sb.f_2
                val logger = capture1 as i9.b_2
                return ua.e_2(context, environment, settings, true, true, source, logger)
            }
            24 -> {
                val buttons = it as ItemInformation
                when (buttons.index) {
                    0 -> {
                        // Same two-button pattern as case 14, using the experience screen's
                        // selectedId and ExperienceViewModel.
                        val idRes = ShowAddEditExperienceEntry(((capture2 as f0_2<*>).value as ExperienceScreenState).selectedId)
                        (capture3 as Function1<Any?, Any?>).invoke(idRes)
                    }
                    1 -> {
                        val workflow: BaseViewModel<*, *> = capture1 as ExperienceViewModel
                        val sequence = nl.t_2(0, workflow, ExperienceViewModel::class.java, "deleteBrivoLor", "deleteBrivoLor()Lkotlinx/coroutines/Job;", 8, 24)
                        workflow.sendEvent(ShowDeleteBrivoLorDialog(sequence))
                    }
                }
                return Unit
            }
            else -> {
                // Any caseId not matched above ends here. The captures must be a p_2, an
                // AddressElementActivity and a Gd.c_2, or the casts throw ClassCastException.
                val notifier = it as zb.q_2
                val activity = capture2 as AddressElementActivity
                val hold = capture1 as p_2
                val loader = zb.c_2(hold, activity, notifier, null)
                // The zb.c_2 loader is handed to Bd.F_2.v together with capture3, and invoke
                // returns Unit immediately afterwards.
                Bd.F_2.v(capture3 as Gd.c_2, null, loader, 3)
                return Unit
            }
        }
    }
}
