/*
 * One abstract class keeps a different kind of object in its untyped target for each type code.
 * Each group of methods casts target to the kind it needs: a w_2 that calls are forwarded to, a
 * List, a Class, a map of listener queues keyed by string, a HashMap cache, a fragment operation,
 * or a c5.j0_2. The secondary constructors pick that object from the type code. A method therefore
 * works only on an instance built with the matching target, and fails at the cast otherwise.
 */
package app.events2

import V4.K3_2

import android.content.Context
import android.graphics.Rect
import android.view.View

import java.io.IOException
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

@Suppress("UNCHECKED_CAST")
abstract class ListenerDelegate(@JvmField val type: Int, @JvmField var target: Any?) : w_2, K3.e_2, c5.s0_2 {

    /**
     * Turns a tagged object into a checked value. In explicit mode tagged.s() must be true.
     * Otherwise the code in tagged.w decides: 1 is rejected. 4 sends a ke.v_2 to
     * fromImplicitConstructed and anything else to fromImplicitPrimitive. 3 first wraps the base
     * value in a constructed type chosen by tagged.H. Any other code only runs checkType. Both
     * fromImplicit defaults throw, so codes 3 and 4 succeed only in a subclass that overrides
     * them.
     */
    open fun fromTaggedObject(tagged: ke.G_2, explicit: Boolean): ke.s_2 {
        K3_2.a(tagged)
        val base = tagged.z
        var obj: ke.s_2
        if (explicit) {
            if (!tagged.s()) {
                throw IllegalStateException("object implicit - explicit expected.")
            }
            obj = base.c()
            checkType(obj)
        } else {
            val explicitness = tagged.w
            if (1 == explicitness) {
                throw IllegalStateException("object explicit - implicit expected.")
            }
            obj = base.c()
            if (explicitness != 3) {
                if (explicitness != 4) {
                    checkType(obj)
                } else if (obj is ke.v_2) {
                    obj = fromImplicitConstructed(obj)
                } else {
                    obj = fromImplicitPrimitive(obj as ke.U_2)
                }
            } else {
                val constructed: ke.v_2
                // H of 0 gives a D_2. H of 1 gives an X_2 built with 0, and any other value gives
                // an X_2 built with 1; both X_2 cases get z set to -1 before use.
                when (tagged.H) {
                    0 -> constructed = ke.D_2(obj)
                    1 -> {
                        val sequence = ke.X_2(obj, 0)
                        constructed = sequence
                        sequence.z = -1
                    }
                    else -> {
                        val sequence = ke.X_2(obj, 1)
                        constructed = sequence
                        sequence.z = -1
                    }
                }
                obj = fromImplicitConstructed(constructed)
            }
        }
        checkType(obj)
        return obj
    }

    /**
     * Always throws NullPointerException, as do h, k, m and o, while b, c, d, e, g, i, j and l
     * forward to target cast as w_2.
     */
    override fun a(): f6.b_2 {
        throw NullPointerException()
    }

    override fun b(r: r0_2) {
        (target as w_2).b(r)
    }

    override fun c() {
        (target as w_2).c()
    }

    override fun d(): K_2 {
        return (target as w_2).d()
    }

    override fun e(u: C.U_2) {
        (target as w_2).e(u)
    }

    override fun equals(obj: Any?): Boolean {
        return when (type) {
            8 -> {
                this === obj
            }
            else -> {
                super.equals(obj)
            }
        }
    }

    override fun g(k: K_2) {
        (target as w_2).g(k)
    }

    override fun h(): c5.Q_2 {
        throw NullPointerException()
    }

    override fun i() {
        (target as w_2).i()
    }

    override fun j(): Rect {
        return (target as w_2).j()
    }

    override fun k(): Context {
        throw NullPointerException()
    }

    override fun l(i: Int) {
        (target as w_2).l(i)
    }

    override fun m(): c5.i0_2 {
        throw NullPointerException()
    }

    override fun o(): D4.a_2 {
        throw NullPointerException()
    }


    override fun p(): List<*> {
        return target as List<*>
    }

    /**
     * True for an empty list, or for a single element whose c() returns true; two or more elements
     * always give false. For example, [k] with k.c() true gives true.
     */
    override fun q(): Boolean {
        val keyframes = (target as List<*>)
        return keyframes.isEmpty() || keyframes.size == 1 && (keyframes[0] as Q3.a_2).c()

    }

    abstract fun createDefault(): Any?

    open fun checkType(s: ke.s_2) {
        if (!(target as Class<*>).isInstance(s)) {
            throw IllegalStateException("unexpected object: " + s.javaClass.name)
        }
    }

    abstract fun createFallback(): Any?

    abstract fun setValue(value: Any?)

    /**
     * Type 1 prints only the list, e.g. values=[a, b], and gives an empty string when the list is
     * empty; other types use the inherited text.
     */
    override fun toString(): String {
        return when (this.type) {
            1 -> {
                val sb = StringBuilder()
                (target as List<*>).let {
                    if (!it.isEmpty()) {
                        sb.append("values=")
                        sb.append(Arrays.toString(it.toTypedArray()))
                    }
                }
                val string = sb.toString()
                string
            }
            else -> super.toString()
        }
    }

