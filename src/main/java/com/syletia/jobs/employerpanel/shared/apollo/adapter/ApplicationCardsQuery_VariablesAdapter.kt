/*
 * Writes the applicationIds list, the single variable of ApplicationCardsQuery, into whatever JSON
 * object the caller has already opened.
 */
package com.syletia.jobs.employerpanel.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.syletia.jobs.employerpanel.shared.apollo.ApplicationCardsQuery

/**
 * Writes the variables of ApplicationCardsQuery; variables are only ever written.
 */
object ApplicationCardsQuery_VariablesAdapter : Adapter<ApplicationCardsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplicationCardsQuery {
    // Any call throws, so this adapter must not be used to parse JSON.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ApplicationCardsQuery,
  ) {
    // The name must match the variable the query declares; each id is written as a JSON string,
    // and an empty list is written as [].
    writer.name("applicationIds")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.applicationIds)
  }
}
