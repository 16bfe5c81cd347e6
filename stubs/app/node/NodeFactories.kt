// Stands in for ComposeUiNode.Companion (the node factory and setters of an inlined Layout) as the
// app's compiled screens name it in app.node, and hands on to it (through o1.j).
package app.node

object NodeFactories {
    @JvmField val constructor: Function0<*> = o1.j.b
    @JvmField val setMeasurePolicy: Function2<*, *, *> = o1.j.g
    @JvmField val setLocalMap: Function2<*, *, *> = o1.j.f
    @JvmField val setCompositeKeyHash: Function2<*, *, *> = o1.j.j
    @JvmField val setModifier: Function2<*, *, *> = o1.j.d
}
