/*
 * Holds summary state as an immutable data class. Its defaults describe an empty, unconfirmed,
 * non-editing summary with no cost or payment yet.
 */
package com.norravia.delivery.returns.summary

import com.norravia.delivery.returns.domain.model.ReturnSpec
import com.norravia.delivery.returns.model.PriceComposite

data class SummaryUiState(
    val chunks: List<ReturnSpec> = emptyList(),
    val isBuyer: Boolean = false,
    val returnCost: PriceComposite? = null,
    val didConfirmReturn: Boolean = false,
    val paymentState: PaymentState? = null,
    val isEditing: Boolean = false,
)
