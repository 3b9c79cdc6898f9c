/*
 * Bundles a nullable flow of application ids with the paged JobApplication flow so both travel as
 * one value.
 */
package com.syletia.jobs.employerpanel.applications.domain.model

import androidx.paging.PagingData
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplication
import kotlinx.coroutines.flow.Flow

data class JobApplications(
    val idsFlow: Flow<List<String>?>,
    val pagingDataFlow: Flow<PagingData<JobApplication>>,
)
