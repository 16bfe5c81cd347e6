/*
 * Renders a ticket screen with Compose. ticketEventScreen collects the view model's uiState and
 * keys three effects to the tab type, the pager value and Unit. It then shows either a loading
 * indicator or a pull-to-refresh area whose pages come from TicketPagesContent. ticketEventList
 * and ticketEventListPreview show a lazy list built by TicketListContent when tickets exist and a
 * two-line empty state otherwise, while ticketEventCard draws one ticket with artwork, skill
 * badge, type label, location and holder name. handleBackPress keeps one cached back callback in
 * step with the latest handler and scope and attaches it to the dispatcher and lifecycle owner.
 * Each function calls X with a fixed key, folds its parameter checks into flags, then either skips
 * to O() or emits, and ends by storing a re-invocation object on the d field of t()'s result when
 * that is non-null.
 */
package app.ui3

import android.content.Context
import app.locals.AndroidCompositionLocals_androidKt
import app.ticket.ResumeFetchJob
import app.ticket.SelectTicketTabJob
import app.ticket.TabIndexObserverJob
import app.ticket.TicketEventTypeMappings
import U4.L6_2
import D0.getValue
import D0.d
import d.a
import app.ticket.TicketViewModel
import app.tickets.ui.TicketsScreenState
import event.entity.FileInformationViewEntity
import event.entity.TicketInformationViewEntity
import event.entity.TicketsInformation
import app.ui3.AppFonts
import lists.TicketListContent
import unnamed.ComposeStrings
import unnamed.PageCountLambda
import java.io.Serializable
import java.util.Locale
import P0.b
import D0.B
import D0.O
import D0.P
import D0.V
import D0.X
import D0.t
import D0.p
import D0.K
import D0.f0
import D0.h
import D0.f
import D0.g
import D0.e
import D0.c
import D0.Z
import D0.l
import D0.i0
import D0.m
import D0.k
import D0.H
import androidx.compose.foundation.layout.a
import i0.a
import i0.c
import i0.e
import m0.o

/**
 * Lays out one ticket as six nested nodes: an outer clickable column, a row, an artwork box
 * holding the image and the skill badge, an info column, and a status row inside it, followed by a
 * divider or an alternative call chosen by isPast. A click hands this card's ticket to
 * onTicketClick. The modifier parameter gets no check of its own, so its bits in flags come only
 * from changed.
 */
