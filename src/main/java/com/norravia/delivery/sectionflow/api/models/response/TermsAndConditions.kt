/*
 * Serializable response holding one metadata block: an optional delivery operator plus three
 * optional link strings, each null when missing from the input.
 */
package com.norravia.delivery.sectionflow.api.models.response

import com.norravia.delivery.sectionflow.domain.DeliveryOperator
import kotlinx.serialization.Serializable

@Serializable
data class TermsAndConditions(
    val metadata: Metadata
) {
    @Serializable
    data class Metadata(
        @Serializable(DeliveryOperatorIdSerializer::class)
        val deliveryProduct: DeliveryOperator? = null,
        val regulationLink: String? = null,
        val alsendoPrivacyPolicyLink: String? = null,
        val deliveryRegulationsLink: String? = null,
    )
}
