/*
 * The experiences of the professional experience list, in their given order.
 */
package app.experiencelist

data class BrivoLorList(
    val experiences: List<BrivoLor>
)