fun ticketEventCard(modifier: P0.r_2, ticket: TicketInformationViewEntity, isPast: Boolean, onTicketClick: (TicketInformationViewEntity) -> Unit, composer: D0.n_2, changed: Int) {
    val composerImpl = composer
    composerImpl.X(-1642665369)
    // Each checked parameter adds one of two bits: ticket 32 or 16, isPast 256 or 128,
    // onTicketClick 2048 or 1024, the higher one when h or g reports true; bits already in changed
    // are kept.
    val flags = changed or
            (if (composerImpl.h(ticket)) 32 else 16) or
            (if (composerImpl.g(isPast)) 256 else 128) or
            (if (composerImpl.h(onTicketClick)) 2048 else 1024)

    // 0x493 is 1171, the bits 1, 2, 16, 128 and 1024. The masked value equals 1170 only when all
    // three checks took their lower branch, bit 2 is set and bit 1 is clear; for example changed =
    // 2 with nothing reported gives 2|16|128|1024 = 1170, and if B() also holds only O() runs and
    // nothing is emitted.
    if ((flags and 0x493) == 1170 && composerImpl.B()) {
        composerImpl.O()
    } else {
        val nodeModifier = P0.o_2.b
        val modifierWithClip = V4.X3_2.b(modifier, p0.f_2.a(10f))

        composerImpl.V(1170728532)
        // The interaction source is built by androidx.lifecycle.m0_2.l only when K returns the
        // sentinel D0.m_2.a; otherwise the value K returned is used, and the V/p(false) pair
        // brackets this lookup.
        val cachedInteraction = composerImpl.K()
        val interactionSource = (if (cachedInteraction == D0.m_2.a) androidx.lifecycle.m0_2.l(composerImpl) else cachedInteraction) as h0.j
        composerImpl.p(false)

        val rippleIndication = A0.U2_2.b(UiHelpers.colors().textPrimary)
        composerImpl.V(1170726192)
        // True when onTicketClick's check supplied 2048 and changed adds neither 1024 nor 4096
        // (mask 0x1c00 is 7168), or when h(ticket) reports true. Either case rebuilds the click
        // lambda so that it captures the current ticket and handler instead of older ones.
        val clickInteraction = ((flags and 0x1c00) == 2048) or composerImpl.h(ticket)
        var rowClickConfig = composerImpl.K()
        if (clickInteraction || rowClickConfig == D0.m_2.a) {
            rowClickConfig = { onTicketClick(ticket) }
            composerImpl.f0(rowClickConfig)
        }
        val onClick = rowClickConfig as () -> Unit
        composerImpl.p(false)
        // The click modifier combines the clipped modifier, the cached interaction source, the
        // indication built from textPrimary and the onClick lambda. The trailing 28 is passed as
        // given.
        val shapeWithClick = androidx.compose.foundation.a_2.e(modifierWithClip, interactionSource, rippleIndication, false, null, onClick, 28)
        val columnModifier = androidx.compose.foundation.layout.a_2.p(shapeWithClick, 16f, 8f, 16f, 0.0f, 8)

        val columnArrangement = i0.i_2.c
        val columnVertical = P0.b_2.n0
        val columnPolicy = i0.s_2.a(columnArrangement, columnVertical, composerImpl, 0)
        // Every node below repeats one sequence. It reads P as the key hash and m() as the locals
        // and wraps the modifier with P0.a_2.c. It calls Z(), then l(nodeFactory) when O is set or
        // i0() otherwise, applies policy, locals and modifier through D0.e_2.Y, and calls m0_2.v
        // only when O is set or K() differs from the hash read first. Each of the six nodes is
        // later matched by a p(true), in reverse order of opening.
        val columnCurrentCompositeKeyHash = composerImpl.P
        val columnCompositionLocalMap = composerImpl.m()
        val columnContentModifier = P0.a_2.c(composerImpl, columnModifier)
        val nodeFactory = o1.j.b
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.i0()
        }
        val setMeasurePolicy = o1.j.g
        D0.e_2.Y(composerImpl, columnPolicy, setMeasurePolicy)
        val setCompositionLocalMap = o1.j.f
        D0.e_2.Y(composerImpl, columnCompositionLocalMap, setCompositionLocalMap)
        val setCompositeKeyHash = o1.j.j
        if (composerImpl.O || composerImpl.K() != columnCurrentCompositeKeyHash) {
            androidx.lifecycle.m0_2.v(columnCurrentCompositeKeyHash, composerImpl, columnCurrentCompositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = o1.j.d
        D0.e_2.Y(composerImpl, columnContentModifier, setModifier)

        // The row holds the artwork box and the info column side by side; its policy comes from
        // i0.i0_2.b with rowArrangement, rowVertical and 54, while the inner status row passes 0.
        val rowVertical = P0.b_2.Y
        val rowArrangement = i0.i_2.a
        val rowPolicy = i0.i0_2.b(rowArrangement, rowVertical, composerImpl, 54)
        val rowCurrentCompositeKeyHash = composerImpl.P
        val rowCompositionLocalMap = composerImpl.m()
        val rowContentModifier = P0.a_2.c(composerImpl, nodeModifier)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.i0()
        }
        D0.e_2.Y(composerImpl, rowPolicy, setMeasurePolicy)
        D0.e_2.Y(composerImpl, rowCompositionLocalMap, setCompositionLocalMap)
        if (composerImpl.O || composerImpl.K() != rowCurrentCompositeKeyHash) {
            androidx.lifecycle.m0_2.v(rowCurrentCompositeKeyHash, composerImpl, rowCurrentCompositeKeyHash, setCompositeKeyHash)
        }
        D0.e_2.Y(composerImpl, rowContentModifier, setModifier)

        // The artwork box modifier applies 96f through c_2.o and the 10f shape; the image call
        // below builds the same chain again for its own modifier.
        val finalImageModifier = V4.X3_2.b(androidx.compose.foundation.layout.c_2.o(nodeModifier, 96f), p0.f_2.a(10f))
        val boxAlignment = P0.b_2.w
        val boxPolicy = i0.n_2.e(boxAlignment, false)
        val boxCurrentCompositeKeyHash = composerImpl.P
        val boxCompositionLocalMap = composerImpl.m()
        val boxContentModifier = P0.a_2.c(composerImpl, finalImageModifier)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.i0()
        }
        D0.e_2.Y(composerImpl, boxPolicy, setMeasurePolicy)
        D0.e_2.Y(composerImpl, boxCompositionLocalMap, setCompositionLocalMap)
        if (composerImpl.O || composerImpl.K() != boxCurrentCompositeKeyHash) {
            androidx.lifecycle.m0_2.v(boxCurrentCompositeKeyHash, composerImpl, boxCurrentCompositeKeyHash, setCompositeKeyHash)
        }
        D0.e_2.Y(composerImpl, boxContentModifier, setModifier)

        // With an empty fileInformationSolmeNia list the url stays null and the image call
        // receives null plus the fallback painter. Otherwise only the first entry's url is used,
        // so three files still give just the first one's url.
        val noImages = ticket.eventInformationViewEntity.fileInformationSolmeNia.isEmpty()
        val event = ticket.eventInformationViewEntity
        val hasArtworkInfoImages = if (!noImages) event.fileInformationSolmeNia.get(0).url else null
        val artworkInfoFallback = IconResources.painter(2131231109, 0, composerImpl)
        m3.l_2.b(hasArtworkInfoImages, V4.X3_2.b(androidx.compose.foundation.layout.c_2.o(nodeModifier, 96f), p0.f_2.a(10f)), null, artworkInfoFallback, composerImpl, 48, 64488)

        // Skill badge drawn over the bottom of the artwork
        val badgeModifier = V4.X3_2.b(UiHelpers.squareSize(androidx.compose.foundation.layout.a_2.l(nodeModifier, 6f)), p0.f_2.a)
        val badgeColors = UiHelpers.colors()
        val rectangleShape = W0.L.a
        // The badge background uses the theme's background color with the W0.L.a shape, over a
        // modifier built by UiHelpers.squareSize from a_2.l with 6f.
        val badgeBackground = androidx.compose.foundation.a_2.b(badgeModifier, badgeColors.background, rectangleShape)
        val badgePolicy = i0.n_2.e(boxAlignment, false)
        val badgeCurrentCompositeKeyHash = composerImpl.P
        val badgeCompositionLocalMap = composerImpl.m()
        val badgeContentModifier = P0.a_2.c(composerImpl, badgeBackground)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.i0()
        }
        D0.e_2.Y(composerImpl, badgePolicy, setMeasurePolicy)
        D0.e_2.Y(composerImpl, badgeCompositionLocalMap, setCompositionLocalMap)
        if (composerImpl.O || composerImpl.K() != badgeCurrentCompositeKeyHash) {
            androidx.lifecycle.m0_2.v(badgeCurrentCompositeKeyHash, composerImpl, badgeCurrentCompositeKeyHash, setCompositeKeyHash)
        }
        D0.e_2.Y(composerImpl, badgeContentModifier, setModifier)
        val skillModifier = androidx.compose.foundation.layout.b_2.a.a(nodeModifier, P0.b_2.H)
        val mainSkill = event.mainSkillViewEntity
        val fontFamily = AppFonts.family
        val skillWeight = C1.u_2.Q
        // The skill text size comes from TextSizes.scaledSp(13), unlike the fixed L6_2.f sizes
        // used for the title and holder texts.
        val skillFontSize = app.styling.TextSizes.scaledSp(13, composerImpl)
        val skillFontStyle = C1.q_2(0)
        A0.A3_2.b(mainSkill.name, skillModifier, 0L, skillFontSize, skillFontStyle, skillWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196608, 0, 130948)
        // These two p(true) calls pair with the openings of the badge box and then the artwork
        // box, so the info column that follows is a sibling of the artwork inside the row.
        composerImpl.p(true)
        composerImpl.p(true)

        // The info column modifier starts from nodeModifier, applies a_2.p with 16f and then c_2.e
        // with 1.0f.
        val infoSizeModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.a_2.p(nodeModifier, 16f, 0.0f, 0.0f, 0.0f, 14), 1.0f)
        val infoPolicy = i0.s_2.a(columnArrangement, columnVertical, composerImpl, 0)
        val infoCurrentCompositeKeyHash = composerImpl.P
        val infoCompositionLocalMap = composerImpl.m()
        val infoContentModifier = P0.a_2.c(composerImpl, infoSizeModifier)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.i0()
        }
        D0.e_2.Y(composerImpl, infoPolicy, setMeasurePolicy)
        D0.e_2.Y(composerImpl, infoCompositionLocalMap, setCompositionLocalMap)
        if (composerImpl.O || composerImpl.K() != infoCurrentCompositeKeyHash) {
            androidx.lifecycle.m0_2.v(infoCurrentCompositeKeyHash, composerImpl, infoCurrentCompositeKeyHash, setCompositeKeyHash)
        }
        D0.e_2.Y(composerImpl, infoContentModifier, setModifier)

        val titleStyle = C1.u_2.Z
        val titleColors = UiHelpers.colors()
        val titleFontSize = L6_2.f(16)
        val titleStyleFont = C1.q_2(0)
        A0.A3_2.b(event.title, null, titleColors.textPrimary, titleFontSize, titleStyleFont, titleStyle, fontFamily, 0L, null, 0L, 2, false, 2, 0, null, null, composerImpl, 199680, 3120, 120706)

        val statusModifier = androidx.compose.foundation.layout.a_2.p(nodeModifier, 0.0f, 6f, 0.0f, 0.0f, 13)
        val statusPolicy = i0.i0_2.b(rowArrangement, rowVertical, composerImpl, 0)
        val statusCurrentCompositeKeyHash = composerImpl.P
        val statusCompositionLocalMap = composerImpl.m()
        val statusContentModifier = P0.a_2.c(composerImpl, statusModifier)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.i0()
        }
        D0.e_2.Y(composerImpl, statusPolicy, setMeasurePolicy)
        D0.e_2.Y(composerImpl, statusCompositionLocalMap, setCompositionLocalMap)
        if (composerImpl.O || composerImpl.K() != statusCurrentCompositeKeyHash) {
            androidx.lifecycle.m0_2.v(statusCurrentCompositeKeyHash, composerImpl, statusCurrentCompositeKeyHash, setCompositeKeyHash)
        }
        D0.e_2.Y(composerImpl, statusContentModifier, setModifier)

        val typeModifier = androidx.compose.foundation.layout.a_2.p(nodeModifier, 0.0f, 0.0f, 6f, 0.0f, 11)
        composerImpl.V(1469704089)
        // typeMapping is indexed by the ordinal of event.type, and both when blocks below read the
        // same slot. Values 1, 2 and 3 therefore choose a matching text and icon, and any other
        // value reaches the throw built by o1.w_2.h in each block.
        val typeMapping = TicketEventTypeMappings.`$SwitchMap$org$fitness$viwin$data$solmeNia$events$ticket$TicketEventType`
        val ticketType = event.type
        val statusGroupKey: Int
        val statusTextRes: Int
        when (typeMapping[ticketType.ordinal]) {
            1 -> {
                statusGroupKey = 1420165394
                statusTextRes = 2131951618
            }
            2 -> {
                statusGroupKey = 1420167343
                statusTextRes = 2131952167
            }
            3 -> {
                statusGroupKey = 1420169235
                statusTextRes = 2131951617
            }
            else -> throw o1.w_2.h(1420164153, composerImpl, false)
        }
        // statusGroupKey and statusTextRes are assigned in every branch that does not throw, so
        // both are always set here; groupString receives the composer twice along with both
        // values.
        val badgeText = ComposeStrings.groupString(composerImpl, statusGroupKey, statusTextRes, composerImpl, false)
        composerImpl.p(false)

        composerImpl.V(-1291526238)
        // Each branch opens its own V key around a single painter lookup and closes it with
        // p(false), and the whole when sits inside the outer V(-1291526238) group.
        val badgeIcon = when (typeMapping[ticketType.ordinal]) {
            1 -> {
                composerImpl.V(515543515)
                val flightIcon = IconResources.painter(2131230978, 0, composerImpl)
                composerImpl.p(false)
                flightIcon
            }
            2 -> {
                composerImpl.V(515545844)
                val calendarIcon = IconResources.painter(2131230933, 0, composerImpl)
                composerImpl.p(false)
                calendarIcon
            }
            3 -> {
                composerImpl.V(515547998)
                val locationOnIcon = IconResources.painter(2131230929, 0, composerImpl)
                composerImpl.p(false)
                locationOnIcon
            }
            else -> throw o1.w_2.h(515542296, composerImpl, false)
        }
        composerImpl.p(false)

        // The type label and the location label pass identical trailing values (920125446, 0,
        // 7216) and the same textPrimary tint. They differ only in modifier, text and icon: the
        // type label uses typeModifier from a_2.p with 6f.
        IconLabels.iconLabel(typeModifier, badgeText, badgeIcon, W0.u_2(UiHelpers.colors().textPrimary), null, null, true, false, true, false, false, null, null, composerImpl, 920125446, 0, 7216)

        val location = event.userInformationViewEntity.location
        val locationIcon = IconResources.painter(2131230913, 0, composerImpl)
        IconLabels.iconLabel(nodeModifier, location, locationIcon, W0.u_2(UiHelpers.colors().textPrimary), null, null, true, false, true, false, false, null, null, composerImpl, 920125446, 0, 7216)
        // This p(true) ends the status row, so the holder line below goes into the info column
        // beneath the row.
        composerImpl.p(true)

        val localeDefault = Locale.getDefault()
        val userTextFormat = StringResources.string(composerImpl, 2131951911)
        val user = event.userInformationViewEntity
        // The full name is built as firstName + " " + lastName and substituted into the format
        // string under the default locale. For example X and Y give "X Y", and an empty last name
        // still leaves a trailing space.
        val ticketHolderText = String.format(localeDefault, userTextFormat, user.firstName + " " + user.lastName)

        val ticketHolderModifier = androidx.compose.foundation.layout.a_2.p(nodeModifier, 0.0f, 8f, 0.0f, 0.0f, 13)
        val holderTextStyle = C1.u_2.X
        val holderColors = UiHelpers.colors()
        val holderTextSize = L6_2.f(13)
        val holderTextFont = C1.q_2(0)
        A0.A3_2.b(ticketHolderText, ticketHolderModifier, holderColors.textSecondary, holderTextSize, holderTextFont, holderTextStyle, fontFamily, 0L, null, 0L, 2, false, 2, 0, null, null, composerImpl, 199728, 3120, 120704)

        // These pair with the info column and the row openings, leaving only the outer column open
        // for the divider step.
        composerImpl.p(true)
        composerImpl.p(true)

        // Only when isPast is false does the card draw A0.K1_2.c with 1 and the divider color.
        // Past tickets instead pass the same 8f-padded modifier to i0.b_2.b, and each branch has
        // its own V key.
        if (!isPast) {
            composerImpl.V(1276195189)
            A0.K1_2.c(androidx.compose.foundation.layout.a_2.p(nodeModifier, 0.0f, 8f, 0.0f, 0.0f, 13), 1, UiHelpers.colors().divider, composerImpl, 54, 0)
            composerImpl.p(false)
        } else {
            composerImpl.V(1276421148)
            i0.b_2.b(composerImpl, androidx.compose.foundation.layout.a_2.p(nodeModifier, 0.0f, 8f, 0.0f, 0.0f, 13))
            composerImpl.p(false)
        }
        composerImpl.p(true)
    }

    // The stored lambda calls the card again with the same arguments. changed or 1 sets the
    // value-1 bit, so the masked check at the top cannot equal 1170 on that call and the body is
    // emitted.
    val r = composerImpl.t()
    r?.d = { nextComposer: D0.n_2, _: Int -> ticketEventCard(modifier, ticket, isPast, onTicketClick, nextComposer, changed or 1) }
}

