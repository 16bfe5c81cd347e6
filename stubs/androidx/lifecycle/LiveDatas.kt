// Stands in for the R8-renamed LiveData surface (androidx.lifecycle) that the app's code calls:
// Q_2 is MutableLiveData (R8 merged LiveData into it), its renamed members hand on to it; O_2 is
// MediatorLiveData's Source (package-private in the library), written out here.
package androidx.lifecycle

/** MutableLiveData. */
typealias Q_2<T> = MutableLiveData<T>

/** LiveData.getValue(). */
fun <T> LiveData<T>.d(): T? = value

/** LiveData.observeForever(observer). */
fun <T> LiveData<T>.f(observer: Observer<in T>) = observeForever(observer)

/** LiveData.removeObserver(observer). */
fun <T> LiveData<T>.i(observer: Observer<in T>) = removeObserver(observer)

/** MutableLiveData.postValue(value). */
fun <T> MutableLiveData<T>.k(value: T) = postValue(value)

/**
 * MediatorLiveData.Source: observes the source [w] and hands each value that is new to it (its
 * version moved on) to the mediator's observer [x].
 */
class O_2<V>(@JvmField val w: LiveData<V>, @JvmField val x: Observer<in V>) : Observer<V> {
    @JvmField var y: Int = -1

    override fun onChanged(value: V) {
        if (y != w.version) {
            y = w.version
            x.onChanged(value)
        }
    }
}
