/*
 * Callback that asks the fragment to open the map location activity.
 */
package com.syletia.jobs.ad.impl.jobad.ui

internal class SetupViewMapLocationAction(private val receiver: JobAdFragment) : () -> Unit {
    override fun invoke() {
        receiver.openMapLocationActivity()
    }
}