/**
 * Shows a lazy list when tickets and their entities are present and non-empty, and an empty-state
 * column with a title and a subtitle otherwise. The caller's modifier reaches only the empty-state
 * branch, through the two i0.b_2.b calls; the list itself uses c_2.c.
 */
fun ticketEventList(modifier: P0.r_2, tickets: TicketsInformation?, onTicketClick: (TicketInformationViewEntity) -> Unit, composer: D0.n_2, changed: Int) {
    val composerImpl = composer
    composerImpl.X(29423980)
    // modifier is checked with f and adds 4 or 2, tickets adds 32 or 16, and onTicketClick adds
    // 256 or 128.
    val flags = changed or
            (if (composerImpl.f(modifier)) 4 else 2) or
            (if (composerImpl.h(tickets)) 32 else 16) or
            (if (composerImpl.h(onTicketClick)) 256 else 128)

    // 0x93 is 147, the bits 1, 2, 16 and 128. For example, changed = 0 with no check reporting
    // true gives 2|16|128 = 146, which allows the skip when B() holds.
    if ((flags and 0x93) == 146 && composerImpl.B()) {
        composerImpl.O()
    } else {
        val ticketList = tickets?.entities
        val nodeModifier = P0.o_2.b
        // A null tickets value, null entities and an empty list all take the empty-state branch.
        if (ticketList != null && !ticketList.isEmpty()) {
            composerImpl.V(1416991493)
            val columnModifier = androidx.compose.foundation.layout.c_2.c
            composerImpl.V(-2032497640)
            // The list content is rebuilt when h(ticketList) reports true, or when onTicketClick
            // supplied 256 and changed adds neither 128 nor 512 (mask 0x380 is 896).
            val lazyListReverse = composerImpl.h(ticketList) or ((flags and 0x380) == 256)
            var lazyLambdaVariant = composerImpl.K()
            if (lazyListReverse || lazyLambdaVariant == D0.m_2.a) {
                // TicketListContent receives 3 together with the list and handler; the preview
                // function passes 2 here.
                lazyLambdaVariant = TicketListContent(3, ticketList, onTicketClick)
                composerImpl.f0(lazyLambdaVariant)
            }
            val lazyListContent = lazyLambdaVariant as (Any?) -> Unit
            composerImpl.p(false)
            V4.l3_2.a(columnModifier, null, null, false, null, null, null, false, lazyListContent, composerImpl, 6, 254)
            composerImpl.p(false)
        } else {
            composerImpl.V(1415593951)
            // i0.b_2.b runs with the caller's modifier both before and after the column, so the
            // column sits between the two calls.
            i0.b_2.b(composerImpl, modifier)

            // The empty-state column is built from c_2.v(nodeModifier, null, 3), and its policy
            // comes from i0.i_2.e and P0.b_2.o0 with 54.
            val columnModifier0 = androidx.compose.foundation.layout.c_2.v(nodeModifier, null, 3)
            val columnPolicy = i0.s_2.a(i0.i_2.e, P0.b_2.o0, composerImpl, 54)
            val columnCurrentCompositeKeyHash = composerImpl.P
            val columnCompositionLocalMap = composerImpl.m()
            val columnContentModifier = P0.a_2.c(composerImpl, columnModifier0)
            val nodeFactory = o1.j.b
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            D0.e_2.Y(composerImpl, columnPolicy, o1.j.g)
            D0.e_2.Y(composerImpl, columnCompositionLocalMap, o1.j.f)
            val columnContentUpdate = o1.j.j
            if (composerImpl.O || composerImpl.K() != columnCurrentCompositeKeyHash) {
                androidx.lifecycle.m0_2.v(columnCurrentCompositeKeyHash, composerImpl, columnCurrentCompositeKeyHash, columnContentUpdate)
            }
            D0.e_2.Y(composerImpl, columnContentModifier, o1.j.d)

            val columnModifier1 = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.a_2.n(nodeModifier, 16f, 0.0f, 2), 1.0f)
            val composeStringResource = StringResources.string(composerImpl, 2131952140)
            val fontFamily = AppFonts.family
            val noEventsTextStyle = C1.u_2.m0
            val noEventsColors = UiHelpers.colors()
            val noEventsFontSize = L6_2.f(17)
            val noEventsFontStyle = C1.q_2(0)
            val noEventsAlign = I1.i_2(3)
            // The title uses a fixed 17 size and textPrimary; the subtitle below uses 14 and
            // textHint, and both pass I1.i_2(3) as the alignment argument.
            A0.A3_2.b(composeStringResource, columnModifier1, noEventsColors.textPrimary, noEventsFontSize, noEventsFontStyle, noEventsTextStyle, fontFamily, 0L, noEventsAlign, 0L, 0, false, 0, 0, null, null, composerImpl, 199728, 0, 130432)

            val subtitleModifier = androidx.compose.foundation.layout.a_2.p(nodeModifier, 24f, 4f, 24f, 0.0f, 8)
            val subtitleText = StringResources.string(composerImpl, 2131952149)
            val noEventsSubtitleStyle = C1.u_2.X
            val noEventsSubtitleColors = UiHelpers.colors()
            val subtitleFontSize = L6_2.f(14)
            val subtitleFontStyle = C1.q_2(0)
            val subtitleAlign = I1.i_2(3)
            A0.A3_2.b(subtitleText, subtitleModifier, noEventsSubtitleColors.textHint, subtitleFontSize, subtitleFontStyle, noEventsSubtitleStyle, fontFamily, 0L, subtitleAlign, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 130432)

            // This p(true) ends the column before the second i0.b_2.b, and the p(false) after it
            // closes the empty-state V group.
            composerImpl.p(true)
            i0.b_2.b(composerImpl, modifier)
            composerImpl.p(false)
        }
    }

    val r = composerImpl.t()
    // Same re-invocation pattern as the card: the same arguments, with the value-1 bit added so
    // the skip check fails on that call.
    r?.d = { nextComposer: D0.n_2, _: Int -> ticketEventList(modifier, tickets, onTicketClick, nextComposer, changed or 1) }
}

