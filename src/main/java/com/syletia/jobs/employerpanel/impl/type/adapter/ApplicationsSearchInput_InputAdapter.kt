/*
 * Writes an ApplicationsSearchInput as GraphQL request JSON, sending adId and limit only when they
 * are Present and always writing phrase last as a non-null string.
 */
package com.syletia.jobs.employerpanel.impl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.syletia.jobs.employerpanel.impl.type.ApplicationsSearchInput

public object ApplicationsSearchInput_InputAdapter : Adapter<ApplicationsSearchInput> {
  /**
   * Reading throws, because this input type is only ever sent.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplicationsSearchInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ApplicationsSearchInput,
  ) {
    if (value.adId is Optional.Present) {
      writer.name("adId")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.adId)
    }

    if (value.limit is Optional.Present) {
      writer.name("limit")
      // Present(null) writes "limit": null, while Absent leaves the key out, so the two states
      // reach the server differently.
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.limit)
    }

    writer.name("phrase")
    // phrase is non-null, so no presence check guards it.
    StringAdapter.toJson(writer, customScalarAdapters, value.phrase)

  }
}
