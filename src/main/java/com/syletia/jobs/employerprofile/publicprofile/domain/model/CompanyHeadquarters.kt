package com.syletia.jobs.employerprofile.publicprofile.domain.model

/**
 * The employer's seat as the profile's contact card shows it: address lines and map position.
 */
data class CompanyHeadquarters(
    val postcode: String,
    val city: String,
    val region: String,
    val addressName: String,
    val location: CompanyLocation,
)
