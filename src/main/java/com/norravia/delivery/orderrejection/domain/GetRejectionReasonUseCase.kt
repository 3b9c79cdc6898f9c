/*
 * Turns the option strings of a RejectionReason step into selectable Reason entries for the reason
 * screen, giving the special "OTHER" code its own entry type.
 */
package com.norravia.delivery.orderrejection.domain

import com.norravia.delivery.orderrejection.domain.model.Rejection
import com.norravia.delivery.orderrejection.reasonstep.OtherRejectionReason
import com.norravia.delivery.orderrejection.reasonstep.Reason
import com.norravia.delivery.orderrejection.reasonstep.RejectionReason
import javax.inject.Inject

class GetRejectionReasonUseCase @Inject constructor() {

    operator fun invoke(rejectionSpec: Rejection.RejectionReason): List<Reason> {
        // Order is kept and the match is exact and case-sensitive, e.g. ["Late", "OTHER"] gives
        // [RejectionReason("Late"), OtherRejectionReason()], while "other" would become a plain
        // titled reason.
        return rejectionSpec.options.map { option ->
            if (option == OTHER_ITEM_CODE) OtherRejectionReason() else RejectionReason(title = option)
        }
    }

    private companion object {
        const val OTHER_ITEM_CODE = "OTHER"
    }
}
