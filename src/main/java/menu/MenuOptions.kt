package menu

/** One entry of an options sheet: the id handed back on a tap, its text and its icon (resource ids). */
data class MenuOption(val id: Int, val titleRes: Int, val iconRes: Int)

/** The entries of an options sheet, in the order they are shown. */
class MenuOptions(val options: List<MenuOption>)
