/*
 * Describes a GraphQL mutation without variables that deletes the candidate's CV and reads back a
 * single string result. document() and id() supply the request, adapter() parses the reply into
 * Data, and rootField() roots the selections at the schema's Mutation type.
 */
package com.syletia.jobs.applyform.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.applyform.impl.adapter.DeleteCvMutation_ResponseAdapter
import com.syletia.jobs.applyform.impl.selections.DeleteCvMutationSelections

class DeleteCvMutation() : Mutation<DeleteCvMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation has no variables
  }

  override fun adapter(): Adapter<Data> = DeleteCvMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as Mutation, so the selections describe the reply from
   * its top.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.applyform.impl.type.Mutation.type
  ).selections(selections = DeleteCvMutationSelections.__root).build()

  /**
   * Every instance sends the same request, so equality depends only on type and agrees with
   * hashCode.
   */
  override fun equals(other: Any?): Boolean = other is DeleteCvMutation

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * deleteCV is a plain nullable string rather than an object, so a null here and a null profile
   * are separate cases.
   */
  data class CandidateProfile(
    val deleteCV: String?,
  )

  data class Data(
    val candidateProfile: CandidateProfile?,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "c65eae9ffdf7fe4f4a1e814f6aa0ece77cda1dcfe049e6692ecd2b35b0a81b5a"

    /**
     * The alias deleteCV: DeleteCV makes the response key match the property name of
     * CandidateProfile.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation DeleteCv { candidateProfile: CandidateProfile { deleteCV: DeleteCV } }"

    const val OPERATION_NAME: String = "DeleteCv"
  }
}
