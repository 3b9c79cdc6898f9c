/*
 * Holds the pickup section's date and time field states, fulfillment id and an optional error text
 * id. It renders itself through PickupDetailsSection and turns the selected time window into a
 * posting window request.
 */
package com.norravia.delivery.sectionflow.input.sections.pickupdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.api.models.request.PostingWindowRequest
import com.norravia.delivery.sectionflow.api.models.response.postingwindow.PostingWindow
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.state.DateFieldState
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.state.TimeFieldState

data class PickupDetailsSectionData(
    val pickupDateField: DateFieldState? = null,
    val pickupTimeField: TimeFieldState? = null,
    val fulfillmentId: String = "",
    val errorTextId: Int? = null,
) : SectionData {

    @Composable
    override fun Composable(
        updateState: (input: SectionInput) -> Unit,
        modifier: Modifier
    ): Unit = PickupDetailsSection(this, updateState)

    /**
     * Only the time field's start and end values go into the request, and the date field is not
     * read; a null time field yields a window with both ends null.
     */
    fun toPostingWindowRequest(): PostingWindowRequest {
        return PostingWindowRequest(
            window = PostingWindow(
                pickupTimeField?.startValue,
                pickupTimeField?.endValue,
            )
        )
    }
}
