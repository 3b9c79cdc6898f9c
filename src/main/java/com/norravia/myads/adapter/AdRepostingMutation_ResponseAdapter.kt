/*
 * Turns the JSON answer of AdRepostingMutation into models by descending through b2c, then
 * updateAdsReposting, then successIds, each parent delegating to its child's adapter through
 * obj().nullable(). A null or missing level yields a null property and no deeper parsing happens.
 * toJson mirrors the same descent and writes each key even when its value is null.
 */
package com.norravia.myads.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.norravia.myads.AdRepostingMutation

/**
 * Adapters for each object level of the updateAdsReposting answer.
 */
object AdRepostingMutation_ResponseAdapter {
  object Data : Adapter<AdRepostingMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("b2c")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdRepostingMutation.Data {
      var _b2c: AdRepostingMutation.B2c? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _b2c = B2c.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdRepostingMutation.Data(_b2c)
    }

    /**
     * The b2c key is always written; a null b2c becomes JSON null rather than being left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdRepostingMutation.Data) {
      writer.name("b2c")
      B2c.obj().nullable().toJson(writer, customScalarAdapters, value.b2c)
    }
  }

  object B2c : Adapter<AdRepostingMutation.B2c> {
    val RESPONSE_NAMES: List<String> = listOf("updateAdsReposting")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdRepostingMutation.B2c {
      // The local is named _result but holds the updateAdsReposting object, the only field this
      // level reads.
      var _result: AdRepostingMutation.UpdateAdsReposting? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _result = UpdateAdsReposting.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdRepostingMutation.B2c(_result)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdRepostingMutation.B2c) {
      writer.name("updateAdsReposting")
      UpdateAdsReposting.obj().nullable().toJson(writer, customScalarAdapters, value.updateAdsReposting)
    }
  }

  object UpdateAdsReposting : Adapter<AdRepostingMutation.UpdateAdsReposting> {
    val RESPONSE_NAMES: List<String> = listOf("successIds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdRepostingMutation.UpdateAdsReposting {
      var _successIds: List<Int>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list as a whole may be null but its elements may not: [3, 7] gives listOf(3, 7)
          // and a JSON null gives null, since only the outer list is wrapped in nullable().
          0 -> _successIds = IntAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdRepostingMutation.UpdateAdsReposting(_successIds)
    }

    /**
     * Writes successIds as a JSON array of ints or as null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdRepostingMutation.UpdateAdsReposting) {
      writer.name("successIds")
      IntAdapter.list().nullable().toJson(writer, customScalarAdapters, value.successIds)
    }
  }
}
