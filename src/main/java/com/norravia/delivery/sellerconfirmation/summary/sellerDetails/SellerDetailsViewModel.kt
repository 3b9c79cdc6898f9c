/*
 * Holds the seller-details section state for the section flow, starting from a default
 * SellerDetailsData. An Init input replaces that state, and collectors of the exposed flow then
 * see the new value.
 */
package com.norravia.delivery.sellerconfirmation.summary.sellerDetails

import androidx.lifecycle.ViewModel
import com.norravia.delivery.sectionflow.SectionViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class SellerDetailsViewModel @Inject constructor() : ViewModel(),
    SectionViewModel<SellerDetailsData, SellerDetailsSummary> {

    private val _state = MutableStateFlow(SellerDetailsData())
    /**
     * Exposes the same flow object as _state, so every write in updateState reaches whoever
     * collects state.
     */
    override val state: MutableStateFlow<SellerDetailsData> = _state

    override fun updateState(input: SellerDetailsSummary) {
        // Init builds a whole new SellerDetailsData from only the payload's sellerDetails, so any
        // other constructor parameters fall back to their defaults rather than keeping earlier
        // values.
        when (input) {
            is SellerDetailsSummary.Init -> _state.value = SellerDetailsData(
                sellerDetails = input.sellerDetails,
            )

        }
    }
}
