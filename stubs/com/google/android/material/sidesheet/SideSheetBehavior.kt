// Stands in for Material Components' SideSheetBehavior (com.google.android.material, not served
// here): only the R8-renamed offset fields that the sheet's edge delegates read.
package com.google.android.material.sidesheet

import android.view.View

class SideSheetBehavior<V : View> {
    /** Offsets of the sheet and its child, in pixels. */
    @JvmField var l: Int = 0
    @JvmField var m: Int = 0
    @JvmField var n: Int = 0
    @JvmField var o: Int = 0
}
