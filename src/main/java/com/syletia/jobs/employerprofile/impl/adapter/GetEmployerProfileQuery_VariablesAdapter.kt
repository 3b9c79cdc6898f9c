/*
 * Writes a GetEmployerProfileQuery's variables as JSON: one uuid entry as a string. Reading is
 * refused.
 */
package com.syletia.jobs.employerprofile.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.syletia.jobs.employerprofile.impl.GetEmployerProfileQuery

/**
 * Writes the variables of GetEmployerProfileQuery; variables are only ever written.
 */
object GetEmployerProfileQuery_VariablesAdapter : Adapter<GetEmployerProfileQuery> {
  /**
   * Reading always throws IllegalStateException, since variables only travel to the server.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEmployerProfileQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetEmployerProfileQuery,
  ) {
    // The name must match $uuid in the document; for example, uuid "abc" writes "uuid": "abc".
    // Only the name and value are written here, with no enclosing object.
    writer.name("uuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
  }
}
