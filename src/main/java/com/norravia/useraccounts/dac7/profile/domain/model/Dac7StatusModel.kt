/*
 * Same fields as the data model, plus an enabled flag, with status typed as Dac7Status and the
 * remaining fields defaulting to null.
 */
package com.norravia.useraccounts.dac7.profile.domain.model

import java.time.OffsetDateTime

data class Dac7StatusModel(
    val enabled: Boolean,
    val status: Dac7Status,
    val hardDeadline: OffsetDateTime? = null,
    val softDeadline: OffsetDateTime? = null,
    val submittedAt: OffsetDateTime? = null,
    val deepLink: String? = null,
    val learnWhy: String? = null,
    val learnMore: String? = null
)
