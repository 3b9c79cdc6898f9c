/*
 * Builds a remembered action that opens the text search screen through
 * PointPickerTextSearchContract with the view model's fulfillmentId. A returned point is pushed
 * into the pickup point view model as a ServicePointInput.Point.
 */
@file:JvmName("PointPickerTextSearchActivityKt")

package com.norravia.delivery.checkout.inputpage.section.pointPicker

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norravia.delivery.checkout.inputpage.section.pickuppoint.InputPickupPointSectionViewModel
import com.norravia.delivery.sectionflow.input.sections.servicepoint.ServicePointInput

@Composable
fun rememberLaunchPointPickerTextSearch(pickupPointViewModel: InputPickupPointSectionViewModel): () -> Unit {
    val launcher = rememberLauncherForActivityResult(
        contract = PointPickerTextSearchContract(),
    ) { point ->
        if(point==null) return@rememberLauncherForActivityResult

        ServicePointInput.Point(servicePoint = point).let(
            pickupPointViewModel::updateState
        )
    }

    // fulfillmentId is read each time the action runs, not once when the lambda is remembered.
    return remember {
        {
            launcher.launch(pickupPointViewModel.fulfillmentId)
        }
    }
}