/**
 * Builds one back callback, keeps its handler and scope fields current, keys an effect on enabled,
 * and registers the callback with the dispatcher and lifecycle owner. A missing dispatcher owner
 * throws.
 */
fun handleBackPress(enabled: Boolean, onBack: (Any?, Any?) -> Any?, composer: D0.n_2, changed: Int) {
    val composerImpl = composer
    composerImpl.X(-642000585)
    // enabled adds 4 or 2 and onBack adds 32 or 16; 0x13 is 19, so changed = 0 with neither check
    // reporting true gives 2|16 = 18 and allows the skip.
    val flags = (if (composerImpl.g(enabled)) 4 else 2) or
            changed or
            (if (composerImpl.h(onBack)) 32 else 16)
    if ((flags and 0x13) == 18 && composerImpl.B()) {
        composerImpl.O()
    } else {
        // The handler is read through getValue at each use below instead of being captured once,
        // so the callback fields receive whatever value the wrapper holds at that moment.
        val currentOnBack = D0.e_2.U(onBack, composerImpl)
        val cachedScope = composerImpl.K()
        // The scope is taken from K unless K returns the sentinel. In that case it is built with
        // m0_2.k from D0.e_2.B(composerImpl), and the w field of the D0.A_2 cast is used.
        val coroutineScope = ((if (cachedScope == D0.m_2.a) androidx.lifecycle.m0_2.k(D0.e_2.B(composerImpl), composerImpl) else cachedScope) as D0.A_2).w

        var currentBackDispatcher = composerImpl.K()
        // The callback is created only when K returns the sentinel, using the enabled value
        // current at that time. Later changes to enabled go through the effect below, not through
        // a new callback.
        if (currentBackDispatcher == D0.m_2.a) {
            val latestOnBack = currentOnBack.getValue() as (Any?, Any?) -> Any?
            val newCallback = d.n_2(enabled)
            currentBackDispatcher = newCallback
            newCallback.d = coroutineScope
            newCallback.e = latestOnBack
            composerImpl.f0(currentBackDispatcher)
        }
        val dispatchConfig = currentBackDispatcher as d.n_2

        // Keep the cached callback in sync with the latest handler and scope
        val callbackChanged = composerImpl.f(currentOnBack.getValue() as (Any?, Any?) -> Any?) or composerImpl.f(coroutineScope)
        val syncSlot = composerImpl.K()
        // When f reports a new handler or scope, both fields are overwritten on the existing
        // callback and Unit is handed to f0 as the slot value.
        if (callbackChanged || syncSlot == D0.m_2.a) {
            dispatchConfig.e = currentOnBack.getValue() as (Any?, Any?) -> Any?
            dispatchConfig.d = coroutineScope
            composerImpl.f0(Unit)
        }

        // 0xe is 14, the bits 2, 4 and 8; the test equals 4 when enabled's check supplied 4 and
        // changed adds neither 2 nor 8. A change reported for dispatchConfig also rebuilds the
        // effect lambda from d.o_2.
        val dispatchListenerTrigger = ((flags and 0xe) == 4) or composerImpl.h(dispatchConfig)
        var enabledEffect = composerImpl.K()
        if (dispatchListenerTrigger || enabledEffect == D0.m_2.a) {
            enabledEffect = d.o_2(dispatchConfig, enabled, null)
            composerImpl.f0(enabledEffect)
        }
        D0.e_2.g(composerImpl, enabled, enabledEffect as (Any?, Any?) -> Any?)

        // Callers must be placed under a provider of LocalOnBackPressedDispatcherOwner, otherwise
        // composition fails here with this IllegalStateException.
        val backDispatcherOwner = d.j.a(composerImpl)
            ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
        val backDispatcher = backDispatcherOwner.a()
        val localLifecycleOwner = composerImpl.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())
        // The listener from A0.h2_2 is rebuilt when the dispatcher, the lifecycle owner or the
        // callback is reported changed. D0.e_2.d then receives the lifecycle owner and dispatcher
        // together with that listener.
        val lifecycleScope = composerImpl.h(backDispatcher) or composerImpl.h(localLifecycleOwner) or composerImpl.h(dispatchConfig)
        var lifecycleOwnerListener = composerImpl.K()
        if (lifecycleScope || lifecycleOwnerListener == D0.m_2.a) {
            lifecycleOwnerListener = A0.h2_2(backDispatcher, localLifecycleOwner, dispatchConfig, 13)
            composerImpl.f0(lifecycleOwnerListener)
        }
        D0.e_2.d(localLifecycleOwner, backDispatcher, lifecycleOwnerListener as (Any?) -> Any?, composerImpl)
    }

    val r = composerImpl.t()
    // Unlike the other functions, this stores d.p_2 built from enabled, onBack and changed as
    // passed, without adding the value-1 bit here.
    r?.d = d.p_2(enabled, onBack, changed)
}

