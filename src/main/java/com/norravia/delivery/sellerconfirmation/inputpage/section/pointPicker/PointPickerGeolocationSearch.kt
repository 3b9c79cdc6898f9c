/*
 * Builds a callback that opens the geolocation point picker and reports the chosen drop-off point.
 * The provider's contract yields a launcher wired to onDropOffPointSelected. The returned lambda
 * reads fresh params at each call, and it does nothing when the provider is null.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.pointPicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norravia.delivery.pointpicker.pub.PointPickerProvider
import com.norravia.delivery.pointpicker.pub.ServicePointParams
import com.norravia.delivery.pointpicker.pub.ServicePointUnified
import com.norravia.delivery.sectionflow.input.pointPickerLauncher

@Composable
internal fun rememberLaunchPointPickerGeolocationSearch(
    provider: PointPickerProvider?,
    getServicePointParams: () -> ServicePointParams,
    onDropOffPointSelected: (ServicePointUnified) -> Unit,
): () -> Unit {
    val pointPickerContract = provider?.getPointPickerContract()

    val launcher = pointPickerContract?.pointPickerLauncher(onDropOffPointSelected)

    // remember without keys keeps the first lambda across recompositions, so it keeps using the
    // launcher captured on first composition.
    return remember {
        {
            launcher?.launch(getServicePointParams())
        }
    }
}
