/*
 * Triggers back navigation through the dispatcher; if no dispatcher was given, a call does
 * nothing.
 */
package com.syletia.jobs.ad.impl.jobad.ui

import androidx.activity.OnBackPressedDispatcher

internal class SetupViewBackPressedAction(
    val backPressedDispatcher: OnBackPressedDispatcher?
) : () -> Unit {


    override fun invoke() {
        backPressedDispatcher?.onBackPressed()
    }
}
