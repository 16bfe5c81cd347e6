/*
 * Holds the app bar's icon, email and two visibility flags as a data class, with hashing and text
 * form written by hand.
 */
package app.ui.compose2

data class LinkAppBarState(
    @JvmField val navigationIcon: Int,
    @JvmField val email: String?,
    @JvmField val showHeader: Boolean,
    @JvmField val showOverflowMenu: Boolean
) {
    override fun hashCode(): Int {
        // Email is added after the 31 chain instead of in field order. With icon 0, both flags
        // false and a null email, the hash is 1227104.
        val result = ((navigationIcon * 31 + (if (showHeader) 1231 else 1237)) * 31 +
            (if (showOverflowMenu) 1231 else 1237)) * 31
        return result + (email?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "LinkAppBarState(navigationIcon=" + navigationIcon + ", showHeader=" + showHeader +
            ", showOverflowMenu=" + showOverflowMenu + ", email=" + email + ")"
    }
}
