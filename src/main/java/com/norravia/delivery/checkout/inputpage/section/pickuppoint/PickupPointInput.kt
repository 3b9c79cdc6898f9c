/*
 * Lists the inputs a pickup point section accepts. Init seeds the section with its state, an
 * optional preselected point, a centerOn target, a country, a mode and a fulfillment id.
 * LaunchPointPicker asks for the point picker to open, and PickupPoint carries the point it
 * returns.
 */
package com.norravia.delivery.checkout.inputpage.section.pickuppoint

import com.norravia.delivery.pointpicker.pub.ServicePointUnified
import com.norravia.delivery.sectionflow.api.base.CountryCode
import com.norravia.delivery.sectionflow.api.base.State
import com.norravia.delivery.sectionflow.api.models.response.CenterOn
import com.norravia.delivery.sectionflow.api.models.response.PickupPointMode
import com.norravia.delivery.sectionflow.api.models.response.ServicePoint
import com.norravia.delivery.sectionflow.input.InputSectionInput

internal sealed class PickupPointInput : InputSectionInput {
    /**
     * Because selected defaults to null, Init can start with no point chosen.
     */
    data class Init(
        val state: State,
        val selected: ServicePoint? = null,
        val centerOn: CenterOn,
        val countryCode: CountryCode,
        val mode: PickupPointMode,
        val fulfillmentId: String,
    ) : PickupPointInput()

    object LaunchPointPicker : PickupPointInput()
    data class PickupPoint(val point: ServicePointUnified) : PickupPointInput()
}
