/*
 * Closed set of states the return summary screen renders; toUiState in SummaryViewModelState picks
 * exactly one, and only Summary and DetailsConfirmed carry data.
 */
package com.norravia.delivery.returns.ui.summary.state

import com.norravia.delivery.returns.data.model.PriceComposite
import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.domain.model.ReturnSpec
import com.norravia.delivery.returns.ui.state.PriceDetailsState

internal sealed interface SummaryUiState {

    data object Loading : SummaryUiState

    data object Error : SummaryUiState

    data object EditDetails : SummaryUiState

    /**
     * Only the return is required; chunks default to an empty list, while cost, payment and price
     * details stay null when absent.
     */
    data class Summary(
        val returnItem: Return,
        val chunks: List<ReturnSpec> = emptyList(),
        val isBuyer: Boolean = false,
        val returnCost: PriceComposite? = null,
        val paymentState: PaymentState? = null,
        val priceDetailsState: PriceDetailsState? = null,
    ) : SummaryUiState

    data class DetailsConfirmed(
        val isBuyer: Boolean,
        val adId: String,
        val sellerId: String,
    ) : SummaryUiState
}
