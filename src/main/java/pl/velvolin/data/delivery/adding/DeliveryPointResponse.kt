/*
 * Network shape of a delivery point; office_code and is_machine are renamed JSON keys, and every
 * field is optional.
 */
package pl.velvolin.data.delivery.adding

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
