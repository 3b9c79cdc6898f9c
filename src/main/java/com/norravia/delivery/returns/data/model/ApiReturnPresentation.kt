/*
 * Holds a return's serialized presentation; its one status key passes through a custom serializer
 * into the domain status type.
 */
package com.norravia.delivery.returns.data.model

import com.norravia.delivery.returns.data.serializer.ReturnPresentationStatusSerializer
import com.norravia.delivery.returns.domain.model.ReturnPresentationStatus
import kotlinx.serialization.Serializable

@Serializable
data class ApiReturnPresentation(
    @Serializable(with = ReturnPresentationStatusSerializer::class)
    val statusKey: ReturnPresentationStatus
)
