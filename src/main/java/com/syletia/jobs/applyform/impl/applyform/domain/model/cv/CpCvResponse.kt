package com.syletia.jobs.applyform.impl.applyform.domain.model.cv

import kotlinx.serialization.Serializable

/**
 * The CV REST service's answer: the candidate profile's CV, or an error.
 */
@Serializable
internal data class CpCvResponse(
    val data: CpCvInfo? = null,
    val error: String? = null,
)
