/*
 * Registers an activity-result launcher that is kept across recompositions and forwards only a
 * non-null pickup point to onPickupPointSelected.
 */
package com.norravia.delivery.checkout.inputpage

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import com.norravia.delivery.pointpicker.pub.ServicePointParams
import com.norravia.delivery.pointpicker.pub.ServicePointUnified

@Composable
fun pointPickerLauncher(
    contract: ActivityResultContract<ServicePointParams, ServicePointUnified?>,
    onPickupPointSelected: (ServicePointUnified) -> Unit
): ManagedActivityResultLauncher<ServicePointParams, ServicePointUnified?> {
    return rememberLauncherForActivityResult(
        contract = contract,
    ) {
        // A null result is dropped without any call, so the caller never sees null and gets no
        // signal for that case.
        if (it != null)
            onPickupPointSelected(it)
    }
}
