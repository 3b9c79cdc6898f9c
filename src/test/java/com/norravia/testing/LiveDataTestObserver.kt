package com.norravia.testing

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * An observer that can be used on the main test thread as an [Observer].
 *
 * @param liveData The LiveData where the observer has been attached to.
 */
class LiveDataTestObserver<T> internal constructor(
    private val liveData: LiveData<T>,
) : Observer<T?> {

    private val _observedValues = arrayListOf<T?>()
    /**
     * Read-only view over the backing list, so it reflects values recorded after it was read.
     */
    val observedValues: List<T?> = _observedValues

    override fun onChanged(data: T?) {
        _observedValues += data
    }

    internal fun clear() {
        _observedValues.clear()
    }

    /**
     * Null when nothing was observed and also when the last emitted value was null.
     */
    val latestValue: T?
        get() = observedValues.lastOrNull()

}

/**
 * Observes the LiveData sending no events to it but keeping track of all
 * values it observed and returns the corresponding [LiveDataTestObserver]
 */
fun <T> LiveData<T>.test(): LiveDataTestObserver<T> {
    val observer: LiveDataTestObserver<T> = LiveDataTestObserver(this)
    observer.clear()
    // The observer is never removed here; it stays attached for the life of the LiveData.
    observeForever(observer)
    return observer
}
