/*
 * A retry callback that forwards every exception it receives to handler.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.selecttreeoption.compose

internal object RetryLambda : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        handler(it)
    }
}
