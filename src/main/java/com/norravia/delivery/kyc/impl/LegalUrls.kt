/*
 * Holds legal and help document URLs, looked up by a pair of site key and document key.
 */
package com.norravia.delivery.kyc.impl

const val PAUY_SERVICE_AGREEMENT = "PAUY_SERVICE_AGREEMENT"
const val LEARN_KYC = "LEARN_KYC"
const val PRIVACY_POLICY_PAYU = "PRIVACY_POLICY_PAYU"
const val PRIVACY_POLICY_OLX = "PRIVACY_POLICY_OLX"
const val PAYU_VERIFICATION = "PAYU_VERIFICATION"

const val OLX_RO = "olxro"
const val OLX_PL = "olxpl"

/**
 * Infix to groups from the left, so each entry is (site to document) to URL; legalUrls[OLX_PL to
 * LEARN_KYC] gives the second URL, while any OLX_RO key returns null.
 */
val legalUrls = mapOf(
    OLX_PL to PAUY_SERVICE_AGREEMENT to "https://developers.payu.com/resources/OLX_TC%20Payment%20Services_Marketplace_v.1.0.pdf",
    OLX_PL to LEARN_KYC to "https://help.marketplace.example/topic/data-verification",
    OLX_PL to PRIVACY_POLICY_PAYU to "https://poland.payu.com/nota-o-prywatnosci-payu/",
    OLX_PL to PRIVACY_POLICY_OLX to "https://help.marketplace.example/article/privacy-policy",
    OLX_PL to PAYU_VERIFICATION to "https://help.marketplace.example/topic/about-verification",
)
