/*
 * Wraps a service-point picker activity contract in a remembered Compose launcher that passes on
 * only non-null picks.
 */
package com.norravia.delivery.sectionflow.input

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable

import com.norravia.delivery.pointpicker.pub.ServicePointParams
import com.norravia.delivery.pointpicker.pub.ServicePointUnified

@Composable
fun pointPickerLauncher(
    contract: ActivityResultContract<ServicePointParams, ServicePointUnified?>,
    onServicePointSelected: (ServicePointUnified) -> Unit,
): ManagedActivityResultLauncher<ServicePointParams, ServicePointUnified?> {
    // The launcher is remembered across recompositions, and launching it with ServicePointParams
    // delivers the picker's result here.
    return rememberLauncherForActivityResult(contract) { servicePoint ->
        if (servicePoint != null) {
            onServicePointSelected(servicePoint)
        }
    }
}
