/*
 * Declares the data operations behind a public employer profile: loading profile details, segment
 * and registration date, and observing or unobserving the employer. Every call suspends and
 * reports failure as a Result value.
 */
package com.syletia.jobs.employerprofile.publicprofile.data.repository

import com.syletia.jobs.employerprofile.publicprofile.data.model.EmployerProfileDetails
import com.syletia.jobs.employerprofile.publicprofile.data.model.ObservedEmployerDetails

interface EmployerProfileRepository {
    suspend fun addEmployerToObserved(employerId: String): Result<String>
    suspend fun getCompanySegment(id: String): Result<String?>
    suspend fun getEmployerProfileDetails(id: String): Result<EmployerProfileDetails>
    suspend fun getEmployerRegistrationDate(id: String): Result<String>
    suspend fun getObservedEmployerData(employerId: String): Result<ObservedEmployerDetails?>
    /**
     * Takes a search id, not the employer id that addEmployerToObserved receives.
     */
    suspend fun removeEmployerFromObserved(searchId: String): Result<Unit>
}
