package app.components

import app.ui3.UiHelpers

/** Whether this string or drawable id is set; the states use -1 for "no message". */
fun Int.hasValue(): Boolean = UiHelpers.isValidResourceId(this)
