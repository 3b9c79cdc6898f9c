/*
 * Holds the summary screen's values as an immutable record. The defaults describe an empty start:
 * no chunks, no cost or payment state, and every flag false.
 */
package com.norravia.delivery.returns.ui.summary

import com.norravia.delivery.returns.data.model.PriceComposite
import com.norravia.delivery.returns.domain.model.ReturnSpec

data class SummaryUiState(
    val chunks: List<ReturnSpec> = listOf(),
    val isBuyer: Boolean = false,
    val returnCost: PriceComposite? = null,
    val didConfirmReturn: Boolean = false,
    val paymentState: PaymentState? = null,
    val isEditing: Boolean = false
)
