/*
 * A singleton whose signature matches (inflater, parent, attach flag) to binding, so it can be
 * passed wherever such an inflate function is expected. It delegates to
 * FragmentJobsAdBinding.inflate.
 */
package com.syletia.olx.jobs

import android.view.LayoutInflater
import android.view.ViewGroup
import pl.norravia.cee.databinding.FragmentJobsAdBinding

internal object InflateJobsAdBinding : (LayoutInflater, ViewGroup?, Boolean) -> FragmentJobsAdBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentJobsAdBinding {
        // container may be null, and all three arguments pass through unchanged.
        return FragmentJobsAdBinding.inflate(inflater, container, attachToParent)
    }
}
