package com.norravia.delivery.orderrejection

/**
 * Closed set of stages for the rejection flow, each a stateless singleton.
 */
internal sealed interface InternalState {
    data object First : InternalState
    data object Idle : InternalState
    data object Second : InternalState
    data object Third : InternalState
    data object Done : InternalState
}
