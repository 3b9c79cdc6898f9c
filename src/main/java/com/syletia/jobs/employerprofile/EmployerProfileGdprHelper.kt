package com.syletia.jobs.employerprofile

/**
 * The employer's GDPR clause on job offers: its default and per-offer text, the posting form's
 * tooltip, its tracking and the posting's JSON component.
 */
interface EmployerProfileGdprHelper {
    fun getUserUuid(): String?

    fun trackGdprSaveChecked()

    fun trackGdprSaveUnchecked()

    fun trackGdprViewed(categoryId: String, postingId: String)

    fun trackOnGdprClick()

    fun trackGdprInputFinished()

    suspend fun getDefaultGdprClause(): String?

    suspend fun getGdprForJobOfferOnPosting(id: String): String?

    suspend fun getGdprTooltipSeen(): Boolean

    suspend fun setGdprTooltipSeen()

    fun isGdprEnabled(): Boolean

    fun buildGdprJsonComponent(uuid: String, gdprClause: String, saveAsDefault: Boolean): String?
}
