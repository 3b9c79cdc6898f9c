/*
 * Describes, as Apollo compiled selections, the query for one bulk upload's details. The root
 * field bulkUploadDetails takes the $id variable and gives a status, a file name, a rejected-ads
 * URL, and total, completed and failed counters. The counters are declared before the details that
 * nest them, because the object initializes in declaration order.
 */
package com.norravia.myads.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.norravia.myads.type.B2CBulkStatus
import com.norravia.myads.type.B2CBulkUploadDetails
import com.norravia.myads.type.B2CBulkUploadDetailsCounters
import com.norravia.myads.type.GraphQLInt
import com.norravia.myads.type.GraphQLString

object DeliveryStatusQuerySelections {
  /**
   * Each of the three counters is a nullable int, so any of them can be absent in a response.
   */
  private val __counters: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "total", type = GraphQLInt.type).build(),
    CompiledField.Builder(name = "completed", type = GraphQLInt.type).build(),
    CompiledField.Builder(name = "failed", type = GraphQLInt.type).build()
  )

  /**
   * status, counters, filename and rejectedAdsUrl are all typed non-null, so no null checks are
   * needed once the details object exists.
   */
  private val __bulkUploadDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "status", type = B2CBulkStatus.type.notNull()).build(),
    CompiledField.Builder(name = "counters", type = B2CBulkUploadDetailsCounters.type.notNull()).selections(__counters).build(),
    CompiledField.Builder(name = "filename", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "rejectedAdsUrl", type = GraphQLString.type.notNull()).build()
  )

  /**
   * The root field is nullable, so a response may carry no details at all. Its only argument reads
   * the $id variable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "bulkUploadDetails", type = B2CBulkUploadDetails.type)
      .arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build())).selections(__bulkUploadDetails).build()
  )
}
