/*
 * Holds the state rendered by the opt-in decision section and draws it as a SectionData by handing
 * itself to OptInDecisionLayout.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.optin

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sectionavailable.LoyaltyPointsOptInDecision

data class OptInDecisionData(
    val decision: LoyaltyPointsOptInDecision? = null,
    val checkboxChecked: Boolean,
    val variantDcheckboxLabel: Boolean,
    val orderId: String,
    val readOnly: Boolean = false
) : SectionData {
  
  @Composable
  override fun Composable(updateState: (SectionInput) -> Unit, modifier: Modifier) {
    // Passes the whole data object plus the caller's updateState callback as input, so user input
    // from the layout travels back as SectionInput through that callback.
    OptInDecisionLayout(
        data = this,
        input = updateState
    )
  }
}
