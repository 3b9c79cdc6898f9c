package com.norravia.common.core.android.flow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Replaces the value with block's result; the current value is both receiver and argument.
 */
fun <T> MutableStateFlow<T>.mutate(block: T.(T) -> T) = update { it.block(it) }

/**
 * Like mutate, but only while the current value is an R; any other value is left as it is.
 */
inline fun <reified R : Any> MutableStateFlow<in R>.mutateDerived(block: R.(R) -> R) {
    while (true) {
        val current = value
        val derived = current as? R ?: return
        if (compareAndSet(current, derived.block(derived))) return
    }
}
