/*
 * A single callback; because it is a fun interface, callers can pass a lambda.
 */
package com.norravia.delivery.returns.ui.confirmation

fun interface GoToReturnsListener {
    fun onGoToReturns()
}
