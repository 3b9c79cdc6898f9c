/*
 * Backs the safety package sheet by holding the terms URL and sending one tracker event for each
 * handled click. Every event carries the ad and seller ids taken from the sheet's arguments.
 */
package com.norravia.delivery.returns.ui.safetyPackage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norravia.common.util.Tracker
import com.norravia.delivery.PayAndShipTermsAndConditions
import com.norravia.delivery.returns.extensions.standardParameters
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class SafetyPackageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    payAndShipTermsAndConditions: PayAndShipTermsAndConditions,
    private val tracker: Tracker
) : ViewModel() {

    /**
     * Both are read once at construction and are null when newInstance was given null.
     */
    private val adId: String? = savedStateHandle.get<String>(SafetyPackageBottomSheet.AD_ID)
    private val sellerId: String? = savedStateHandle.get<String>(SafetyPackageBottomSheet.SELLER_ID)

    /**
     * Read at construction, so every terms click uses this same URL for the view model's lifetime.
     */
    val termsAndConditionsUrl = payAndShipTermsAndConditions.termsAndConditionsUrl

    fun onClickClose() {
        tracker.event("delivery_sd_how_it_works_cancel") {
            standardParameters(adId = adId, sellerId = sellerId)
        }
    }

    fun onClickTermsAndConditions() {
        tracker.event("sd_terms_and_conditions_click") {
            standardParameters(adId = adId, sellerId = sellerId)
        }
    }
}