    abstract fun bind(unboundId: c0.y0)

    abstract fun onUnbind()

    abstract fun handleEvent(event: K6.s_2<Any?>)

    /**
     * Does nothing when no queue exists for key. A ConcurrentLinkedQueue iterator never throws
     * ConcurrentModificationException, so a listener may add or remove entries while this loop
     * runs.
     */
    open fun dispatch(key: String, vararg args: Any?) {
        val listeners = (this.target as ConcurrentHashMap<String, ConcurrentLinkedQueue<Oc.a_2>>)[key]
        if (listeners != null) {
            for (listener in listeners) {
                listener.call(*args)
            }
        }
    }

    @Throws(IOException::class)
    open fun decode(encoding: ByteArray): ke.s_2 {
        val obj = ke.s_2.n(encoding)
        checkType(obj)
        return obj
    }

    open fun fromImplicitConstructed(constructed: ke.v_2): ke.s_2 {
        throw IllegalStateException("unexpected implicit constructed encoding")
    }

    open fun fromImplicitPrimitive(primitive: ke.U_2): ke.s_2 {
        throw IllegalStateException("unexpected implicit primitive encoding")
    }


    abstract fun compute(key: Any?): Any?


    open fun getOrCompute(key: Any?): Any? {
        // The whole lookup holds the cache's lock, so compute runs at most once per key even with
        // concurrent callers, and it runs while the lock is held. containsKey is used rather than
        // a null check, so a null result is cached too: if compute(k) returns null, a second call
        // returns null without computing again.
        val cache = target as HashMap<Any?, Any?>
        synchronized(cache) {
            return if (!cache.containsKey(key)) {
                val value = compute(key)
                cache.put(key, value)
                value
            } else {
                cache[key]
            }
        }
    }


    abstract fun describe(): String


    /**
     * Maps the operation's view to a state code. No view gives 0, GONE gives 3, VISIBLE with
     * nonzero alpha gives 2, and INVISIBLE or VISIBLE at alpha 0 give 4; any other visibility
     * throws. The result is true when the code equals operation.a or when neither value is 2. For
     * example, view code 3 with state 4 gives true, and view code 2 with state 4 gives false.
     */
    open fun matchesVisibility(): Boolean {
        val operation = (target as androidx.fragment.app.c0_2)
        val view: View? = operation.c.H0
        var viewState: Int
        if (view != null) {
            viewState = 4
            if (view.alpha != 0f || view.visibility != 0) {
                val visibility = view.visibility
                if (visibility != 0) {
                    if (visibility != 4) {
                        if (visibility != 8) {
                            throw IllegalArgumentException(e0.a_2.s(visibility, "Unknown visibility "))
                        }
                        viewState = 3
                    }
                } else {
                    viewState = 2
                }
            }
        } else {
            viewState = 0
        }
        val state = operation.a
        return viewState == state || viewState != 2 && state != 2
    }

    /**
     * Removes only the first entry that equals callback, or an Oc.b_2 wrapper like those
     * addOneShotListener creates whose b equals callback. A missing key is a no-op.
     */
    open fun removeListener(key: String, callback: Oc.a_2) {
        val listeners = (target as ConcurrentHashMap<String, ConcurrentLinkedQueue<Oc.a_2>>)[key]
            ?: return
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            val wrapped = iterator.next()
            if (callback == wrapped || (wrapped is Oc.b_2 && callback == wrapped.b)) {
                iterator.remove()
                return
            }
        }
        return
    }

    /**
     * With putIfAbsent, two threads adding the first callback for a key share one queue instead of
     * one overwriting the other. Duplicates are kept, so a callback added twice is called twice
     * and needs two removals.
     */
    open fun addListener(key: String, callback: Oc.a_2) {
        var listeners = (target as ConcurrentHashMap<String, ConcurrentLinkedQueue<Oc.a_2>>)[key]
        if (listeners == null) {
            listeners = ConcurrentLinkedQueue()
            val previous = (target as ConcurrentHashMap<String, ConcurrentLinkedQueue<Oc.a_2>>).putIfAbsent(key, listeners)
            if (previous != null) {
                listeners = previous
            }
        }
        listeners.add(callback)
    }

    open fun addOneShotListener(key: String, callback: Oc.a_2) {
        addListener(key, Oc.b_2(this, key, callback))
    }


    open fun releaseResources() {
        val child = (target as c5.j0_2).Y
        c5.j0_2.g(child)
        child.K()
    }

    constructor(parent: c5.j0_2) : this(7, parent) {
        w4.B_2.g(parent)
    }

    /**
     * Type 3 gets the HashMap used by getOrCompute, 4 gets null, 6 gets the result of D0.e_2.Q,
     * and any other code gets a ConcurrentHashMap for the listener methods. The List-, Class- and
     * w_2-based methods need the primary constructor instead.
     */
    constructor(type: Int) : this(
        type,
        when (type) {
            3 -> HashMap<Any?, Any?>()
            4 -> null
            6 -> D0.e_2.Q(java.lang.Boolean.FALSE, D0.Z_2.L)
            else -> ConcurrentHashMap<Any?, Any?>()
        }
    )

    constructor(operation: androidx.fragment.app.c0_2) : this(5, operation)
}
