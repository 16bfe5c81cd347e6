/*
 * Renders the element of items at a given position, as a card for kind 0 and as a tile for every
 * other kind, with padding that alternates by position parity. Each call folds the scope and the
 * position into change flags and may skip. Otherwise it obtains two handlers: one built from
 * onItemClick and the item, and one built from onItemDelete. A stored handler is reused unless its
 * inputs changed. Finally it passes the padded modifier, the item and both handlers to ItemCards.
 */
package app.map.events2

import cards.CardItem
import cards.TileItem
import categories.CategoryManagementScreen
import P0.b
import ad.a
import D0.B
import D0.O
import D0.V
import D0.p
import D0.K
import D0.f0
import D0.h
import D0.f
import D0.d

/**
 * Renders the entry of [items] at a given index; even indexes get the wider start padding,
 * odd ones the wider end padding.
 */
class ListItemRows(
    val items: List<*>,
    val onItemClick: pd.c_2,
    val onItemDelete: CategoryManagementScreen,
    val kind: Int
) : kotlin.jvm.internal.m_2(4), pd.g_2 {

    /**
     * scopeArg must be a k0.i_2, indexArg a Number and composerArg a D0.n_2 that is also a D0.r_2,
     * because each is cast without a check.
     */
    override fun i(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val itemScope = scopeArg as k0.i_2
                val position = (indexArg as Number).toInt()
                val composer = composerArg as D0.n_2
                val changed = (changedArg as Number).toInt()
                // When changed has neither 0x02 nor 0x04 set, f(itemScope) picks which one to add:
                // 4 if f returns true, 2 if it returns false. Otherwise changed is used as it
                // stands.
                val dirty = if ((changed and 6) == 0) {
                    (if ((composer as D0.r_2).f(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                // When bits 0x30 are clear, the position adds 32 or 16 the same way. Skipping
                // needs the result masked with 0x93 to equal 146, meaning 0x80, 0x10 and 0x02 are
                // set and 0x01 is clear. For example, changed = 0x80 with f and d false gives 0x92
                // = 146 and may skip, while changed = 0 gives 18 and always draws.
                if (((if ((changed and 0x30) == 0) dirty or (if ((composer as D0.r_2).d(position)) 32 else 16) else dirty) and 0x93) == 146
                    && (composer as D0.r_2).B()
                ) {
                    (composer as D0.r_2).O()
                } else {
                    // This throws when position is outside items or the element is not a CardItem.
                    val item = items[position] as CardItem
                    val node = composer as D0.r_2
                    node.V(-1543076119)
                    val modifier = P0.o_2.b
                    // An even position gives 16, 0, 4, 10 and an odd one gives 4, 0, 16, 10;
                    // position 3, for example, gets 4 first and 16 third. The trailing 2 is passed
                    // on unchanged.
                    val column = position % 2
                    val padded = androidx.compose.foundation.layout.a_2.p(
                        modifier, if (column == 0) 16f else 4f, 0.0f,
                        if (column == 0) 4f else 16f, 10f, 2
                    )
                    // The three V calls in this branch are closed by three p(false) calls. The
                    // inner two surround each handler lookup and the outer one follows the card.
                    node.V(-1019594260)
                    val onClick = this.onItemClick
                    val clickInvalid = node.f(onClick) or node.h(item)
                    var clickHandler = node.K()
                    val empty = D0.m_2.a
                    // The stored click handler is reused unless f(onItemClick) or h(item) returns
                    // true, or K returned the marker D0.m_2.a. In those cases a CardClickHandler
                    // is built and stored with f0.
                    if (clickInvalid || clickHandler === empty) {
                        clickHandler = CardClickHandler(onClick, item, 0)
                        node.f0(clickHandler)
                    }
                    val onCardClick = clickHandler as pd.c_2
                    node.p(false)
                    node.V(-1019581527)
                    val screen = this.onItemDelete
                    // Only the screen is checked here, so the delete handler is rebuilt when
                    // h(screen) returns true or when only the marker is stored.
                    val screenChanged = node.h(screen)
                    var deleteHandler = node.K()
                    if (screenChanged || deleteHandler === empty) {
                        deleteHandler = ItemDeleteHandler(screen, 0)
                        node.f0(deleteHandler)
                    }
                    val onCardDelete = deleteHandler as pd.c_2
                    node.p(false)
                    // ItemCards.card receives the padded modifier, the item and both handlers, and
                    // it runs before the outer p(false).
                    ItemCards.card(padded, item, onCardClick, onCardDelete, node, 0)
                    node.p(false)
                }
                return ad.A_2.a
            }
            else -> {
                // Every kind other than 0 lands here. The change flags, skip test, padding and
                // handler reuse match the card branch.
                val itemScope = scopeArg as k0.i_2
                val position = (indexArg as Number).toInt()
                val composer = composerArg as D0.n_2
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    (if ((composer as D0.r_2).f(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if (((if ((changed and 0x30) == 0) dirty or (if ((composer as D0.r_2).d(position)) 32 else 16) else dirty) and 0x93) == 146
                    && (composer as D0.r_2).B()
                ) {
                    (composer as D0.r_2).O()
                } else {
                    // This throws when position is outside items or the element is not a TileItem.
                    val item = items[position] as TileItem
                    val node = composer as D0.r_2
                    node.V(-1539998439)
                    val modifier = P0.o_2.b
                    val column = position % 2
                    val padded = androidx.compose.foundation.layout.a_2.p(
                        modifier, if (column == 0) 16f else 4f, 0.0f,
                        if (column == 0) 4f else 16f, 10f, 2
                    )
                    node.V(-1019495220)
                    val onClick = this.onItemClick
                    val clickInvalid = node.f(onClick) or node.h(item)
                    var clickHandler = node.K()
                    val empty = D0.m_2.a
                    // A TileClickHandler replaces the stored one under the same conditions as in
                    // the card branch.
                    if (clickInvalid || clickHandler === empty) {
                        clickHandler = TileClickHandler(onClick, item, 0)
                        node.f0(clickHandler)
                    }
                    val onTileClick = clickHandler as pd.c_2
                    node.p(false)
                    node.V(-1019482495)
                    val screen = this.onItemDelete
                    val screenChanged = node.h(screen)
                    var deleteHandler = node.K()
                    if (screenChanged || deleteHandler === empty) {
                        // ItemDeleteHandler gets 1 here, where the card branch passes 0.
                        deleteHandler = ItemDeleteHandler(screen, 1)
                        node.f0(deleteHandler)
                    }
                    val onTileDelete = deleteHandler as pd.c_2
                    node.p(false)
                    // ItemCards.tile is called inside the outer V block, which the final p(false)
                    // closes.
                    ItemCards.tile(padded, item, onTileClick, onTileDelete, node, 0)
                    node.p(false)
                }
                return ad.A_2.a
            }
        }
    }
}
