package com.norravia.delivery.safeDeal.data

import com.norravia.delivery.SafeDealLegalDocProvider
import javax.inject.Inject

/**
 * The safety package's terms, on the help pages that the returns overview also links to.
 */
class SafeDealLegalDocProviderImpl @Inject constructor() : SafeDealLegalDocProvider {
    override val safetyPackageTermsAndConditionsUrl: String = SAFETY_PACKAGE_TERMS_URL
    override val deliveryCostsUrl: String = DELIVERY_COSTS_URL

    private companion object {
        const val SAFETY_PACKAGE_TERMS_URL = "https://help.example/articles/safety-package"
        const val DELIVERY_COSTS_URL = "https://help.example/articles/delivery-costs"
    }
}
