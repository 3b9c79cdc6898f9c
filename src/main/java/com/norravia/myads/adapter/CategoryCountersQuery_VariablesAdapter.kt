/*
 * Writes the optional accountStatus variable of CategoryCountersQuery through the B2CAdStatus enum
 * adapter and nothing else; reading variables back throws IllegalStateException.
 */
package com.norravia.myads.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.norravia.myads.CategoryCountersQuery
import com.norravia.myads.type.adapter.B2CAdStatus_ResponseAdapter

object CategoryCountersQuery_VariablesAdapter : Adapter<CategoryCountersQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryCountersQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryCountersQuery) {
    // With accountStatus Absent, the variables object is written with no keys at all;
    // Present(null) writes "accountStatus": null, and Present of a status writes that enum value.
    if (value.accountStatus is Optional.Present) {
      writer.name("accountStatus")
      B2CAdStatus_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.accountStatus)
    }
  }
}
