/*
 * Adapts the shared service point section view model to drop-off points; the only behaviour added
 * here is submitServicePoint, which sends the chosen point to the fulfillment API's drop-off point
 * call.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.dropoffpoint

import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.rebuild.publicApi.FormatOpenHoursShort
import com.norravia.delivery.sectionflow.SubmitResponse
import com.norravia.delivery.sectionflow.api.FulfillmentApi
import com.norravia.delivery.sectionflow.api.models.request.ServicePointValidationRequest
import com.norravia.delivery.sectionflow.api.models.response.validationerror.ValidationErrorResponse
import com.norravia.delivery.sectionflow.input.sections.servicepoint.ServicePointSectionViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Optional
import javax.inject.Inject

@HiltViewModel
internal class DropOffPointSectionViewModel @Inject constructor(
    formatOpenHoursShort: Optional<FormatOpenHoursShort>,
    private val fulfillmentApi: FulfillmentApi,
    bugTracker: BugTrackerInterface
) : ServicePointSectionViewModel(
    formatOpenHoursShort = formatOpenHoursShort,
    bugTracker = bugTracker
) {

    /**
     * Returns the API's SubmitResponse as is, so validation errors reach the caller as a
     * ValidationErrorResponse instead of being thrown or handled here.
     */
    override suspend fun submitServicePoint(
        fulfillmentId: String,
        request: ServicePointValidationRequest
    ): SubmitResponse<ValidationErrorResponse> =
        fulfillmentApi.submitDropOffPoint(fulfillmentId, request)
}
