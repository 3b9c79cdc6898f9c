/*
 * Keeps the seller-details section state in a Hilt-injected view model. The state starts as a
 * default SellerDetailsData and is replaced when an Init input arrives with seller details.
 */
package com.norravia.delivery.checkout.summary.sellerDetails

import androidx.lifecycle.ViewModel
import com.norravia.delivery.sectionflow.SectionViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class SellerDetailsViewModel @Inject constructor() : ViewModel(),
    SectionViewModel<SellerDetailsData, SellerDetailsSummary> {

    /**
     * The state starts from a default-constructed value, so collectors have a state before any
     * input arrives.
     */
    override val state: MutableStateFlow<SellerDetailsData> =
        MutableStateFlow(SellerDetailsData())

    override fun updateState(input: SellerDetailsSummary) {

        when (input) {
            is SellerDetailsSummary.Init -> {
                state.update {
                    // This replaces the whole state instead of merging, so a later Init discards
                    // the earlier details.
                    SellerDetailsData(input.sellerDetails)
                }
            }
        }
    }
}
