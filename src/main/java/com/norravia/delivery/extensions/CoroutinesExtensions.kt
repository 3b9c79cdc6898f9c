/*
 * pmap runs a suspend function on every element concurrently and returns results in input order;
 * throttleFirst passes a value only once the period has elapsed since the last passed one.
 */
package com.norravia.delivery.extensions

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

//A simple parallel map
internal suspend fun <A, B> Iterable<A>.pmap(
    f: suspend (A) -> B
): List<B> = coroutineScope {
    map { async { f(it) } }.awaitAll()
}

/*
* Only first emission after delay.
* */
fun <T> Flow<T>.throttleFirst(periodMillis: Long): Flow<T> {
    return flow {
        var lastTime = 0L
        collect { value ->
            val currentTime = System.currentTimeMillis()
            // With a period of 500, values at t, t+200 and t+600 pass only the first and third.
            if (currentTime - lastTime >= periodMillis) {
                lastTime = currentTime
                emit(value)
            }
        }
    }
}
