/*
 * Property delegate that stores one value and lets subclasses veto a write in beforeChange or
 * react to it in afterChange.
 */
package observable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ObservableProperty<V> constructor(initialValue: V) : ReadWriteProperty<Any?, V> {
    abstract fun afterChange(property: KProperty<*>, oldValue: V, newValue: V)

    /**
     * The default accepts every change, so only an overriding subclass can reject a write.
     */
    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean {
        return true
    }

    override fun toString(): String {
        return "ObservableProperty(value=" + this.value + ')'
    }

    private var value: V

    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return this.value
    }

    /**
     * Captures the old value before anything else, so afterChange gets both values; when
     * beforeChange returns false, the stored value is kept and afterChange is skipped.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue: V = this.value
        if (!this.beforeChange(property, oldValue, value)) {
            return
        } else {
            this.value = value
            this.afterChange(property, oldValue, value)
        }
    }

    /**
     * Runs after the value declaration and gives the backing field its initial value before any
     * getValue call.
     */
    init {
        this.value = initialValue
    }
}
