/*
 * Builds environment-dependent booking API settings from the injected staging flag, country code
 * and language.
 */
package com.syletia.services.impl.network

import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

internal class ServicesBookingConfig @Inject constructor(
  @Named("is_staging") private val isStaging: Boolean,
  @Named("country_code") private val countryCode: String,
  @Named("connection_config_language") private val language: String
) {
  /**
   * Re-evaluated per access; both hosts end in the same versioned path with a trailing slash.
   */
  val restApiUrl
    get() = when {
      isStaging -> "https://www.$countryCode.stg.booking-service.example/booking/api/v2/"
      else -> "https://www.marketplace-$countryCode.example/booking/api/v2/"
    }

  /**
   * Language "pl" and country "pl" give "pl-PL", with upper-casing done under the default locale.
   */
  val olxLocale get() = "$language-${countryCode.uppercase(Locale.getDefault())}"
}
