/*
 * Coroutine helpers: pmap transforms all elements concurrently, and throttleFirst passes a value
 * only if periodMillis have elapsed since the last value it passed.
 */
package com.norravia.delivery.pl.impl.extensions

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal suspend fun <A, B> Iterable<A>.pmap(f: suspend (A) -> B): List<B> =
    coroutineScope {
        // awaitAll returns results in input order; if one call fails, the others are cancelled and
        // the failure is rethrown.
        map { async { f(it) } }.awaitAll()
    }

fun <T> Flow<T>.throttleFirst(periodMillis: Long): Flow<T> {
    require(periodMillis > 0) { "period should be positive" }
    return flow {
        // Starting at zero lets the first value through, and each collection gets its own timer.
        var lastTime = 0L
        collect { value ->
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastTime >= periodMillis) {
                lastTime = currentTime
                emit(value)
            }
        }
    }
}
