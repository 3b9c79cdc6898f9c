/*
 * Describes a query with no variables that reads getEmployerSegment.employerSegment. It has no
 * constructor parameters, so it cannot be a data class, and equals and hashCode are written by
 * hand to give every instance the same identity. The other methods return the companion's
 * constants or generated adapters, as in the rest of the package.
 */
package com.syletia.jobs.employerpanel.shared.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.shared.apollo.adapter.EmployerSegmentQuery_ResponseAdapter
import com.syletia.jobs.employerpanel.shared.apollo.selections.EmployerSegmentQuerySelections
import com.syletia.jobs.employerpanel.shared.apollo.type.EmployerSegment

/**
 * The logged-in employer's segment; the query takes no variables.
 */
class EmployerSegmentQuery() : Query<EmployerSegmentQuery.Data> {

  /**
   * Any two instances compare equal, because the class check is the only test; the class is final,
   * so no subclass can match.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Matches equals: every instance shares the class's hash code.
   */
  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val getEmployerSegment: GetEmployerSegment,
  ) : Query.Data

  data class GetEmployerSegment(
    val employerSegment: EmployerSegment,
  )

  companion object {
    const val OPERATION_ID: String = "69269dae477de1fff8e1cd2fa81a151ffeba5fc13180abc70851b1f2140ed710"

    val OPERATION_DOCUMENT: String
      get() = "query EmployerSegment { getEmployerSegment { employerSegment } }"

    const val OPERATION_NAME: String = "EmployerSegment"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // No variables.
  }

  override fun adapter(): Adapter<Data> = EmployerSegmentQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.employerpanel.shared.apollo.type.Query.type
  )
    .selections(EmployerSegmentQuerySelections.__root)
    .build()
}
