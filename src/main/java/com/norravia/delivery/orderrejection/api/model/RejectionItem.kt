/*
 * Models the two kinds of rejection item, a reason choice and a confirmation, as serializable
 * subtypes that each carry a State.
 */
package com.norravia.delivery.orderrejection.api.model

import com.norravia.delivery.sectionflow.State
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class RejectionItem {

    abstract val state: State

    /**
     * Kotlinx serialization writes the SerialName as the class discriminator, so renaming it
     * changes the serialized form.
     */
    @Serializable
    @SerialName("rejection-reason")
    data class RejectionReason(
        val options: List<String>,
        override val state: State
    ) : RejectionItem() {
        companion object {
            const val OTHER_REASON = "OTHER"
        }
    }

    @Serializable
    @SerialName("rejection-confirmation")
    data class RejectionConfirmation(
        override val state: State
    ) : RejectionItem()
}
