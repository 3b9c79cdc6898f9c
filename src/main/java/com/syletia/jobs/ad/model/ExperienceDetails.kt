package com.syletia.jobs.ad.model

/**
 * One job in the candidate's work experience, with the texts shown for its dates and its length.
 */
data class ExperienceDetails(
    val jobTitle: String,
    val employerName: String?,
    val description: String?,
    val startYear: Int,
    val startMonth: Int,
    val endYear: Int?,
    val endMonth: Int?,
    val ongoing: Boolean,
    val dateRange: String = "",
    val duration: String = "",
)
