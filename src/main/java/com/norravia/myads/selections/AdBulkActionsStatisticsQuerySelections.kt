/*
 * Describes, as Apollo compiled selections, the query for one bulk action's counters. The path
 * runs b2c, then bulkActions, then adStatistics for the $id variable, ending in the total,
 * success, fail and in_progress counts. Leaves come first, to match the object's declaration-order
 * initialization.
 */
package com.norravia.myads.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.norravia.myads.type.AdBulkActionStatisticsResponse
import com.norravia.myads.type.AdBulkActionsResponse
import com.norravia.myads.type.B2C
import com.norravia.myads.type.GraphQLInt

object AdBulkActionsStatisticsQuerySelections {
  /**
   * All four counts are nullable, so a reader must handle a missing count as well as a zero.
   */
  private val __adStatistics: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "total", type = GraphQLInt.type).build(),
    CompiledField.Builder(name = "success", type = GraphQLInt.type).build(),
    CompiledField.Builder(name = "fail", type = GraphQLInt.type).build(),
    CompiledField.Builder(name = "in_progress", type = GraphQLInt.type).build()
  )

  /**
   * The only argument, id, reads the $id variable, and the result object itself is nullable.
   */
  private val __bulkActions: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "adStatistics", type = AdBulkActionStatisticsResponse.type)
      .arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build())).selections(__adStatistics).build()
  )

  private val __b2c: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "bulkActions", type = AdBulkActionsResponse.type).selections(__bulkActions).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "b2c", type = B2C.type).selections(__b2c).build()
  )
}
