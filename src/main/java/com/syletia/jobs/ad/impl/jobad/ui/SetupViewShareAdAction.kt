/*
 * Callback that asks the fragment to open the share ad activity.
 */
package com.syletia.jobs.ad.impl.jobad.ui

internal class SetupViewShareAdAction(private val receiver: JobAdFragment) : () -> Unit {
    override fun invoke() {
        receiver.openShareAdActivity()
    }
}
