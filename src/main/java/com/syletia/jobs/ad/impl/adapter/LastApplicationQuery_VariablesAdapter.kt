/*
 * Serializes LastApplicationQuery's only variable, adID, as a string field. Reading variables back
 * is not supported, and fromJson always throws IllegalStateException. Only a name and a value are
 * written, so the caller must have opened the object.
 */
package com.syletia.jobs.ad.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.syletia.jobs.ad.impl.LastApplicationQuery

object LastApplicationQuery_VariablesAdapter : Adapter<LastApplicationQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastApplicationQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LastApplicationQuery,
  ) {
    writer.name("adID")
    StringAdapter.toJson(writer, customScalarAdapters, value.adID)
  }
}
