/*
 * Describes a variable-free query whose reply is a single token string under getCvGeneratorToken.
 * Because there are no constructor parameters, the class is plain rather than data, with equals
 * and hashCode that make all instances interchangeable. The remaining methods hand the runtime the
 * companion's constants, the generated response adapter and the selection tree rooted at Query.
 */
package com.syletia.jobs.employerpanel.shared.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.shared.apollo.adapter.GetCvGeneratorTokenQuery_ResponseAdapter
import com.syletia.jobs.employerpanel.shared.apollo.selections.GetCvGeneratorTokenQuerySelections

/**
 * A token for the CV generator, which builds a CV from a candidate's profile; no variables.
 */
class GetCvGeneratorTokenQuery() : Query<GetCvGeneratorTokenQuery.Data> {

  /**
   * Equality ignores state because there is none, so any two instances are equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val getCvGeneratorToken: GetCvGeneratorToken,
  ) : Query.Data

  /**
   * token is non-null, so a parsed Data always holds a string; how long the token stays valid is
   * not set here.
   */
  data class GetCvGeneratorToken(
    val token: String,
  )

  companion object {
    const val OPERATION_ID: String = "92466c1ad5d73ef4b2cae9ce0985aa56a03cc6a2714b444d81f7ed6604a3b595"

    /**
     * No ${'$'} escape is needed here, because the document declares no variables.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetCvGeneratorToken { getCvGeneratorToken { token } }"

    const val OPERATION_NAME: String = "GetCvGeneratorToken"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // No variables.
  }

  override fun adapter(): Adapter<Data> = GetCvGeneratorTokenQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.employerpanel.shared.apollo.type.Query.type
  )
    .selections(GetCvGeneratorTokenQuerySelections.__root)
    .build()
}
