/*
 * Writes the consent mutation's single variable, the consent Boolean, under the name consent.
 * Variables cannot be read back, as fromJson always throws IllegalStateException. The enclosing
 * object must already be open on the writer, because only one name and one value are written.
 */
package com.syletia.jobs.ad.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.syletia.jobs.ad.impl.SaveCandidatesDatabaseConsentMutation

object SaveCandidatesDatabaseConsentMutation_VariablesAdapter : Adapter<SaveCandidatesDatabaseConsentMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveCandidatesDatabaseConsentMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SaveCandidatesDatabaseConsentMutation,
  ) {
    writer.name("consent")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.consent)
  }
}
