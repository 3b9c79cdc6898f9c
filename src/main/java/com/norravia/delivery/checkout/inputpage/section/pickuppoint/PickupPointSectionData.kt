/*
 * Holds the pickup point section's state, an optional pickup point and an error flag, and renders
 * it by passing itself and the update callback to PickupPointSection.
 */
package com.norravia.delivery.checkout.inputpage.section.pickuppoint

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.data.SectionData

data class PickupPointSectionData(
    val data: PickupPointData? = null,
    val hasError: Boolean = false
) : SectionData {
    @Composable
    override fun Composable(updateState: (SectionInput) -> Unit, modifier: Modifier) {
        // The section reads this instance's fields and reports changes as SectionInput through the
        // caller's updateState.
        PickupPointSection(pickupPoint = this, pickupPointUpdate = updateState)
    }
}
