/*
 * A map position with a label: the display address plus its coordinates.
 */
package com.norravia.delivery.pointpicker.domain.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.gms.maps.model.LatLng

@StabilityInferred(parameters = 0)
data class FocusAddress(val address: String, val coordinates: LatLng)
