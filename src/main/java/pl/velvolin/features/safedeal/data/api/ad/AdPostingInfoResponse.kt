/*
 * Response data for ad posting, mapped one-to-one into the domain AdPostingInfo.
 */
package pl.velvolin.features.safedeal.data.api.ad

import kotlinx.serialization.Serializable
import pl.velvolin.features.safedeal.domain.model.AdPostingInfo

@Serializable
data class AdPostingInfoResponse(
    val weight: Int?,
    val allowedQuantity: List<String>,
    val stock: Int?
)

/**
 * Positional arguments, so order must match AdPostingInfo's constructor; null weight or stock
 * passes through unchanged.
 */
fun AdPostingInfoResponse.mapToModel() = AdPostingInfo(weight, allowedQuantity, stock)
