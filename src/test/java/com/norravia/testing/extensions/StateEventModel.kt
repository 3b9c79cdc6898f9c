/*
 * Pairs one state with one event for combined flow assertions.
 */
package com.norravia.testing.extensions

data class StateEventModel<X, Y>(val state: X, val event: Y)
