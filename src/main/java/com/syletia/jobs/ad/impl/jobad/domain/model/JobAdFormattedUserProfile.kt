/*
 * Holds an online flag and optional strings, which default to false and null.
 */
package com.syletia.jobs.ad.impl.jobad.domain.model

data class JobAdFormattedUserProfile(
    val isOnline: Boolean = false,
    val lastSeen: String? = null,
    val responseTimeMessage: String? = null,
    val created: String? = null,
)
