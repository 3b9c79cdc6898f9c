/*
 * Composable that obtains the reason-step ViewModel from Hilt, scoped to the nearest ViewModel
 * store owner, and emits no UI.
 */
package com.norravia.delivery.sellerrejection.reasonstep

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun RejectionReasonStepContent() {
    val viewModel = hiltViewModel<ReasonRejectionStepViewModel>()
}
