/*
 * Reads the employer segment as a string wrapped in a Result.
 */
package com.syletia.jobs.employerpanel.shared.employer.data.repository

interface EmployerPanelRepository {
    suspend fun getEmployerSegment(): Result<String>
}
