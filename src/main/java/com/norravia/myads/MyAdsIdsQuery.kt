/*
 * Defines an Apollo GraphQL query that fetches the ids and total count of B2C ads matching the
 * given filters, one page at a time through limit and offset. Apollo reads the operation's id,
 * document and name from this class. It writes the three variables through the variables adapter
 * and parses the reply into the nested Data, B2c, Ads and Item classes through the response
 * adapter. Because b2c, ads and items are nullable, callers must unwrap each level before they can
 * read any ad id.
 */
package com.norravia.myads

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.norravia.myads.adapter.MyAdsIdsQuery_ResponseAdapter
import com.norravia.myads.adapter.MyAdsIdsQuery_VariablesAdapter
import com.norravia.myads.type.B2CAdsFiltersInput
import java.io.IOException

data class MyAdsIdsQuery(
  val filters: B2CAdsFiltersInput,
  val limit: Int,
  val offset: Int,
) : Query<MyAdsIdsQuery.Data> {
  data class Data(
    val b2c: B2c?,
  ) : Query.Data

  data class B2c(
    val ads: Ads?,
  )

  data class Ads(
    val totalCount: Int,
    val items: List<Item>?,
  )

  data class Item(
    val id: Int,
  )

  companion object {
    /**
     * id() returns this fixed value, which Apollo can use to identify the operation, for example
     * with persisted queries.
     */
    const val OPERATION_ID: String = "8be1f5836a60e18dec82074761d55afbc2dbb92631d22f6ee24152d82985fd87"

    /**
     * Kotlin's ${'$'} inserts a literal dollar sign, so the sent text declares the GraphQL
     * variables $filters, $limit and $offset.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query MyAdsIds(${'$'}filters: B2CAdsFiltersInput!, ${'$'}limit: Int!, ${'$'}offset: Int!) { b2c { ads(filters: ${'$'}filters, limit: ${'$'}limit, offset: ${'$'}offset) { totalCount items { id } } } }"

    const val OPERATION_NAME: String = "MyAdsIds"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MyAdsIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = MyAdsIdsQuery_ResponseAdapter.Data.obj()

  /**
   * This describes the selection tree from the schema's root Query type, which Apollo uses when
   * reading and writing its normalized cache.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.norravia.myads.type.Query.type
      )
      .selections(com.norravia.myads.selections.MyAdsIdsQuerySelections.__root)
      .build()
}
