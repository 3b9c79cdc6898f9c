/*
 * Empty Hilt-injected ViewModel with no dependencies, state or methods; the reason step obtains it
 * through Hilt.
 */
package com.norravia.delivery.sellerrejection.reasonstep

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReasonRejectionStepViewModel @Inject constructor(
) : ViewModel()
