/*
 * Decides whether reporter data must be collected: the resource flag must enable it, the config
 * must show a name or email field, and no user may be logged in.
 */
package com.norravia.adreport.usecase

import android.content.res.Resources

import com.norravia.adreport.R
import com.norravia.adreport.data.model.Config
import com.norravia.common.core.helpers.UserSession

import javax.inject.Inject

internal class IsUserDataCollectionRequiredUseCase @Inject constructor(
    private val userSession: UserSession,
    private val resources: Resources
) {

    private fun isNameOrPhoneVisible(config: Config): Boolean {
        return config.name.visible || config.email.visible
    }

    private fun isReportingDataCollectionEnabled(): Boolean {
        return resources.getBoolean(R.bool.reporting_data_collection_enabled)
    }

    fun isRequired(config: Config): Boolean {
        // Because && short-circuits from left to right, the session is only queried when the flag
        // and a visible field both hold.
        return isReportingDataCollectionEnabled() && isNameOrPhoneVisible(config) && userSession.isUserLoggedIn().not()
    }
}