/**
 * Wires the view model to the screen. It invokes content, builds the pager state, keys three
 * effects and draws a background box holding either a loading indicator or a refreshable page
 * area. The eight callbacks are only forwarded: dialog, navigation and snackbar actions go to the
 * fetch effect, and openEventManagement goes to the pages.
 */
internal fun ticketEventScreen(viewModel: TicketViewModel, content: L0.c_2, openDialogScreen: (String) -> Unit, popBackStack: () -> Unit, dialogConfirmButtonAction: (String) -> Unit, dialogDismissButtonAction: (String) -> Unit, showSnackBar: (String) -> Unit, openEventManagement: (String) -> Unit, composer: D0.n_2, changed: Int) {
    val composerImpl = composer
    composerImpl.X(1957180821)
    // Each parameter adds one of two bits, doubling per slot: viewModel 4 or 2, content 32 or 16,
    // and so on up to openEventManagement, which adds 8388608 or 4194304.
    val flags = changed or
            (if (composerImpl.h(viewModel)) 4 else 2) or
            (if (composerImpl.h(content)) 32 else 16) or
            (if (composerImpl.h(openDialogScreen)) 256 else 128) or
            (if (composerImpl.h(popBackStack)) 2048 else 1024) or
            (if (composerImpl.h(dialogConfirmButtonAction)) 16384 else 8192) or
            (if (composerImpl.h(dialogDismissButtonAction)) 131072 else 65536) or
            (if (composerImpl.h(showSnackBar)) 1048576 else 524288) or
            (if (composerImpl.h(openEventManagement)) 8388608 else 4194304)

    // 0x492493 is 4793491. The lower branches 2+16+128+1024+8192+65536+524288+4194304 sum to
    // 4793490, so skipping requires all eight checks to report false and the value-1 bit to be
    // clear.
    if ((0x492493 and flags) == 4793490 && composerImpl.B()) {
        composerImpl.O()
    } else {
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b)
        // uiState is collected through D0.e_2.y, and every read below casts
        // currentState.getValue() to TicketsScreenState at the point of use.
        val currentState = D0.e_2.y(viewModel.uiState, composerImpl)
        // content is invoked first with TRUE; its flags keep only the bits under 0x70 (16, 32, 64)
        // from this call's flags, combined with 6.
        content.invoke(java.lang.Boolean.TRUE, composerImpl, (flags and 0x70) or 6)

        composerImpl.V(749382086)
        var pageCountSlot = composerImpl.K()
        // PageCountLambda(3) is built only when K returns the sentinel and depends on no input, so
        // the same lambda is reused on every later pass before m0.H_2.b receives it with 384.
        if (pageCountSlot == D0.m_2.a) {
            pageCountSlot = PageCountLambda(3)
            composerImpl.f0(pageCountSlot)
        }
        val pageCount = pageCountSlot as () -> Any?
        composerImpl.p(false)
        val scrollState = m0.H_2.b(pageCount, composerImpl, 384)

        // Scroll the pager when the selected tab in the state changes
        val initialIndex = (currentState.getValue() as TicketsScreenState).ticketTabType
        composerImpl.V(749384125)
        // The lambda from tabIndexObserverEffect is rebuilt when f reports a new scrollState or
        // currentState and is keyed by ticketTabType through D0.e_2.g; modalBottomSheetState holds
        // that lambda.
        val currentTabScroll = composerImpl.f(scrollState) or composerImpl.f(currentState)
        var modalBottomSheetState = composerImpl.K()
        if (currentTabScroll || modalBottomSheetState == D0.m_2.a) {
            modalBottomSheetState = tabIndexObserverEffect(scrollState, currentState, null)
            composerImpl.f0(modalBottomSheetState)
        }
        val selectedTargetIndex = modalBottomSheetState as (Any?, Any?) -> Any?
        composerImpl.p(false)
        D0.e_2.g(composerImpl, initialIndex, selectedTargetIndex)

        // Report the pager's current page back to the view model
        val currentIndex = scrollState.o()
        composerImpl.V(749392780)
        // The lambda from selectTicketTabEffect is rebuilt when h(viewModel) or f(scrollState)
        // reports true, and its key is the value of scrollState.o().
        val currentIndexAlt = composerImpl.h(viewModel) or composerImpl.f(scrollState)
        var selectedTabJob = composerImpl.K()
        if (currentIndexAlt || selectedTabJob == D0.m_2.a) {
            selectedTabJob = selectTicketTabEffect(viewModel, scrollState, null)
            composerImpl.f0(selectedTabJob)
        }
        val selectTabEffect = selectedTabJob as (Any?, Any?) -> Any?
        composerImpl.p(false)
        D0.e_2.g(composerImpl, currentIndex, selectTabEffect)

        composerImpl.V(749398831)
        // The fetch effect is rebuilt when any forwarded dependency is reported changed:
        // showSnackBar (0x380000 equal to 1048576), viewModel, openDialogScreen (0x380 equal to
        // 256), context, the confirm action (0xe000 equal to 16384), the dismiss action (0x70000
        // equal to 131072) or popBackStack (0x1c00 equal to 2048). content and openEventManagement
        // are not among these inputs.
        val loadTicketsTrigger = ((flags and 0x380000) == 1048576) or (composerImpl.h(viewModel) or ((flags and 0x380) == 256) or composerImpl.h(context) or
                ((0xe000 and flags) == 16384) or ((0x70000 and flags) == 131072) or ((flags and 0x1c00) == 2048))
        var ticketIdArg = composerImpl.K()
        if (loadTicketsTrigger || ticketIdArg == D0.m_2.a) {
            val resumeFetchJob = resumeFetchEffect(viewModel, openDialogScreen, context, dialogConfirmButtonAction, dialogDismissButtonAction, popBackStack, showSnackBar, null)
            composerImpl.f0(resumeFetchJob)
            ticketIdArg = resumeFetchJob
        }
        val resumeFetchEffect = ticketIdArg as (Any?, Any?) -> Any?
        composerImpl.p(false)
        // The fetch effect is keyed by the constant Unit, so only a rebuilt lambda, not a key
        // change, distinguishes one pass from the next.
        D0.e_2.g(composerImpl, Unit, resumeFetchEffect)

        val mainScreenModifier = androidx.compose.foundation.layout.c_2.c
        val mainBackground = UiHelpers.colors()
        val mainBackgroundShape = W0.L.a
        // The screen box fills c_2.c with the theme's background color and the W0.L.a shape, and
        // then goes through the same node sequence as the card's nodes.
        val mainBackgroundModifier = androidx.compose.foundation.a_2.b(mainScreenModifier, mainBackground.background, mainBackgroundShape)
        val mainPolicy = i0.n_2.e(P0.b_2.w, false)
        val mainCurrentCompositeKeyHash = composerImpl.P
        val mainCompositionLocalMap = composerImpl.m()
        val mainContentModifier = P0.a_2.c(composerImpl, mainBackgroundModifier)
        val nodeFactory = o1.j.b
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.i0()
        }
        D0.e_2.Y(composerImpl, mainPolicy, o1.j.g)
        D0.e_2.Y(composerImpl, mainCompositionLocalMap, o1.j.f)
        val mainContentUpdate = o1.j.j
        if (composerImpl.O || composerImpl.K() != mainCurrentCompositeKeyHash) {
            androidx.lifecycle.m0_2.v(mainCurrentCompositeKeyHash, composerImpl, mainCurrentCompositeKeyHash, mainContentUpdate)
        }
        D0.e_2.Y(composerImpl, mainContentModifier, o1.j.d)

        // While isInformationFetcherLoading is true, only the loading indicator is drawn, and the
        // refresh area and pages are not composed until it turns false.
        if ((currentState.getValue() as TicketsScreenState).isInformationFetcherLoading) {
            composerImpl.V(2045907558)
            LoadingIndicators.loadingIndicator(androidx.compose.foundation.a_2.b(mainScreenModifier, UiHelpers.colors().background, mainBackgroundShape), 0.0f, false, composerImpl, 384, 2)
            composerImpl.p(false)
        } else {
            composerImpl.V(2046258850)
            // The refresh state follows isRefreshing, and the refresh lambda calls
            // viewModel.refresh(true); it is rebuilt only when h(viewModel) reports true.
            val pagerStateData = AuthScreenKt.rememberSwipeRefreshState((currentState.getValue() as TicketsScreenState).isRefreshing, composerImpl)
            composerImpl.V(-2012194066)
            val pagerEventCallback = composerImpl.h(viewModel)
            var currentPagerCallback = composerImpl.K()
            if (pagerEventCallback || currentPagerCallback == D0.m_2.a) {
                currentPagerCallback = { viewModel.refresh(true) }
                composerImpl.f0(currentPagerCallback)
            }
            val onRefreshAction = currentPagerCallback as () -> Unit
            composerImpl.p(false)
            // The page content comes from TicketPagesContent with the view model, pager state,
            // collected state and openEventManagement, wrapped by L0.d_2.d under key 1428491286;
            // true is the fourth argument.
            AuthScreenKt.swipeRefresh(pagerStateData, onRefreshAction, null, true, 0.0f, null, null, null, false,
                L0.d_2.d(1428491286, composerImpl, TicketPagesContent(viewModel, scrollState, currentState, openEventManagement)),
                composerImpl, 805306368, 500)
            composerImpl.p(false)
        }
        // This p(true) ends the background box opened above, after whichever of the two V branches
        // ran.
        composerImpl.p(true)
    }

    val r = composerImpl.t()
    // Same re-invocation pattern as the card, forwarding all eight parameters and adding the
    // value-1 bit to changed.
    r?.d = { nextComposer: D0.n_2, _: Int -> ticketEventScreen(viewModel, content, openDialogScreen, popBackStack, dialogConfirmButtonAction, dialogDismissButtonAction, showSnackBar, openEventManagement, nextComposer, changed or 1) }
}

