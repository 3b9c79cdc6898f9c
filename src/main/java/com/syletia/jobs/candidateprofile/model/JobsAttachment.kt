package com.syletia.jobs.candidateprofile.model

/** A CV stored with the candidate profile, as its cards show it: file name, ID and the date it was stored. */
data class JobsAttachment(
    val name: String,
    val id: String,
    val updateDate: String?,
)
