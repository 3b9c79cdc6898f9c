/*
 * Holds the service point section's state and draws it: the chosen point's data or null, an error
 * flag, and section info that may be null.
 */
package com.norravia.delivery.sectionflow.input.sections.servicepoint

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.ServicePointInfo

public data class ServicePointSectionData(
    val data: ServicePointData? = null,
    val hasError: Boolean = false,
    val sectionInfo: ServicePointInfo? = null
) : SectionData {

    @Composable
    override fun Composable(updateState: (SectionInput) -> Unit, modifier: Modifier) {
        // Passes this whole state and the caller's updateState callback to ServicePointSection.
        ServicePointSection(
            servicePoint = this,
            servicePointUpdate = updateState
        )
    }
}
