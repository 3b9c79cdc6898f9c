package com.norravia.delivery.pl.impl.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

// Emits each new value paired with the one before it
val <T> LiveData<T>.withPrevious: LiveData<Pair<T?, T?>>
    get() = map(object : (T) -> Pair<T?, T?> {
        // The first emitted pair carries the source's value at the moment this property is read,
        // so it can be null before anything was set.
        var lastValue: T? = this@withPrevious.value

        override fun invoke(newValue: T): Pair<T?, T?> {
            val pair = Pair(lastValue, newValue)
            lastValue = newValue
            return pair
        }
    })
