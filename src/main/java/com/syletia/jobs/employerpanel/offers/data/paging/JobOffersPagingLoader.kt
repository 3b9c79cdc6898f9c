/*
 * Supplies the two repository calls a NumberedPagingLoader works from for job offers. One fetches
 * the offer ids for the fixed params, and the other fetches the offers for a given list of ids.
 */
package com.syletia.jobs.employerpanel.offers.data.paging

import com.syletia.jobs.employerpanel.paging.NumberedPagingLoader
import com.syletia.jobs.employerpanel.shared.offers.data.repository.JobOffersRepository
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffer
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffersParams

class JobOffersPagingLoader(
    private val params: JobOffersParams,
    private val jobOffersRepository: JobOffersRepository
) : NumberedPagingLoader<JobOffer>() {

    override suspend fun loadItemsIds() = jobOffersRepository.getOfferIds(params)

    override suspend fun loadItemsPage(ids: List<String>) = jobOffersRepository.getOffersByIds(ids)
}
