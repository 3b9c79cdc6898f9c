package com.norravia.myads

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.norravia.myads.adapter.CountersQuery_ResponseAdapter
import com.norravia.myads.type.B2CAdStatus

/**
 * The seller's ad counters: how many ads stand in each status. No variables.
 */
class CountersQuery() : Query<CountersQuery.Data> {
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Every level above the counters is nullable, so a missing b2c or adCounters is no data.
   */
  data class Data(
    val b2c: B2c?,
  ) : Query.Data

  data class B2c(
    val adCounters: List<AdCounter>?,
  )

  data class AdCounter(
    val status: B2CAdStatus,
    val count: Int,
  )

  companion object {
    const val OPERATION_ID: String = "6ac79fa987f15ba3d0b631bff65d05fda91a5056a460feae97b7acdcb0a62e4c"

    val OPERATION_DOCUMENT: String
      get() = "query Counters { b2c { adCounters { status count } } }"

    const val OPERATION_NAME: String = "Counters"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation doesn't have any variable
  }

  override fun adapter(): Adapter<Data> = CountersQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.norravia.myads.type.Query.type
      )
      .selections(com.norravia.myads.selections.CountersQuerySelections.__root)
      .build()
}
