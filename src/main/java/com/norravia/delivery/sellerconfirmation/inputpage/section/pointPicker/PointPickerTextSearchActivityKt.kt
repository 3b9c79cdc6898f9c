/*
 * Gives composables a callback that opens the pickup point text search for the drop-off view
 * model's fulfillment id. A returned point is wrapped as ServicePointInput.Point and pushed into
 * that view model's state.
 */
@file:JvmName("PointPickerTextSearchActivityKt")

package com.norravia.delivery.sellerconfirmation.inputpage.section.pointPicker

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norravia.delivery.sectionflow.input.sections.servicepoint.ServicePointInput
import com.norravia.delivery.sellerconfirmation.inputpage.section.dropoffpoint.DropOffPointSectionViewModel

@Composable
fun rememberLaunchPointPickerTextSearch(dropOffPointViewModel: DropOffPointSectionViewModel): () -> Unit {
    val launcher = rememberLauncherForActivityResult(PointPickerTextSearchContract()) { servicePoint ->
        if (servicePoint != null) {
            val point = ServicePointInput.Point(servicePoint)
            dropOffPointViewModel.updateState(point)
        }
    }

    // Remembered so callers get a stable lambda. fulfillmentId is read on each tap, not at
    // composition.
    return remember {
        {
            launcher.launch(dropOffPointViewModel.fulfillmentId)
        }
    }
}