/**
 * Matches ticketEventList in its checks, skip test and empty state. The differences are that
 * TicketListContent receives 2 instead of 3 and the group keys differ.
 */
fun ticketEventListPreview(modifier: P0.r_2, tickets: TicketsInformation?, onTicketClick: (TicketInformationViewEntity) -> Unit, composer: D0.n_2, changed: Int) {
    val composerImpl = composer
    composerImpl.X(-1332008926)
    val flags = changed or
            (if (composerImpl.f(modifier)) 4 else 2) or
            (if (composerImpl.h(tickets)) 32 else 16) or
            (if (composerImpl.h(onTicketClick)) 256 else 128)

    if ((flags and 0x93) == 146 && composerImpl.B()) {
        composerImpl.O()
    } else {
        val ticketList = tickets?.entities
        val nodeModifier = P0.o_2.b
        if (ticketList != null && !ticketList.isEmpty()) {
            composerImpl.V(-2141022085)
            val columnSize = androidx.compose.foundation.layout.c_2.c
            composerImpl.V(-484704286)
            // Rebuilt when h(ticketList) reports true, or when onTicketClick supplied 256 with no
            // 128 or 512 from changed.
            val fillVariant = composerImpl.h(ticketList) or ((flags and 0x380) == 256)
            var circularActionModifier = composerImpl.K()
            if (fillVariant || circularActionModifier == D0.m_2.a) {
                circularActionModifier = TicketListContent(2, ticketList, onTicketClick)
                composerImpl.f0(circularActionModifier)
            }
            val listContent = circularActionModifier as (Any?) -> Unit
            composerImpl.p(false)
            V4.l3_2.a(columnSize, null, null, false, null, null, null, false, listContent, composerImpl, 6, 254)
            composerImpl.p(false)
        } else {
            composerImpl.V(-2142419627)
            // As in ticketEventList, the caller's modifier is used only here and in the second
            // i0.b_2.b call, around the empty-state column.
            i0.b_2.b(composerImpl, modifier)

            val columnModifier0 = androidx.compose.foundation.layout.c_2.v(nodeModifier, null, 3)
            val columnPolicy = i0.s_2.a(i0.i_2.e, P0.b_2.o0, composerImpl, 54)
            val columnCurrentCompositeKeyHash = composerImpl.P
            val columnCompositionLocalMap = composerImpl.m()
            val columnContentModifier = P0.a_2.c(composerImpl, columnModifier0)
            val nodeFactory = o1.j.b
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            D0.e_2.Y(composerImpl, columnPolicy, o1.j.g)
            D0.e_2.Y(composerImpl, columnCompositionLocalMap, o1.j.f)
            val columnContentUpdate = o1.j.j
            if (composerImpl.O || composerImpl.K() != columnCurrentCompositeKeyHash) {
                androidx.lifecycle.m0_2.v(columnCurrentCompositeKeyHash, composerImpl, columnCurrentCompositeKeyHash, columnContentUpdate)
            }
            D0.e_2.Y(composerImpl, columnContentModifier, o1.j.d)

            val columnModifier1 = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.a_2.n(nodeModifier, 16f, 0.0f, 2), 1.0f)
            val composeStringResource = StringResources.string(composerImpl, 2131952140)
            val fontFamily = AppFonts.family
            val noEventsTextStyle = C1.u_2.m0
            val noEventsColors = UiHelpers.colors()
            val noEventsFontSize = L6_2.f(17)
            val noEventsFontStyle = C1.q_2(0)
            val noEventsAlign = I1.i_2(3)
            A0.A3_2.b(composeStringResource, columnModifier1, noEventsColors.textPrimary, noEventsFontSize, noEventsFontStyle, noEventsTextStyle, fontFamily, 0L, noEventsAlign, 0L, 0, false, 0, 0, null, null, composerImpl, 199728, 0, 130432)

            val subtitleModifier = androidx.compose.foundation.layout.a_2.p(nodeModifier, 24f, 4f, 24f, 0.0f, 8)
            val subtitleText = StringResources.string(composerImpl, 2131952149)
            val noEventsSubtitleStyle = C1.u_2.X
            val noEventsSubtitleColors = UiHelpers.colors()
            val subtitleFontSize = L6_2.f(14)
            val subtitleFontStyle = C1.q_2(0)
            val subtitleAlign = I1.i_2(3)
            A0.A3_2.b(subtitleText, subtitleModifier, noEventsSubtitleColors.textHint, subtitleFontSize, subtitleFontStyle, noEventsSubtitleStyle, fontFamily, 0L, subtitleAlign, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 130432)

            // This p(true) ends the empty-state column, and the p(false) after the second i0.b_2.b
            // closes the V(-2142419627) group.
            composerImpl.p(true)
            i0.b_2.b(composerImpl, modifier)
            composerImpl.p(false)
        }
    }

    val r = composerImpl.t()
    // Re-invokes the preview with the same arguments and the value-1 bit added, so the skip test
    // fails on that call.
    r?.d = { nextComposer: D0.n_2, _: Int -> ticketEventListPreview(modifier, tickets, onTicketClick, nextComposer, changed or 1) }
}

// Widens an int array to longs; long arrays pass through, anything else gives null
fun Serializable?.toLongArray(): LongArray? =
    when (this) {
        is IntArray -> LongArray(this.size) { i -> this[i].toLong() }
        is LongArray -> this
        else -> null
    }
