/*
 * Observes LiveData over the owner's lifecycle, passing only non-null values to the body.
 */
package com.norravia.delivery.pl.impl.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T : Any> LifecycleOwner.observe(liveData: LiveData<T?>, body: (T) -> Unit = {}) {
    liveData.observe(this) { t -> if (t != null) body(t) }
}
