/*
 * JSON payload pairing a purchase card with an order id, with unknown keys ignored when read.
 */
package pl.velvolin.data.openapi.parameters.safedeal

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class PurchasePay(
        @JsonProperty("card")     val card: PurchaseCard? = null,
        @JsonProperty("orderid") val orderid: String?    = null)
