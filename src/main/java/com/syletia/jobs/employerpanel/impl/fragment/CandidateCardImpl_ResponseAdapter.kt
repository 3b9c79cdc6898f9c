/*
 * Converts a CandidateCard fragment between JSON and its Kotlin data object. fromJson gathers the
 * eight known fields into nullable locals in whatever order the reader presents them. It then
 * builds the object, which needs every field except lastName and phoneNumber. toJson writes all
 * eight fields back in declaration order inside an object the caller has already opened.
 */
package com.syletia.jobs.employerpanel.impl.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object CandidateCardImpl_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object CandidateCard : Adapter<com.syletia.jobs.employerpanel.impl.fragment.CandidateCard> {
    /**
     * Each name's index is the branch number in fromJson, so "email" at 6 picks StringAdapter;
     * inserting or reordering entries means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "cacheId", "firstName",
        "lastName", "isRemoved", "email", "phoneNumber")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.syletia.jobs.employerpanel.impl.fragment.CandidateCard {
      var __typename: String? = null
      var id: String? = null
      var cacheId: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var isRemoved: Boolean? = null
      var email: String? = null
      var phoneNumber: String? = null
      // The loop stops on any selectName result other than 0 to 7, and a key that appears twice
      // keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> cacheId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> firstName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable adapters accept a JSON null here, while the plain adapters are used for
          // the fields that the constructor call below requires.
          4 -> lastName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> isRemoved = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> email = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> phoneNumber = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If a required field never appeared, its !! throws NullPointerException and no
      // CandidateCard is built; a payload without email fails here even when every other key is
      // present.
      return com.syletia.jobs.employerpanel.impl.fragment.CandidateCard(
        __typename = __typename!!,
        id = id!!,
        cacheId = cacheId!!,
        firstName = firstName!!,
        lastName = lastName,
        isRemoved = isRemoved!!,
        email = email!!,
        phoneNumber = phoneNumber
      )
    }

    /**
     * Writes names without beginObject, so the caller must wrap the output; a null lastName or
     * phoneNumber is still handed to NullableStringAdapter rather than skipped.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.syletia.jobs.employerpanel.impl.fragment.CandidateCard,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("cacheId")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.cacheId)
      writer.name("firstName")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("isRemoved")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isRemoved)
      writer.name("email")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("phoneNumber")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    }
  }
}
