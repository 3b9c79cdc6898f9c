/*
 * Either hides the safety package or shows it with ad and seller identifiers.
 */
package com.norravia.delivery.returns.ui.overview.state

sealed interface SafetyPackageState {
    data object Gone : SafetyPackageState

    data class Visible(val isSeller: Boolean, val adId: String, val sellerId: String) : SafetyPackageState
}
