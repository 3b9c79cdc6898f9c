/*
 * Reads and writes the JSON response of the CV generator token query. Data expects a
 * getCvGeneratorToken object and passes it to GetCvGeneratorToken through obj(), which enters that
 * nested object. GetCvGeneratorToken then takes a single string field, token. Each level builds
 * its GetCvGeneratorTokenQuery class only after its loop ends, and both fields are mandatory.
 */
package com.syletia.jobs.employerpanel.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.shared.apollo.GetCvGeneratorTokenQuery

object GetCvGeneratorTokenQuery_ResponseAdapter {

  object Data : Adapter<GetCvGeneratorTokenQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getCvGeneratorToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCvGeneratorTokenQuery.Data {
      var _getCvGeneratorToken: GetCvGeneratorTokenQuery.GetCvGeneratorToken? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Without obj(), the nested adapter would receive the object's opening brace instead of
          // its first key, because its fromJson begins directly with selectName.
          0 -> _getCvGeneratorToken = GetCvGeneratorToken.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCvGeneratorTokenQuery.Data(
        getCvGeneratorToken = _getCvGeneratorToken!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCvGeneratorTokenQuery.Data
    ) {
      writer.name("getCvGeneratorToken")
      GetCvGeneratorToken.obj().toJson(writer, customScalarAdapters, value.getCvGeneratorToken)
    }
  }

  object GetCvGeneratorToken : Adapter<GetCvGeneratorTokenQuery.GetCvGeneratorToken> {
    val RESPONSE_NAMES: List<String> = listOf("token")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCvGeneratorTokenQuery.GetCvGeneratorToken {
      var _token: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the token key was absent, _token is still null and !! throws a NullPointerException. A
      // response without a token therefore fails to parse rather than producing an empty token.
      return GetCvGeneratorTokenQuery.GetCvGeneratorToken(
        token = _token!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCvGeneratorTokenQuery.GetCvGeneratorToken
    ) {
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }
}
