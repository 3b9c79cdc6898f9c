/*
 * Passes every value through unchanged and runs action once, after the first value is emitted
 * downstream.
 */
package com.norravia.category.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> Flow<T>.onFirstValue(action: suspend (T) -> Unit): Flow<T> = flow {
    var firstValue = false
    collect {
        emit(it)
        if (!firstValue) {
            action(it)
            firstValue = true
        }
    }
}
