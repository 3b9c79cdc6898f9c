/*
 * Wraps a Paging 3 pager with Int keys that yields JobOffer items.
 */
package com.syletia.jobs.employerpanel.offers.domain.model

import androidx.paging.Pager

import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffer

data class JobOffersPager(val pager: Pager<Int, JobOffer>)
