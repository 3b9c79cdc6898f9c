/*
 * Flat result of the status call, in which status stays a raw string and every other field is
 * nullable and defaults to null.
 */
package com.norravia.useraccounts.dac7.profile.domain.model

import java.time.OffsetDateTime

data class Dac7StatusDataModel(
    val status: String,
    val hardDeadline: OffsetDateTime? = null,
    val softDeadline: OffsetDateTime? = null,
    val submittedAt: OffsetDateTime? = null,
    val deepLink: String? = null,
    val learnMore: String? = null,
    val learnWhy: String? = null
)
