/*
 * Supplies two constant support-article addresses, one for delivery costs and one for terms and
 * conditions; each getter returns the same literal on every read.
 */
package com.norravia.delivery.returns.domain

import com.norravia.delivery.PayAndShipTermsAndConditions
import javax.inject.Inject

internal class PayAndShipTermsAndConditionsImpl @Inject constructor() : PayAndShipTermsAndConditions {

    override val deliveryCostsUrl: String
        get() = "https://support.example/hc/articles/4401698665628"

    override val termsAndConditionsUrl: String
        get() = "https://support.example/hc/articles/360016316399"
}
