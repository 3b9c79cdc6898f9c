/*
 * Decodes and encodes the JSON response of the application-delete mutation. Data reads one boolean
 * under the deleteMultiAppWithChat key into DeleteApplicationMutation.Data, and toJson writes the
 * same key back. Neither method opens or closes an object, so the reader or writer must already be
 * inside the response object.
 */
package com.syletia.jobs.employerpanel.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.syletia.jobs.employerpanel.shared.apollo.DeleteApplicationMutation

object DeleteApplicationMutation_ResponseAdapter {

  object Data : Adapter<DeleteApplicationMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("deleteMultiAppWithChat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteApplicationMutation.Data {
      var _deleteMultiAppWithChat: Boolean? = null
      while (true) {
        // Only index 0 is listed, so any other result from selectName ends the loop. If the key
        // never appeared, the !! below throws a NullPointerException.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteMultiAppWithChat = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteApplicationMutation.Data(
        deleteMultiAppWithChat = _deleteMultiAppWithChat!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteApplicationMutation.Data
    ) {
      writer.name("deleteMultiAppWithChat")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteMultiAppWithChat)
    }
  }
}
