/*
 * Both fields have defaults, so an absent id decodes as null and an absent name as empty.
 */
package com.syletia.jobs.applyform.impl.applyform.domain.model.cv

import kotlinx.serialization.Serializable

@Serializable
internal data class CpCvInfo(
    val id: Int? = null,
    val name: String = "",
)
