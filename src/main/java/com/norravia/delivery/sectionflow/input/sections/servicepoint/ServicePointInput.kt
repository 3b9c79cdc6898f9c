/*
 * Defines the inputs that the service point section accepts: an initial setup with the state,
 * centering, country, mode, fulfillment id and section info; a chosen point; and a request to open
 * the point picker. Each input finds the first ServicePointSectionViewModel in the list of section
 * view models and passes itself to it, so that view model decides what each case changes.
 */
package com.norravia.delivery.sectionflow.input.sections.servicepoint

import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.delivery.sectionflow.InputSectionInput
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.ServicePointInfo
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.base.CountryCode
import com.norravia.delivery.sectionflow.api.models.response.CenterOn
import com.norravia.delivery.sectionflow.api.models.response.ServicePointMode

public sealed class ServicePointInput : InputSectionInput {
    public data class Init(
        val state: State,
        val selected: ServicePoint? = null,
        val centerOn: CenterOn,
        val countryCode: CountryCode,
        val mode: ServicePointMode,
        val fulfillmentId: String,
        val sectionInfo: ServicePointInfo
    ) : ServicePointInput()

    public data class Point(val point: ServicePoint): ServicePointInput()

    public data object LaunchPointPicker: ServicePointInput()


    override fun updateState(vms: List<SectionViewModel<*, *>>) {
        /**
         * If the list holds no view model of this type, the input is dropped and nothing changes.
         */
        val viewModel: ServicePointSectionViewModel =
            vms.firstOrNull { it is ServicePointSectionViewModel } as? ServicePointSectionViewModel
                ?: return
        viewModel.updateState(this)
    }
}
