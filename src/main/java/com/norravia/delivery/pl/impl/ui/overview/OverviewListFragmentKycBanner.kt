package com.norravia.delivery.pl.impl.ui.overview

import com.norravia.delivery.pl.impl.databinding.FragmentOverviewListBinding

// Collects a shared flow, so this never returns normally.
internal suspend fun OverviewListFragment.observeKycBanner(binding: FragmentOverviewListBinding) {
    // The same string lookup object serves the banner for as long as this collection runs.
    kycViewModel.isKycNeeded.collect(
        kycBannerObserver(
            binding.kycButtonDescription,
            binding.kycButton,
            OverviewListFragmentStringResource(this),
        )
    )
}
