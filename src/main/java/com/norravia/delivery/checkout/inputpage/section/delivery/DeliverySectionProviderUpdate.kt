/*
 * Models the updates a delivery section emits to the section flow: ShowLoading and HideLoading
 * toggle loading, and Data carries a snapshot of personal details, pickup point and payment.
 */
package com.norravia.delivery.checkout.inputpage.section.delivery

import com.norravia.delivery.checkout.inputpage.domain.Payment
import com.norravia.delivery.sectionflow.SectionUpdateOutput
import com.norravia.delivery.sectionflow.domain.PersonalDetails
import com.norravia.delivery.sectionflow.domain.PickupPoint

sealed class DeliverySectionProviderUpdate : SectionUpdateOutput {
    object ShowLoading : DeliverySectionProviderUpdate()
    object HideLoading : DeliverySectionProviderUpdate()
    /**
     * Each field may be null, and the internal constructor keeps creation of Data inside this
     * module.
     */
    data class Data internal constructor(
        val personalDetails: PersonalDetails?,
        val pickupPoint: PickupPoint?,
        val payment: Payment?,
    ) : DeliverySectionProviderUpdate()
}
