/*
 * Writes ApplyValidationQuery's one variable, adID, as a JSON string. The adapter only serializes,
 * so fromJson always throws IllegalStateException. The writer must already be inside an object,
 * since only a name and a value are written.
 */
package com.syletia.jobs.ad.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.syletia.jobs.ad.impl.ApplyValidationQuery

object ApplyValidationQuery_VariablesAdapter : Adapter<ApplyValidationQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyValidationQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ApplyValidationQuery,
  ) {
    writer.name("adID")
    StringAdapter.toJson(writer, customScalarAdapters, value.adID)
  }
}
