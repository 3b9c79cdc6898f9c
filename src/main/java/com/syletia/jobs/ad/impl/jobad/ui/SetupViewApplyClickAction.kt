/*
 * Click callback that forwards to the fragment's onApplyClick handler and keeps no state.
 */
package com.syletia.jobs.ad.impl.jobad.ui

internal class SetupViewApplyClickAction(private val receiver: JobAdFragment) : () -> Unit {
    override fun invoke() {
        receiver.onApplyClick()
    }
}
