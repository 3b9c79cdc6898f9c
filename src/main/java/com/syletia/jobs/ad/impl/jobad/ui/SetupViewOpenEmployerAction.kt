/*
 * Passes the employer params, which may be null, and the touch point string unchanged to the
 * fragment's openEmployer.
 */
package com.syletia.jobs.ad.impl.jobad.ui

import com.syletia.jobs.ad.impl.jobad.domain.model.EmployerParams

internal class SetupViewOpenEmployerAction(
    private val fragment: JobAdFragment
) : (EmployerParams?, String) -> Unit {

    override fun invoke(params: EmployerParams?, touchPoint: String) {
        fragment.openEmployer(params, touchPoint)
    }
}
