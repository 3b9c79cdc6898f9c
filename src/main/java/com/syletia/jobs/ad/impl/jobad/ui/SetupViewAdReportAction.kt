/*
 * Click callback that asks the fragment to open the ad report activity.
 */
package com.syletia.jobs.ad.impl.jobad.ui

internal class SetupViewAdReportAction(private val receiver: JobAdFragment) : () -> Unit {
    override fun invoke() {
        receiver.openAdReportActivity()
    }
}
