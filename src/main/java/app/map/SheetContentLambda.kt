/*
 * Renders one of seven pieces of sheet UI, chosen by variant, through a single Function3 that is
 * called with a scope, a composer and an int of change flags. The five untyped fields mean
 * different things in each branch, and each branch casts them back, so the constructor used must
 * match the variant. The secondary constructors reorder their arguments into those fields for the
 * else branch, for variant 2, and for variants 3 or 4. Each branch reuses stored callbacks and
 * states from the composer's slots where it can, builds modifiers, and then calls the shared sheet
 * components. The branches for variants 2 to 6 may return early through a skip test.
 */
package app.map

import android.content.Context
import android.os.Parcelable
import android.text.Spanned
import app.actions.ButtonClickLambda
import app.buttons.PrimaryButton
import app.buttons.StyledButtonContentLambda
import app.cards.SheetCard
import app.common.CardContentLambda
import app.common.SheetModifierLambda
import app.components.RemoteImage
import app.components.SheetBullet
import app.components.SheetBulletList
import app.components.SheetParagraph
import app.components.SheetTabs
import app.components.SheetTitle
import app.ui3.appColors
import app.components.parseHtml
import app.components.resolveString
import app.components.richTextOf
import app.components.spOf
import app.components.textResource
import app.controls.ControlSingletons
import app.handlers.ClickHandler
import app.items.BulletItem
import app.measure.SizeChangedLambda
import app.model.LegalDetails
import app.model.SheetContent
import app.screen.InfoScreenState
import app.tabs.TabsUiState
import app.text.IconUrl
import app.text.RichText
import app.typography.AppTypography
import app.typography.TypographyLocals
import P0.b
import J1.a
import J1.w
import D0.B
import D0.O
import D0.P
import D0.V
import D0.W
import D0.p
import D0.K
import D0.f0
import D0.h
import D0.f
import D0.d
import D0.g
import D0.e
import D0.c
import D0.Z
import D0.l
import D0.i0
import D0.m
import D0.k
import androidx.compose.foundation.layout.a
import i0.c

/**
 * Every field is Any?, and its meaning depends on variant. For example, owner is a SheetViewModel
 * in variant 0, a ClickHandler in 1, a Context in 2, SheetContent or LegalDetails in 3 and 4, an
 * R3.n_2 in 5, and a density in the else branch. A field whose type does not match the branch's
 * cast throws ClassCastException when invoke runs.
 */
