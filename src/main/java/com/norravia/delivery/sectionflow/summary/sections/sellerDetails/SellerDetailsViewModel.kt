/*
 * Keeps the seller details summary state in a StateFlow that starts with no details. The state is
 * replaced whenever an Init input arrives, and every other input leaves it as it is.
 */
package com.norravia.delivery.sectionflow.summary.sections.sellerDetails

import androidx.lifecycle.ViewModel

import com.norravia.delivery.sectionflow.SectionViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
internal class SellerDetailsViewModel @Inject constructor() : ViewModel(),
    SectionViewModel<SellerDetailsSummaryData, SellerDetailsSummary> {
    override val state = MutableStateFlow(SellerDetailsSummaryData())

    override fun updateState(input: SellerDetailsSummary) {
        when (input) {
            is SellerDetailsSummary.Init -> {
                // The new state is built from the Init input alone, so earlier state is discarded
                // rather than merged.
                state.update {
                    SellerDetailsSummaryData(
                        sellerDetails = input.sellerDetails
                    )
                }
            }

            else -> Unit
        }
    }
}
