/*
 * Holds the summary screen's flat state and collapses it into exactly one SummaryUiState. Flags
 * are checked in a fixed priority order, so several may be true at once without conflict.
 */
package com.norravia.delivery.returns.ui.summary.state

import com.norravia.delivery.returns.data.model.PriceComposite
import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.domain.model.ReturnSpec
import com.norravia.delivery.returns.ui.state.PriceDetailsState

internal data class SummaryViewModelState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val chunks: List<ReturnSpec>? = null,
    val isBuyer: Boolean = false,
    val returnItem: Return? = null,
    val returnCost: PriceComposite? = null,
    val didConfirmReturn: Boolean = false,
    val paymentState: PaymentState? = null,
    val isEditing: Boolean = false,
    val priceDetailsState: PriceDetailsState? = null,
) {

    /**
     * The order is loading, error, editing, confirmed, then summary. For example, isError and
     * isEditing both true yield Error, because that branch is tested first.
     */
    fun toUiState(): SummaryUiState =
        when {
            isLoading -> SummaryUiState.Loading
            isError -> SummaryUiState.Error
            isEditing -> SummaryUiState.EditDetails
            // Confirmation wins only when a return is present, since the ad id and seller id are
            // read from it; without one, evaluation falls through to Loading.
            didConfirmReturn && returnItem != null -> {
                SummaryUiState.DetailsConfirmed(
                    isBuyer,
                    returnItem.adInfo.id.toString(),
                    returnItem.sellerInfo.id
                )
            }

            // A missing chunks list or return shows Loading, not Error. A default state with every
            // flag false lands here, but an empty, non-null chunks list still reaches Summary.
            chunks == null || returnItem == null -> SummaryUiState.Loading
            else -> SummaryUiState.Summary(
                returnItem,
                chunks,
                isBuyer,
                returnCost,
                paymentState,
                priceDetailsState
            )
        }
}
