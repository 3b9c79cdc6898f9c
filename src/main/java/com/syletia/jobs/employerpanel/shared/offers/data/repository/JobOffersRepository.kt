/*
 * Loads offers in three ways: one offer by its id, the ids that match JobOffersParams, and the
 * offers for a list of ids.
 */
package com.syletia.jobs.employerpanel.shared.offers.data.repository

import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffer
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffersParams

interface JobOffersRepository {
    suspend fun getOfferById(id: String): Result<JobOffer>

    suspend fun getOfferIds(params: JobOffersParams): Result<List<String>>

    suspend fun getOffersByIds(ids: List<String>): Result<List<JobOffer>>
}
