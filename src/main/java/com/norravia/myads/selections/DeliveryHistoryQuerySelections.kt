/*
 * Describes, as Apollo compiled selections, the query that pages through bulk uploads. The root
 * field bulkUploads takes limit and offset, and its items each have an id, a creation time and a
 * status.
 */
package com.norravia.myads.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.norravia.myads.type.B2CBulkStatus
import com.norravia.myads.type.B2CBulkUpload
import com.norravia.myads.type.B2CBulkUploads
import com.norravia.myads.type.GraphQLString

object DeliveryHistoryQuerySelections {
  /**
   * All three item fields are non-null, and createdAt is a plain string.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "createdAt", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "status", type = B2CBulkStatus.type.notNull()).build()
  )

  /**
   * items is [B2CBulkUpload!], so the list may be null but its entries may not.
   */
  private val __bulkUploads: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "items", type = B2CBulkUpload.type.notNull().list()).selections(__items).build()
  )

  /**
   * limit and offset read the variables of the same names, and the top-level field itself may be
   * null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "bulkUploads", type = B2CBulkUploads.type)
      .arguments(listOf(CompiledArgument.Builder("limit", CompiledVariable("limit")).build(), CompiledArgument.Builder("offset", CompiledVariable("offset")).build())).selections(__bulkUploads).build()
  )
}
