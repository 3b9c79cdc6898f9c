/*
 * Merges state and event flows into StateEventModel items checked through Turbine, with helpers
 * that await one item and keep one field.
 */
package com.norravia.testing.extensions

import app.cash.turbine.ReceiveTurbine
import app.cash.turbine.test
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

suspend fun <X, Y> testStatesAndEvents(
    stateFlow: Flow<X>,
    eventFlow: Flow<Y>,
    validate: suspend ReceiveTurbine<StateEventModel<X, Y?>>.() -> Unit
) {
    // A leading null event lets states come through before any real event is emitted
    return stateFlow.combine(
        eventFlow.onStart<Y?> { emit(null) }
    ) { x, y -> StateEventModel(x, y) }.test(validate = validate)
}

/**
 * Each awaited item holds both fields, so this consumes a whole combined emission and drops its
 * state; waitForState likewise drops the event.
 */
suspend fun <X, Y> ReceiveTurbine<StateEventModel<X, Y>>.waitForEvent(): Y = awaitItem().event

suspend fun <X, Y> ReceiveTurbine<StateEventModel<X, Y>>.waitForState(): X = awaitItem().state
