/*
 * Describes a GraphQL query that asks, for one ad ID, whether the candidate profile passes an
 * apply validation, for an Apollo client to run. The client reads id, document and name to send
 * the operation, calls serializeVariables to write adID as a variable, and parses the reply
 * through adapter() into Data. rootField gives the compiled selection tree rooted at the Query
 * type.
 */
package com.syletia.jobs.candidateprofile.impl

import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.candidateprofile.impl.adapter.ApplyValidationQuery_ResponseAdapter
import com.syletia.jobs.candidateprofile.impl.adapter.ApplyValidationQuery_VariablesAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "PropertyName",
    "RemoveExplicitTypeArguments", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier",
    "PrivatePropertyName", "UNCHECKED_CAST", "SpellCheckingInspection", "DuplicatedCode", "MoveLambdaOutsideParentheses")
/**
 * As a data class, two queries with the same adID are equal and share a hash code.
 */
data class ApplyValidationQuery(
  val adID: String
) : Query<ApplyValidationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters) {
    // Writes this query's adID as the $adID variable, which the document declares as a non-null
    // String.
    ApplyValidationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this@ApplyValidationQuery)
  }

  override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> = ApplyValidationQuery_ResponseAdapter.Data.obj()

  override fun rootField(): com.apollographql.apollo3.api.CompiledField =
    com.apollographql.apollo3.api.CompiledField.Builder(name = "data", type = com.syletia.jobs.candidateprofile.impl.type.Query.type).selections(com.syletia.jobs.candidateprofile.impl.selections.ApplyValidationQuerySelections.__root).build()

  /**
   * candidateProfile is nullable, so a reply without a profile still parses into Data.
   */
  data class Data(
    val candidateProfile: CandidateProfile?
  ) : Query.Data

  data class CandidateProfile(
    val applyValidation: ApplyValidation?,
    val __typename: String
  )

  /**
   * result is always a Boolean when present, but applyValidation itself may be null in
   * CandidateProfile.
   */
  data class ApplyValidation(
    val result: Boolean,
    val __typename: String
  )

  companion object {
    const val OPERATION_ID: String = "9a7ea6b1fa95343f94be5acffa5f8b0db71368c5d8c253bb4cad4abdc3e74ab2"

    /**
     * The document aliases the server fields CandidateProfile and ApplyValidation to the
     * lower-case response keys that match these properties.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ApplyValidation(\$adID: String!) { candidateProfile: CandidateProfile { applyValidation: ApplyValidation(adID: \$adID) { result __typename } __typename } }"

    const val OPERATION_NAME: String = "ApplyValidation"
  }
}
