/*
 * Suspendable city lookup by query and language, yielding cities or a wrapped failure.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.personalDetails.cityPicker

import com.norravia.delivery.sectionflow.api.models.response.City

internal fun interface SearchCities : suspend (String, String) -> Result<List<City>>
