/*
 * Wraps a flow of paging snapshots of job offers, where each emission is a PagingData the UI can
 * collect.
 */
package com.syletia.jobs.employerpanel.offers.domain.model

import androidx.paging.PagingData

import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffer

import kotlinx.coroutines.flow.Flow

data class JobOffers(
    val pagingDataFlow: Flow<PagingData<JobOffer>>
)
