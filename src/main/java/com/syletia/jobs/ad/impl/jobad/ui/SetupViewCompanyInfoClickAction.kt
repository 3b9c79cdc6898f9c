/*
 * Sends a click on the company info section, with its touch point label, to the view model's
 * tracker helper.
 */
package com.syletia.jobs.ad.impl.jobad.ui

internal class SetupViewCompanyInfoClickAction(
    private val fragment: JobAdFragment
) : (String) -> Unit {

    override fun invoke(touchPointButton: String) {
        fragment.jobAdViewModel.trackerHelper.trackEventCompanyInfoSectionClicked(touchPointButton)
    }
}
