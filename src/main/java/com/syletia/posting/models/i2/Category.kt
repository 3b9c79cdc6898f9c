/*
 * Serializable category record whose nullable type string is compared with two fixed constants to
 * classify it.
 */
package com.syletia.posting.models.i2

import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val id: String? = null,
    val type: String? = null
) {

    /**
     * A null or unmatched type gives false, and the match is exact and case-sensitive.
     */
    internal fun isJobCategory(): Boolean {
        return JOB_TYPE == type
    }

    internal fun isMedicalCategory(): Boolean {
        return MEDICAL_TYPE == type
    }

    companion object {
        private const val JOB_TYPE = "job"
        private const val MEDICAL_TYPE = "medical"
    }
}
