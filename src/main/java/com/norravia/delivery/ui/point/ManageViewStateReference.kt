/*
 * Function wrapper that passes each ViewState of service-point lists to the activity's
 * manageViewState, and holds only the activity.
 */
package com.norravia.delivery.ui.point

import com.norravia.delivery.pointpicker.util.ViewState

class ManageViewStateReference(
    private val activity: PointPickerActivity
) : (ViewState<List<ServicePoint>>) -> Unit {
    override operator fun invoke(viewState: ViewState<List<ServicePoint>>) =
        activity.manageViewState(viewState)
}
