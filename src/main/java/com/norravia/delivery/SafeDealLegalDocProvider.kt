package com.norravia.delivery

/**
 * Links to the legal documents of safe deal that delivery screens open (bound optionally: a
 * country without safe deal provides none).
 */
interface SafeDealLegalDocProvider {
    val safetyPackageTermsAndConditionsUrl: String
    val deliveryCostsUrl: String
}
