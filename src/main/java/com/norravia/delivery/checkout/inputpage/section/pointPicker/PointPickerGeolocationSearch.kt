/*
 * Builds a remembered click action that opens the provider's point picker, handing
 * onPickupPointSelected to pointPickerLauncher. When either the provider or its
 * pointPickerContract is null there is no launcher, so the returned action does nothing.
 */
package com.norravia.delivery.checkout.inputpage.section.pointPicker

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norravia.delivery.pointpicker.pub.PointPickerProvider
import com.norravia.delivery.pointpicker.pub.ServicePointParams
import com.norravia.delivery.pointpicker.pub.ServicePointUnified
import com.norravia.delivery.sectionflow.input.pointPickerLauncher

@Composable
fun rememberLaunchPointPickerGeolocationSearch(
    provider: PointPickerProvider?,
    getServicePointParams: () -> ServicePointParams,
    onPickupPointSelected: (point: ServicePointUnified) -> Unit,
): () -> Unit {
    val launcher: ManagedActivityResultLauncher<ServicePointParams, ServicePointUnified?>? =
        provider?.pointPickerContract?.let { pointPickerLauncher(it, onPickupPointSelected) }

    // With no keys, the lambda is built once and keeps the launcher captured on first composition.
    // getServicePointParams is still called on each click, so the params are read at launch time.
    return remember {
        {
            launcher?.launch(getServicePointParams())
        }
    }

}
