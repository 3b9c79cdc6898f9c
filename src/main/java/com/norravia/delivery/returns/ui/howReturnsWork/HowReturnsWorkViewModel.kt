/*
 * Gives the returns explanation screen the safety package terms URL and records close and
 * terms-link clicks as analytics events.
 */
package com.norravia.delivery.returns.ui.howReturnsWork

import androidx.lifecycle.ViewModel
import com.norravia.common.util.Tracker
import com.norravia.delivery.SafeDealLegalDocProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HowReturnsWorkViewModel @Inject constructor(
    safeDealLegalDocProvider: SafeDealLegalDocProvider,
    private val tracker: Tracker
) : ViewModel() {

    /**
     * This is read once, when the view model is built.
     */
    val termsAndConditionsUrl = safeDealLegalDocProvider.safetyPackageTermsAndConditionsUrl

    /**
     * Both tracking methods attach the same standard parameters from adId and sellerId. Only the
     * event name differs.
     */
    fun trackCloseEvent(adId: String?, sellerId: String?) {
        tracker.event("delivery_return_how_it_works_cancel") { safeDealStandardParameters(adId, sellerId) }
    }

    fun trackTermsAndConditionsEvent(adId: String?, sellerId: String?) {
        tracker.event("sd_terms_and_conditions_click") { safeDealStandardParameters(adId, sellerId) }
    }
}
