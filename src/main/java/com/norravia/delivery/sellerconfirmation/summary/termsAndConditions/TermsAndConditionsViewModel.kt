/*
 * Holds the terms-and-conditions section state, which carries no fields. Its only job is to answer
 * Init by storing a fresh data instance.
 */
package com.norravia.delivery.sellerconfirmation.summary.termsAndConditions

import androidx.lifecycle.ViewModel
import com.norravia.delivery.sectionflow.SectionViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class TermsAndConditionsViewModel @Inject constructor() : ViewModel(),
    SectionViewModel<TermsAndConditionsData, TermsAndConditionsSummary> {

    private val _state = MutableStateFlow(TermsAndConditionsData())
    override val state: MutableStateFlow<TermsAndConditionsData> = _state

    /**
     * TermsAndConditionsData does not override equals, so each Init sets a different instance, and
     * the StateFlow emits it instead of dropping it as equal.
     */
    override fun updateState(input: TermsAndConditionsSummary) {
        when (input) {
            is TermsAndConditionsSummary.Init -> _state.value = TermsAndConditionsData()
        }
    }

}
