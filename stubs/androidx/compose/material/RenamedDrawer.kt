// Stands in for R8-renamed DrawerKt (Compose Material), which kept its real package
// (androidx.compose.material): the drawer's swipe thresholds in dp, as compiled code holds a Dp
// (a plain Float): `a` the positional threshold (56 dp), `b` the velocity threshold (400 dp).
package androidx.compose.material

object c_2 {
    @JvmField val a: Float = 56f
    @JvmField val b: Float = 400f
}
