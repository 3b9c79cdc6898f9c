/*
 * Converts the BenefitType GraphQL enum between a JSON string and the Kotlin type, resolving
 * strings through safeValueOf and writing back the enum's rawValue.
 */
package com.syletia.jobs.employerprofile.impl.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.syletia.jobs.employerprofile.impl.type.BenefitType

@StabilityInferred(parameters = 1)
internal object BenefitType_ResponseAdapter : Adapter<BenefitType> {
  /**
   * The !! makes a null from nextString throw a NullPointerException, so a null field never
   * reaches safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BenefitType = BenefitType.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BenefitType,
  ) {
    writer.value(value.rawValue)
  }
}
