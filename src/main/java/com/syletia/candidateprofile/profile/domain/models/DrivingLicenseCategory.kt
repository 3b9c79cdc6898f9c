/*
 * Lists driving licence categories, each with a raw code and a label resource, and finds an entry
 * either by that code or by the label text as resolved from the given context.
 */
package com.syletia.candidateprofile.profile.domain.models

import android.content.Context
import app.resources.strings.StringResources

enum class DrivingLicenseCategory(val rawValue: kotlin.String, val textValue: Int) {
  A("A", StringResources.driving_category_a),
  B("B", StringResources.driving_category_b),
  C("C", StringResources.driving_category_c),
  D("D", StringResources.driving_category_d),
  BPLUSE("BPLUSE", StringResources.driving_category_be),
  CPLUSE("CPLUSE", StringResources.driving_category_ce),
  DPLUSE("DPLUSE", StringResources.driving_category_de),
  T("T", StringResources.driving_category_t),
  // -1 marks an entry without a label resource
  UNKNOWN__("UNKNOWN__", -1),

  ;
  companion object {
    fun findByRawValue(value: kotlin.String?): DrivingLicenseCategory? = DrivingLicenseCategory.values().find {
      it.rawValue == value
    }

    /**
     * UNKNOWN__ is filtered out before getString, so its -1 id is never resolved, and text
     * matching no label gives null.
     */
    fun findByLocalizedText(context: Context, textValue: String): DrivingLicenseCategory? = DrivingLicenseCategory.values()
      .filterNot { it.textValue == -1 }
      .find { context.getString(it.textValue) == textValue }
  }
}
