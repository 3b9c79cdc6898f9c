/*
 * Defines the two kinds of cancellation step, each carrying a State; the sealed base lets them
 * serialize polymorphically.
 */
package com.norravia.delivery.orderrejection.api.model

import com.norravia.delivery.sectionflow.State
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class CancellationItem {
    abstract val state: State

    /**
     * The SerialName strings tag each subtype in serialized data, so renaming them breaks decoding
     * of existing payloads.
     */
    @Serializable
    @SerialName("cancellation-reason")
    data class CancellationReason(
        val options: List<String>,
        override val state: State
    ) : CancellationItem()

    @Serializable
    @SerialName("cancellation-confirmation")
    data class CancellationConfirmation(
        override val state: State
    ) : CancellationItem()
}
