package com.syletia.jobs.employerpanel.shared.applications.data.repository

import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationsParams

interface JobApplicationsRepository {
    /** The ids of the offer's applications that match [params]. */
    suspend fun getApplicationIds(offerId: String, params: JobApplicationsParams): Result<List<String>>

    /** Deletes the application with its chat; true when the server confirms. */
    suspend fun deleteApplication(applicationId: String): Result<Boolean>
}
