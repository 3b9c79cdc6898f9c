/*
 * A Hilt entry point installed in the singleton component. It exposes four bindings so code
 * outside Hilt's constructor or field injection can fetch them through EntryPoints from an
 * application-level context.
 */
package com.norravia.listing.recycler.viewholder

import com.norravia.common.config.PhotoConfiguration
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.listing.AdListingViewPopulator
import com.norravia.listing.observed.ObservedAdsManager

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface BasicAdDependenciesProvider {
	val experimentHelper: ExperimentHelper
	val observedAdsManager: ObservedAdsManager
	val adListingViewPopulator: AdListingViewPopulator
	val photoConfiguration: PhotoConfiguration
}
