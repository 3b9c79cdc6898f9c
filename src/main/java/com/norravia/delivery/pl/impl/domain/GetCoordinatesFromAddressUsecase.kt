package com.norravia.delivery.pl.impl.domain

import android.content.Context
import com.norravia.delivery.pl.impl.utils.getLatLngFromAddress
import com.norravia.delivery.pointpicker.pub.CoordinatesDTO
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject

/** Geocodes a one-line address for the point picker's focus; null when the geocoder finds nothing. */
class GetCoordinatesFromAddressUsecase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val locale: Locale,
) {
    operator fun invoke(addressName: String): CoordinatesDTO? =
        getLatLngFromAddress(context, addressName, locale)?.let { CoordinatesDTO(it.latitude, it.longitude) }
}
