/*
 * Supplies the safety-package terms link to a bottom sheet and sends one tracker event each for
 * showing the sheet, tapping the terms and closing it. Each handler forwards the same ad and
 * seller ids, which may be null.
 */
package com.norravia.delivery.safeDeal.ui.safetyPackage

import androidx.lifecycle.ViewModel
import com.norravia.common.util.Tracker
import com.norravia.delivery.SafeDealLegalDocProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SafetyPackageModalBottomSheetViewModel @Inject constructor(
    safeDealLegalDocProvider: SafeDealLegalDocProvider,
    private val tracker: Tracker
) : ViewModel() {

    /**
     * Read once when the view model is built, so it keeps this value for the view model's
     * lifetime.
     */
    val termsAndConditionsUrl: String = safeDealLegalDocProvider.safetyPackageTermsAndConditionsUrl

    fun trackView(adId: String?, sellerId: String?) {
        tracker.event("delivery_sd_how_it_works") {
            safeDealStandardParameters(
                adId,
                sellerId
            )
        }
    }

    fun onClickTermsAndConditions(adId: String?, sellerId: String?) {
        tracker.event("sd_terms_and_conditions_click") {
            safeDealStandardParameters(
                adId,
                sellerId
            )
        }
    }

    fun onClickClose(adId: String?, sellerId: String?) {
        tracker.event("delivery_sd_how_it_works_cancel") {
            safeDealStandardParameters(
                adId,
                sellerId
            )
        }
    }
}
