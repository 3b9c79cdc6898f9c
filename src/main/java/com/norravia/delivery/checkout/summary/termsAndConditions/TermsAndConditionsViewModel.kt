/*
 * View model for the terms-and-conditions section, following the same SectionViewModel pattern as
 * SellerDetailsViewModel. Its state holds no content, so Init only swaps in a fresh
 * TermsAndConditionsData.
 */
package com.norravia.delivery.checkout.summary.termsAndConditions

import androidx.lifecycle.ViewModel
import com.norravia.delivery.sectionflow.SectionViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class TermsAndConditionsViewModel @Inject constructor() : ViewModel(),
    SectionViewModel<TermsAndConditionsData, TermsAndConditionsSummary> {

    override val state: MutableStateFlow<TermsAndConditionsData> =
        MutableStateFlow(TermsAndConditionsData())

    override fun updateState(input: TermsAndConditionsSummary) {
        when (input) {
            is TermsAndConditionsSummary.Init -> {
                // The class has no equals override, so each new instance differs from the old one
                // and every Init emits to collectors.
                state.update { TermsAndConditionsData() }
            }

            else -> Unit
        }
    }
}
