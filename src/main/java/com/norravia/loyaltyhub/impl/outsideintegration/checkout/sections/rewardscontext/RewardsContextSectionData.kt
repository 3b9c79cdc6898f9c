/*
 * Holds the rewards-context section's state, an optional rewards summary and an optional
 * explanation variant, and renders it by handing itself and the update callback to
 * RewardsContextLayout.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.rewardscontext

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInput

data class RewardsContextSectionData(
    val data: RewardsContextData? = null,
    val whyIsThatVariant: WhyIsThatVariant? = null
) : SectionData {

    @Composable
    override fun Composable(updateState: (SectionInput) -> Unit, modifier: Modifier) {
        RewardsContextLayout(this, updateState)
    }
}
