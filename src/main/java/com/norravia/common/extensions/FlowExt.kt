/*
 * Returns a cold flow that waits initialPeriod, then, while shouldStop stays false (checked before
 * each run), emits action's result every period.
 */
package com.norravia.common.extensions

import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> tickerFlow(
    initialPeriod: Duration = Duration.ZERO,
    period: Duration,
    shouldStop: suspend () -> Boolean = { false },
    action: suspend () -> T
): Flow<T> = flow {
    delay(initialPeriod)
    while (!shouldStop()) {
        emit(action())
        delay(period)
    }
}