class SheetContentLambda(
    @JvmField val owner: Any?,
    @JvmField val content: Any?,
    @JvmField val onAction: Any?,
    @JvmField val extraContent: Any?,
    @JvmField val items: Any?,
    @JvmField val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Maps its arguments for the else branch. density goes to owner, label to content, sizeState
     * to onAction, color to extraContent and textState to items, with variant fixed at 6. The
     * swapped argument order is deliberate, because the else branch reads them from exactly those
     * fields.
     */
    constructor(
        density: J1.b_2,
        label: L0.c_2,
        color: W0.p_2,
        textState: D0.c1_2,
        sizeState: D0.f0_2
    ) : this(density, label, sizeState, color, textState, 6)

    /**
     * Maps its arguments for variant 2. The context becomes owner, state becomes content, the
     * button callback becomes onAction, onLinkClick becomes extraContent and message becomes
     * items.
     */
    constructor(
        context: Context,
        state: InfoScreenState,
        onButtonClick: Function0<*>,
        message: String,
        onLinkClick: Function1<*, *>
    ) : this(context, state, onButtonClick, onLinkClick, message, 2)

    /**
     * Maps its arguments for variants 3 and 4. footer moves to onAction and onLinkClick moves to
     * extraContent. details must be a SheetContent when variant is 3 and a LegalDetails when it is
     * 4, or the branch's cast fails.
     */
    constructor(
        details: Parcelable,
        title: RichText,
        onLinkClick: Function1<*, *>,
        footer: RichText?,
        bullets: List<*>,
        variant: Int
    ) : this(details, title, footer, onLinkClick, bullets, variant)

    /**
     * Dispatches on variant and always returns Unit. updater is the int of change flags, and some
     * branches test its bits to decide whether they can skip work.
     */
    override fun invoke(composerKeys: Any?, composeState: Any?, updater: Any?): Any? {
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // emptyValue is the sentinel that each branch compares against the value returned by K().
        // Matching it means nothing has been stored yet, so the callback or state must be built
        // and written with f0.
        val emptyValue: D0.Z_2 = D0.m_2.a
        // This is a var because variant 5 replaces it with a nested-scroll modifier after the
        // sheet modifier has already been built from the original value.
        var baseModifier: P0.r_2 = P0.o_2.b
        when (variant) {
            0 -> {
                composerKeys as b0.q_2
                val composer = composeState as D0.n_2
                (updater as Number).toInt()
                val columnModifier = androidx.compose.foundation.layout.c_2.e(baseModifier, 1.0f)
                val columnPolicy = i0.s_2.a(i0.i_2.c, P0.b_2.n0, composer, 0)
                val composerImpl = composer as D0.r_2
                // Each layout node in this class follows the same sequence. It reads P and m(),
                // materializes the modifier, calls Z(), then either l(constructor) or i0()
                // depending on O, then the Y setters in a fixed order, and finally one matching
                // p(true) later.
                val compoundKey = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = P0.a_2.c(composer, columnModifier)
                val constructor = o1.j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.i0()
                }
                D0.e_2.Y(composer, columnPolicy, o1.j.g)
                D0.e_2.Y(composer, localMap, o1.j.f)
                val setCompoundHash = o1.j.j
                // The compound-hash setter runs only when O is true or when the value from K()
                // differs from compoundKey. Otherwise the stored value is left as it is.
                if (composerImpl.O || composerImpl.K() != compoundKey) {
                    androidx.lifecycle.m0_2.v(compoundKey, composerImpl, compoundKey, setCompoundHash)
                }
                D0.e_2.Y(composer, materialized, o1.j.d)
                val tabsModifier = androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.foundation.layout.c_2.e(baseModifier, 1.0f), 16f, 0.0f, 16f, 0.0f, 10
                )
                // The list order is the tab index order, so selectedIndex 0 picks the first
                // resource string and 1 picks the second.
                val titles = arrayListOf(resolveString(composer, 2131951696), resolveString(composer, 2131951847))
                val tabsState: D0.c1_2 = onAction as D0.f0_2
                // onAction must hold a state whose value is a TabsUiState. The selected tab's
                // index drives which title is highlighted.
                val selectedIndex = (tabsState.value as TabsUiState).selectedTab.index
                composerImpl.V(-26608328)
                val viewModel = owner as SheetViewModel
                val viewModelChanged = composerImpl.h(viewModel)
                var onTabSelected = composerImpl.K()
                // The tab callback is rebuilt only when the view model reference changed or
                // nothing is stored yet. In all other cases the stored SheetViewModelLambda is
                // reused.
                if (viewModelChanged || onTabSelected === emptyValue) {
                    onTabSelected = SheetViewModelLambda(viewModel, 2)
                    composerImpl.f0(onTabSelected)
                }
                val onTabSelectedAction = onTabSelected as Function1<*, *>
                composerImpl.p(false)
                SheetTabs(tabsModifier, titles, selectedIndex, onTabSelectedAction, composer, 6)
                val pagerModifier = androidx.compose.foundation.layout.c_2.e(baseModifier, 1.0f)
                val onLinkClick = extraContent as Function1<*, *>
                val onPageAction = items as Function1<*, *>
                // The pager page content captures tabsState, so the pages read the same tab state
                // that SheetTabs displays.
                val pageContent = L0.d_2.d(
                    -1897351496, composer, PagerContentLambda(onLinkClick, onPageAction, tabsState, 0)
                )
                // content must be an m0.d_2, and it is passed first to the pager call together
                // with the full-width modifier and the page content.
                V4.Y3_2.a(
                    content as m0.d_2, pagerModifier, null, null, 0.0f, null, false, null, null,
                    pageContent, composer, 1572912
                )
                // Closes the column node opened by Z() above.
                composerImpl.p(true)
                return Unit
            }
            1 -> {
                composerKeys as b0.q_2
                val composer = composeState as D0.n_2
                (updater as Number).toInt()
                // The button modifier is built from 4f of padding in the first slot and 48f, then
                // aligned inside the box scope with P0.b_2.z.
                val buttonModifier = boxScope.a(
                    androidx.compose.foundation.layout.c_2.o(
                        androidx.compose.foundation.layout.a_2.p(P0.o_2.b, 4f, 0.0f, 0.0f, 0.0f, 14), 48f
                    ),
                    P0.b_2.z
                )
                val shape = p0.f_2.a(24f)
                val zeroPadding = 0f
                // All four padding values are zero, so the icon content sits directly against the
                // 24f rounded shape.
                val contentPadding = i0.e0_2(zeroPadding, zeroPadding, zeroPadding, zeroPadding)
                val colors = appColors()
                val contentColor = appColors().buttonContent
                // Background and content colors come from two separate appColors() reads, which
                // both feed the button colors.
                val buttonColors = A0.o_2.a(colors.buttonBackground, contentColor, 0L, composer, 12)
                val composerImpl = composer as D0.r_2
                composerImpl.V(-1196652867)
                val handler = owner as ClickHandler
                // Kotlin's infix or does not short-circuit, so all five change checks run on every
                // pass. Using || instead would skip the later checks as soon as one returned true.
                val handlerChanged = composerImpl.f(handler) or composerImpl.f(content as Function0<*>)
                val scope = onAction as Gd.c_2
                val anyChanged = handlerChanged or composerImpl.h(scope) or
                    composerImpl.f(extraContent as Function1<*, *>) or composerImpl.h(items as Context)
                var onClick = composerImpl.K()
                // The click lambda captures handler, the dismiss callback, scope, callback and
                // context. It is rebuilt when any of them changed, which keeps it from holding
                // stale references.
                if (anyChanged || onClick === emptyValue) {
                    val onDismiss = content as Function0<*>
                    val callback = extraContent as Function1<*, *>
                    val context = items as Context
                    onClick = ButtonClickLambda(handler, onDismiss, scope, callback, context, 1)
                    composerImpl.f0(onClick)
                }
                val onClickAction = onClick as Function0<*>
                composerImpl.p(false)
                // ControlSingletons.buttonIcon is passed as the button's content, and the button
                // is always enabled.
                A0.K1_2.a(
                    onClickAction, buttonModifier, true, shape, buttonColors, null, null, contentPadding,
                    ControlSingletons.buttonIcon, composerImpl, 817889664, 352
                )
                return Unit
            }
            2 -> {
                val columnScope = composerKeys as i0.u_2
                val composer = composeState as D0.n_2
                // When the low flag bits (and 6) are zero, the scope's change state is computed
                // here. For example, changed=0 with f(columnScope) true gives 4, and with false
                // gives 2.
                var changed = (updater as Number).toInt()
                // An incoming changed of 18 has (18 and 6)=2, so this check is skipped. It then
                // passes the next test because (18 and 0x13)=18, and the branch may skip the whole
                // body if B() is true.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as D0.r_2).f(columnScope)) 4 else 2)
                }
                // Skips when the inputs are unchanged
                if ((changed and 0x13) == 18) {
                    val composerImpl = composer as D0.r_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                val modifierCompanion = P0.o_2.b
                // Only the fourth padding value is non-zero, which places 32f below the title.
                val titleModifier = androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 0.0f, 0.0f, 32f, 7)
                val titleResource = textResource(2131952312)
                val context = owner as Context
                // The title string is resolved against the Context held in owner, and its style is
                // read from the typography local.
                val title = titleResource.resolve(context)
                val typographyLocal = v0.d2_2.b
                v0.b2_2.b(
                    title, titleModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((composer as D0.r_2).k(typographyLocal) as v0.c2_2).b, composer, 48, 0, 65532
                )
                val message = items as String
                val onLinkClick = extraContent as Function1<*, *>
                val screenState = content as InfoScreenState
                // The card content receives the message, the screen state and the link handler, so
                // links inside the card go through onLinkClick.
                SheetCard(L0.d_2.d(1540954242, composer, CardContentLambda(message, screenState, onLinkClick)), composer, 6)
                // The details block is shown only while screenState.notice is non-null. The flags
                // forward the scope bits: for example, changed=4 gives (4 and 0xe) or 0x180180,
                // which is 0x180184.
                androidx.compose.animation.a_2.b(
                    columnScope, screenState.notice != null,
                    androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), null, null, null,
                    L0.d_2.d(-1605745018, composer, DetailsContentLambda(4, screenState, context)),
                    composer, (changed and 0xe) or 0x180180, 28
                )
                // The label and enabled flag come from the screen state on each pass, and the
                // click goes to the onAction callback.
                PrimaryButton(
                    null, screenState.buttonLabel.resolve(context), screenState.buttonEnabled,
                    onAction as Function0<*>, null, composer, 0, 49
                )
                return Unit
            }
            3 -> {
                composerKeys as i0.u_2
                val composer = composeState as D0.n_2
                val changed = (updater as Number).toInt()
                // The body is skipped only when (changed and 0x11) equals 16 and B() is true. For
                // example, 16 may skip, while 17 or 0 always rebuilds.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as D0.r_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                val sheetContent = owner as SheetContent
                val icon = sheetContent.icon
                // A missing icon gives a null url, and the image together with its 16f call after
                // it is then left out.
                val iconUrl: String? = if (icon != null) icon.url else null
                val composerImpl = composer as D0.r_2
                // The W/p(false) pair sits outside the if, so it runs whether or not the icon
                // exists. This keeps the groups balanced in both cases.
                composerImpl.W(-1400304256)
                if (iconUrl != null) {
                    RemoteImage(iconUrl, null, null, null, "Icon", false, composerImpl, 24576, 110)
                    i0.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.o(baseModifier, 16f))
                }
                composerImpl.p(false)
                val title = content as RichText
                val onLinkClick = extraContent as Function1<*, *>
                SheetTitle(title, onLinkClick, composerImpl, 0)
                composerImpl.W(-1400292246)
                val section = sheetContent.bulletSection
                // The optional bullet section adds a 16f call, the heading paragraph, a 24f call,
                // and then its bullets.
                if (section != null) {
                    val spacing = 16f
                    i0.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.o(baseModifier, spacing))
                    SheetParagraph(richTextOf(section.heading, composerImpl), onLinkClick, composerImpl, 0)
                    i0.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.o(baseModifier, 24f))
                    composerImpl.W(-1400282588)
                    // Each section bullet is converted into a BulletItem: the icon url becomes an
                    // IconUrl, and the title and text are parsed as HTML into RichText. Any null
                    // piece stays null, and each bullet is followed by a 16f call.
                    for (bullet in section.bullets.items) {
                        val bulletIconUrl = bullet.icon?.url
                        val iconRef: IconUrl? = if (bulletIconUrl != null) IconUrl(bulletIconUrl) else null
                        val bulletTitle = bullet.title
                        val titleText: RichText? = if (bulletTitle != null) {
                            val spanned: Spanned = parseHtml(bulletTitle)
                            RichText(spanned)
                        } else {
                            null
                        }
                        val bulletText = bullet.text
                        val bodyText: RichText? = if (bulletText != null) {
                            val spanned: Spanned = parseHtml(bulletText)
                            RichText(spanned)
                        } else {
                            null
                        }
                        SheetBullet(BulletItem(titleText, bodyText, iconRef), onLinkClick, composerImpl, 0)
                        i0.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.o(baseModifier, spacing))
                    }
                    composerImpl.p(false)
                }
                // Closes the group opened with W(-1400292246). It runs even when the section is
                // null.
                composerImpl.p(false)
                composerImpl.W(-1400270255)
                // A null footer skips both the 16f call and the paragraph.
                val footer = onAction as RichText?
                if (footer != null) {
                    i0.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.o(baseModifier, 16f))
                    SheetParagraph(footer, onLinkClick, composerImpl, 0)
                }
                composerImpl.p(false)
                i0.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.o(baseModifier, 24f))
                // items must be a List of BulletItem. Each item is followed by a 16f call, so an
                // empty list leaves only the 24f call above.
                for (item in items as List<*>) {
                    SheetBullet(item as BulletItem, onLinkClick, composerImpl, 0)
                    i0.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.o(baseModifier, 16f))
                }
                return Unit
            }
            4 -> {
                composerKeys as i0.u_2
                val composer = composeState as D0.n_2
                val changed = (updater as Number).toInt()
                // Uses the same skip test as variant 3: 16 may skip, and any value with bit 0x1
                // set or without bit 0x10 does not.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as D0.r_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                // Same layout as variant 3 but without a bullet section, and with its own content
                // description for the icon.
                val icon = (owner as LegalDetails).icon
                val iconUrl: String? = if (icon != null) icon.url else null
                val composerImpl = composer as D0.r_2
                composerImpl.W(-1532917001)
                if (iconUrl != null) {
                    RemoteImage(iconUrl, null, null, null, "legal details icon", false, composerImpl, 24576, 110)
                    i0.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.o(baseModifier, 16f))
                }
                composerImpl.p(false)
                val title = content as RichText
                val onLinkClick = extraContent as Function1<*, *>
                SheetTitle(title, onLinkClick, composerImpl, 0)
                composerImpl.W(-1532909570)
                val footer = onAction as RichText?
                if (footer != null) {
                    i0.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.o(baseModifier, 16f))
                    SheetParagraph(footer, onLinkClick, composerImpl, 0)
                }
                composerImpl.p(false)
                i0.b_2.b(composerImpl, androidx.compose.foundation.layout.c_2.o(baseModifier, 24f))
                // Unlike variant 3, the list items are passed as a whole to SheetBulletList rather
                // than looped over here.
                SheetBulletList(items as List<*>, onLinkClick, composerImpl, 0)
                return Unit
            }
            5 -> {
                val constraintsScope = composerKeys as i0.r_2
                val composer = composeState as D0.n_2
                val changed = (updater as Number).toInt()
                // dirty adds the scope's change bits only when (changed and 0xe) is zero. For
                // example, 0 becomes 4 or 2, and (4 and 0x5b)=0 means there is no skip.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as D0.r_2).f(constraintsScope)) 4 else 2)
                } else {
                    changed
                }
                // A skip is allowed only when (dirty and 0x5b) equals 18 and B() is true.
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as D0.r_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                val composerImpl = composer as D0.r_2
                composerImpl.V(2057805828)
                // The height state is created only once, with no keys, starting from Float.NaN and
                // using D0.Z_2.L as its policy.
                var rememberedHeight = composerImpl.K()
                if (rememberedHeight === emptyValue) {
                    rememberedHeight = D0.e_2.Q(J1.e_2(Float.NaN), D0.Z_2.L)
                    composerImpl.f0(rememberedHeight)
                }
                val heightState = rememberedHeight as D0.f0_2
                composerImpl.p(false)
                val sheetScope = owner as R3.n_2
                // sheetScope.d is reset to NaN on every pass through this branch, before the size
                // callbacks run.
                sheetScope.d = Float.NaN
                val density = composerImpl.k(p1.g0_2.f) as J1.b_2
                val boxModifier = boxScope.b(baseModifier)
                composerImpl.V(2057813105)
                val densityChanged = composerImpl.f(density)
                var onSized = composerImpl.K()
                // The size callback is rebuilt only when the density value changed or nothing is
                // stored yet. It writes into heightState.
                if (densityChanged || onSized === emptyValue) {
                    onSized = R3.f_2(density, heightState, 0)
                    composerImpl.f0(onSized)
                }
                val onSizedAction = onSized as Function1<*, *>
                composerImpl.p(false)
                // The outer box carries the size callback, so its measured size reaches
                // heightState.
                val measuredModifier = androidx.compose.ui.layout.a_2.e(boxModifier, onSizedAction)
                val boxPolicy = i0.n_2.e(P0.b_2.w, false)
                val compoundKey = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = P0.a_2.c(composerImpl, measuredModifier)
                val constructor = o1.j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = o1.j.g
                D0.e_2.Y(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocalMap = o1.j.f
                D0.e_2.Y(composerImpl, localMap, setLocalMap)
                val setCompoundHash = o1.j.j
                if (composerImpl.O || composerImpl.K() != compoundKey) {
                    androidx.lifecycle.m0_2.v(compoundKey, composerImpl, compoundKey, setCompoundHash)
                }
                val setModifier = o1.j.d
                D0.e_2.Y(composerImpl, materialized, setModifier)
                // Both the outer modifier and the inner box use this alignment.
                val bottomAlignment = P0.b_2.x
                // Measures the sheet only once its height is known
                val sheetModifier = androidx.compose.foundation.layout.a_2.h(
                    androidx.compose.ui.layout.a_2.b(
                        if (!J1.e_2.a((heightState.value as J1.e_2).w, Float.NaN)) {
                            // This is chosen when J1.e_2.a reports that the stored height is not
                            // equal to Float.NaN. Otherwise the plain baseModifier is used before
                            // the R3.g_2 layout and SheetModifierLambda are added.
                            androidx.compose.ui.layout.a_2.e(baseModifier, SizeChangedLambda(density, sheetScope, heightState, 9))
                        } else {
                            baseModifier
                        },
                        R3.g_2(sheetScope, heightState, density)
                    ),
                    SheetModifierLambda(29, sheetScope, heightState)
                )
                composerImpl.V(-1183980135)
                // content must be an R3.l_2. Its field a is a state holding a Boolean that decides
                // visibility.
                val sheetState = content as R3.l_2
                val visibleState = sheetState.a
                val isVisible = visibleState.value as Boolean
                val dragState = sheetScope.e
                // Only while the sheet is visible is the connection stored and added. The inner
                // V/p(false) pair sits inside the if, while the outer pair always runs.
                if (isVisible) {
                    composerImpl.V(-1183976952)
                    val dragStateChanged = composerImpl.f(dragState)
                    var rememberedConnection = composerImpl.K()
                    if (dragStateChanged || rememberedConnection === emptyValue) {
                        val scope = extraContent as Gd.c_2
                        val onSettle = R3.h_2(0, scope, sheetScope)
                        val connection = A0.g3_2(1, dragState, onSettle)
                        composerImpl.f0(connection)
                        rememberedConnection = connection
                    }
                    val nestedScrollConnection = rememberedConnection as h1.a_2
                    composerImpl.p(false)
                    // baseModifier is reassigned here, after sheetModifier was already built from
                    // the earlier value, so the nested-scroll part is added only once, in the next
                    // step.
                    baseModifier = androidx.compose.ui.input.nestedscroll.a_2.a(baseModifier, nestedScrollConnection, null)
                }
                composerImpl.p(false)
                // The drag handling uses sheetScope.e and is enabled by the same Boolean that
                // controls visibility.
                val draggableModifier = com.composables.core.androidx.compose.foundation.gestures.a_2.d(
                    sheetModifier.a(baseModifier), dragState, visibleState.value as Boolean
                )
                composerImpl.V(-1183947567)
                // The pointer block is created once, with no keys, and is passed with Unit as its
                // key to i1.v_2.a.
                var rememberedPointerBlock = composerImpl.K()
                if (rememberedPointerBlock === emptyValue) {
                    rememberedPointerBlock = R3.k_2(2, null)
                    composerImpl.f0(rememberedPointerBlock)
                }
                val pointerBlock = rememberedPointerBlock as Function2<*, *, *>
                composerImpl.p(false)
                // onAction must be a P0.r_2 modifier, and it is chained after the alignment.
                val contentModifier = boxScope.a(i1.v_2.a(draggableModifier, Unit, pointerBlock), bottomAlignment)
                    .a(onAction as P0.r_2)
                val innerPolicy = i0.n_2.e(bottomAlignment, false)
                val innerKey = composerImpl.P
                val innerLocalMap = composerImpl.m()
                val innerMaterialized = P0.a_2.c(composerImpl, contentModifier)
                // The inner box reuses constructor and the setters taken from the outer node.
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.i0()
                }
                D0.e_2.Y(composerImpl, innerPolicy, setMeasurePolicy)
                D0.e_2.Y(composerImpl, innerLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.K() != innerKey) {
                    androidx.lifecycle.m0_2.v(innerKey, composerImpl, innerKey, setCompoundHash)
                }
                // items must be an L0.c_2, and it is called with sheetState as the content inside
                // the inner box.
                D0.e_2.Y(composerImpl, innerMaterialized, setModifier)
                (items as L0.c_2).invoke(sheetState, composerImpl, 8)
                // The first p(true) closes the inner box, and the next one closes the outer box.
                composerImpl.p(true)
                composerImpl.p(true)
                return Unit
            }
            else -> {
                // This branch runs for variant 6 and for any variant value not listed above.
                composerKeys as i0.k0_2
                val composer = composeState as D0.n_2
                val changed = (updater as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as D0.r_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                val composerImpl = composer as D0.r_2
                composerImpl.W(1649734758)
                // The typography is read between W and p(false), so the group stays balanced.
                val typography = composerImpl.k(TypographyLocals.localTypography) as AppTypography
                composerImpl.p(false)
                // Copies the button text style with spOf(0) in one slot and keeps the rest, as
                // selected by the mask.
                val textStyle = x1.J_2.a(
                    typography.button, 0L, 0L, null, null, spOf(0), 0, 0L, null, null, 16777087
                )
                val label = content as L0.c_2
                val textState = items as D0.c1_2
                val sizeState = onAction as D0.f0_2
                val density = owner as J1.b_2
                val color = extraContent as W0.p_2
                // The button content lambda receives density, label, color, text state and size
                // state, and it runs with textStyle as its style.
                v0.b2_2.a(
                    textStyle,
                    L0.d_2.b(1138396394, composer, StyledButtonContentLambda(density, label, color, textState, sizeState)),
                    composer, 48
                )
                return Unit
            }
        }
    }
}
