/*
 * Banner state: either gone, or visible and either collapsed or expanded.
 */
package com.norravia.delivery.checkout

sealed interface SafetyPackageBannerUiState {
    data class Visible(val isCollapsed: Boolean) : SafetyPackageBannerUiState
    object Gone : SafetyPackageBannerUiState
}
