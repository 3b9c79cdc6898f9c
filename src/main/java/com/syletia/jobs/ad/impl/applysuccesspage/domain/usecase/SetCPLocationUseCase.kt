package com.syletia.jobs.ad.impl.applysuccesspage.domain.usecase

import com.syletia.jobs.ad.impl.applysuccesspage.data.repository.ApplySuccessPageCollectRepository
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.LocationDetails
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.LocationRange
import javax.inject.Inject

class SetCPLocationUseCase @Inject constructor(
    private val collectRepository: ApplySuccessPageCollectRepository,
) {
    /** Saves the place with the distance picked (km; one that is not offered reads as 0 km). */
    suspend operator fun invoke(locationDetails: LocationDetails, locationRange: Int): Result<LocationDetails> =
        collectRepository.setLocation(locationDetails.copy(locationRange = LocationRange.getValue(locationRange)))
}
