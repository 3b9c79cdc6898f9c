/*
 * Callback that asks the fragment to open the my ads activity.
 */
package com.syletia.jobs.ad.impl.jobad.ui

internal class SetupViewMyAdsAction(private val receiver: JobAdFragment) : () -> Unit {
    override fun invoke() {
        receiver.openMyAdsActivity()
    }
}
