/*
 * Builds a Paging 3 pager of job offers for the given params. Each call creates a fresh
 * JobOffersPagingLoader over the repository, and the pager's source factory wraps that loader in a
 * NumberedPagingSource.
 */
package com.syletia.jobs.employerpanel.offers.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.syletia.jobs.employerpanel.offers.domain.model.JobOffersPager
import com.syletia.jobs.employerpanel.paging.NumberedPagingSource
import com.syletia.jobs.employerpanel.shared.offers.data.repository.JobOffersRepository
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffer
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffersParams

import javax.inject.Inject

class JobOffersPagerProvider @Inject constructor(
    private val jobOffersRepository: JobOffersRepository
) {
    fun providePager(params: JobOffersParams): JobOffersPager {
        val pagingLoader = JobOffersPagingLoader(params, jobOffersRepository)
        // Both the first load and each later page ask for 25 items, and with placeholders off the
        // list holds only loaded offers. The factory lambda runs whenever the pager needs a new
        // source, such as after invalidation, but every source reuses the one loader built above.
        val pager = Pager<Int, JobOffer>(PagingConfig(pageSize = 25, enablePlaceholders = false, initialLoadSize = 25)) {
            NumberedPagingSource(pagingLoader)
        }
        return JobOffersPager(pager)
    }
}
