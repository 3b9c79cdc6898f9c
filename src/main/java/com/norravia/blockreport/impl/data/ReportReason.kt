package com.norravia.blockreport.impl.data

import kotlinx.serialization.Serializable

/** A reason to report a user, as the reporting service lists it; [needDescription] asks for the user's own words. */
@Serializable
data class ReportReason(
    val key: String,
    val label: String,
    val description: String,
    val needDescription: Boolean = false,
)
