/*
 * Callback that asks the fragment's view model to fetch the phones list.
 */
package com.syletia.jobs.ad.impl.jobad.ui

internal class SetupViewFetchPhonesAction(
    val fragment: JobAdFragment
) : () -> Unit {


    override fun invoke() {
        fragment.jobAdViewModel.fetchPhonesList()
    }
}
