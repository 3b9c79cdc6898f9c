package com.syletia.jobs.ad.impl.cdbconsent.dialog.data.repository

import com.syletia.jobs.ad.impl.cdbconsent.dialog.domain.model.CdbDetails

interface CdbConsentRepository {
    /** The signed-in candidate's consent and data; fails when the user has no candidate profile. */
    suspend fun getCdbDetails(): Result<CdbDetails>

    /** Saves the answer; succeeds with the value the server now holds. */
    suspend fun saveCdbConsent(consent: Boolean): Result<Boolean>
}
