/*
 * A serializable Cost holding a price, with serial name SERVICE_FEE.
 */
package com.norravia.delivery.checkout.adpage.ad.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("SERVICE_FEE")
data class ServiceCost(val price: Price) : Cost
