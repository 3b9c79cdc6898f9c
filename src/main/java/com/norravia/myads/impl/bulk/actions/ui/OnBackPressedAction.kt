/*
 * Exposes the dispatcher's back-press handling as a no-argument function value for callers.
 */
package com.norravia.myads.impl.bulk.actions.ui

import androidx.activity.OnBackPressedDispatcher

class OnBackPressedAction(private val dispatcher: OnBackPressedDispatcher) : () -> Unit {
    override fun invoke() {
        dispatcher.onBackPressed()
    }
}
