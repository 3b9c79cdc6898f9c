/*
 * Lists the allowed radii in kilometres and turns a formatted label back into one.
 */
package com.syletia.candidateprofile.profile.domain.models

import android.content.Context
import app.resources.strings.StringResources

enum class LocationRange(val value: Int) {
  ZERO_KM(0),
  TWO_KM(2),
  FIVE_KM(5),
  TEN_KM(10),
  FIFTEEN_KM(15),
  THIRTY_KM(30),
  FIFTY_KM(50),
  SEVENTY_FIVE_KM_KM(75),
  HUNDRED_KM(100),

  ;
  companion object {
    /**
     * Formats each value with location_range_edit_format and compares exactly: the label for 15
     * returns 15, while null or any other text returns 0.
     */
    fun findValueByLabel(context: Context, label: String?): Int =
      LocationRange.values().find {
        context.resources.getString(StringResources.location_range_edit_format, it.value) == label
      }?.value ?: ZERO_KM.value
  }
}
