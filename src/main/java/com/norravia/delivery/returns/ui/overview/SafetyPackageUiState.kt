/*
 * Either shows the safety package with the seller flag, ad and seller IDs, or hides it.
 */
package com.norravia.delivery.returns.ui.overview

sealed interface SafetyPackageUiState {
    data class Visible(
        val isSeller: Boolean,
        val adId: String,
        val sellerId: String
    ) : SafetyPackageUiState
    data object Gone: SafetyPackageUiState
}
