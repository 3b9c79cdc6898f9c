/*
 * Decoded point entry; office_code and is_machine map to officeCode and machine, and each is null
 * when absent.
 */
package com.norravia.delivery.bg.data.adding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DeliveryPointResponse(
    val name: String? = null,
    @SerialName("office_code")
    var officeCode: String? = null,
    @SerialName("is_machine")
    val machine: Int? = null
)
