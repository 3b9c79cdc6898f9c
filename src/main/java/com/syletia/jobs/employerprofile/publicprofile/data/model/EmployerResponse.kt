package com.syletia.jobs.employerprofile.publicprofile.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The REST API's employer details of a user (the registration date the profile shows).
 */
@Serializable
data class EmployerResponse(
    @SerialName("data")
    val employerDetails: EmployerResponseDetails? = null,
)

@Serializable
data class EmployerResponseDetails(
    val available: Boolean = false,
    val id: String? = null,
    val industry: String? = null,
    @SerialName("registration_date")
    val registrationDate: String,
    @SerialName("active_jobs_count")
    val activeJobsCount: Int? = null,
    @SerialName("company_logo_url")
    val companyLogoUrl: String? = null,
)
