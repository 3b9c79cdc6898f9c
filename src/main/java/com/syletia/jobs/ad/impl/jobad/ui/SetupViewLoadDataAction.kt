/*
 * Callback that asks the fragment's view model to load its data.
 */
package com.syletia.jobs.ad.impl.jobad.ui

internal class SetupViewLoadDataAction(
    private val fragment: JobAdFragment
) : () -> Unit {

    override fun invoke() {
        fragment.jobAdViewModel.loadData()
    }
}
