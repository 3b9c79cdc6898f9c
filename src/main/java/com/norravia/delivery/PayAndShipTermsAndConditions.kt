package com.norravia.delivery

/**
 * The help centre's pages on delivery costs and on the pay-and-ship terms and conditions.
 */
interface PayAndShipTermsAndConditions {
    val deliveryCostsUrl: String
    val termsAndConditionsUrl: String
}
