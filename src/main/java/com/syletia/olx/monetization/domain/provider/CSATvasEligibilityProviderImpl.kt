/*
 * Answers isCSATvasEligible from the monetization API's eligible flag, wrapping the call in
 * safeIOCall.
 */
package com.syletia.olx.monetization.domain.provider

import com.norravia.myads.CSATvasEligibilityProvider
import com.syletia.olx.monetization.data.repository.MonetizationApi
import com.syletia.olx.monetization.domain.usecase.safeIOCall
import javax.inject.Inject

class CSATvasEligibilityProviderImpl @Inject constructor(
    private val api: MonetizationApi
) : CSATvasEligibilityProvider {

    override suspend fun isCSATvasEligible(): Boolean {
        // A failed Result from safeIOCall turns into false, so errors count as not eligible.
        return safeIOCall { api.isCSATvasEligible().eligible }.getOrDefault(false)
    }
}
