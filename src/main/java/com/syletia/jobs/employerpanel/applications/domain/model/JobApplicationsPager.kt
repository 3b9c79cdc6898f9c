/*
 * Holds a Pager keyed by Int page numbers together with a nullable flow of application ids.
 */
package com.syletia.jobs.employerpanel.applications.domain.model

import androidx.paging.Pager
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplication
import kotlinx.coroutines.flow.Flow

data class JobApplicationsPager(
    val pager: Pager<Int, JobApplication>,
    val itemsIds: Flow<List<String>?>,
)
