package com.norravia.delivery.pl.impl.domain.models

import java.util.Locale

/**
 * The country comes from the locale passed in, not from the address, e.g. "Main St 1, 00-001
 * Warsaw, Poland".
 */
fun ServicePoint.Address.getAddressName(locale: Locale): String =
    "$street, $postalCode $city, ${locale.displayCountry}"
