package com.syletia.jobs.ad.impl.cdbconsent.dialog.domain.model

/**
 * The candidate's answer on the candidates database (null: not answered yet) and the data an
 * employer searching the database would see.
 */
data class CdbDetails(
    val isConsentGiven: Boolean?,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String?,
    val email: String?,
    val cityId: Int?,
)
