package com.syletia.jobs.employerpanel.shared.applications.data.repository

import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplication
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationsParams

interface JobApplicationsRepository {
    /** The ids of the offer's applications that match [params]. */
    suspend fun getApplicationIds(offerId: String, params: JobApplicationsParams): Result<List<String>>

    /** The list cards of the applications of [ids], in the server's order. */
    suspend fun getApplicationsByIds(ids: List<String>): Result<List<JobApplication>>

    /** Deletes the application with its chat; true when the server confirms. */
    suspend fun deleteApplication(applicationId: String): Result<Boolean>
}
