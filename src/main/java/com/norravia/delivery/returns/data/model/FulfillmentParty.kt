/*
 * Names the two parties to a shipment, which serialize by their plain constant names because none
 * has a @SerialName.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

@Serializable
enum class FulfillmentParty { SENDER, RECIPIENT }
