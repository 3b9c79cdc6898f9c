/*
 * Has the same shape as the profile query, but for an employer segment: one String variable and a
 * result holding a single type value. Apollo writes atlasUserId through serializeVariables, sends
 * OPERATION_DOCUMENT or its id, and parses the reply with the adapter from adapter().
 */
package com.syletia.jobs.employerprofile.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerprofile.impl.adapter.GetEmployerSegmentQuery_ResponseAdapter
import com.syletia.jobs.employerprofile.impl.adapter.GetEmployerSegmentQuery_VariablesAdapter
import com.syletia.jobs.employerprofile.impl.selections.GetEmployerSegmentQuerySelections

/**
 * An employer's segment, by the employer's user id.
 */
data class GetEmployerSegmentQuery(
  val atlasUserId: String,
) : Query<GetEmployerSegmentQuery.Data> {

  /**
   * Unlike the profile, the segment is declared non-null, so parsed Data always holds one.
   */
  data class Data(
    val employerSegment: EmployerSegment,
  ) : Query.Data

  /**
   * The field uses the schema's EmployerSegment type from the type package. That type shares this
   * class's simple name, so it is written with its full name.
   */
  data class EmployerSegment(
    val type: com.syletia.jobs.employerprofile.impl.type.EmployerSegment,
  )

  companion object {
    /**
     * Returned by id(); it belongs to the document below and goes together with it.
     */
    const val OPERATION_ID: String = "bcf5469d89cf709fe57db625c72ca2db37c38b7fdea3a724cbcc8f0f9e5a2441"

    /**
     * The variable is declared String!, not ID! as in the profile query, so a null atlasUserId is
     * rejected by the schema.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetEmployerSegment(${'$'}atlasUserId: String!) { employerSegment(atlasUserId: ${'$'}atlasUserId) { type } }"

    const val OPERATION_NAME: String = "GetEmployerSegment"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes the single atlasUserId entry through its variables adapter.
    GetEmployerSegmentQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Parses the reply's data object into Data.
   */
  override fun adapter(): Adapter<Data> = GetEmployerSegmentQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.employerprofile.impl.type.Query.type
  )
    .selections(GetEmployerSegmentQuerySelections.__root)
    .build()
}
