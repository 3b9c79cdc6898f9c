/*
 * A function object that always returns the fragment it was built with.
 */
package com.syletia.jobs.ad.impl.jobad.ui

import androidx.fragment.app.Fragment

class JobAdFragmentViewModelsFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
