/*
 * Wire form of a new-delivery definition for kotlinx.serialization; every field defaults to null,
 * so an absent key still decodes.
 */
package pl.velvolin.data.delivery.adding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class NewDeliveryDefinitionResponse(
    @SerialName("dependent_ad")
    val dependentAds: List<AdDeliveryResponse>? = null,
    @SerialName("free_services")
    val freeServices: List<ServicesParamDefinitionResponse>? = null,
    val dimensions: List<PackageDimensionResponse>? = null
)
