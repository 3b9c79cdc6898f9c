/*
 * Defines the UpdateVisibilitySettings GraphQL mutation, which sends a CandidateProfileVisibility
 * as $input and reads back the visibility that was stored. The companion object supplies the id,
 * operation text and name. serializeVariables delegates to the variables adapter. adapter() parses
 * data.candidateProfile.visibilitySettings into Data, CandidateProfile and VisibilitySettings.
 */
package com.syletia.jobs.applyform.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.applyform.impl.adapter.UpdateVisibilitySettingsMutation_ResponseAdapter
import com.syletia.jobs.applyform.impl.adapter.UpdateVisibilitySettingsMutation_VariablesAdapter
import com.syletia.jobs.applyform.impl.selections.UpdateVisibilitySettingsMutationSelections
import com.syletia.jobs.applyform.impl.type.CandidateProfileVisibility

data class UpdateVisibilitySettingsMutation(
  val input: CandidateProfileVisibility
) : Mutation<UpdateVisibilitySettingsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = UpdateVisibilitySettingsMutation_ResponseAdapter.Data.obj()

  /**
   * The selections tree of this operation hangs off the data field of the Mutation type, as it
   * does for the other mutations.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.applyform.impl.type.Mutation.type
  ).selections(selections = UpdateVisibilitySettingsMutationSelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateVisibilitySettingsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val candidateProfile: CandidateProfile?
  ) : Mutation.Data

  data class CandidateProfile(
    val visibilitySettings: VisibilitySettings
  )

  /**
   * The reply uses the same CandidateProfileVisibility type as the input, but here it may come
   * back null.
   */
  data class VisibilitySettings(
    val visibility: CandidateProfileVisibility?
  )

  companion object {
    const val OPERATION_ID: String = "1e77413824db95cd5096840a5c8d3aedda507df9c3ab39dc91242cd0264f205a"

    /**
     * The field VisibilitySettings(input) is aliased to visibilitySettings, which is the key the
     * response adapter expects.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateVisibilitySettings(\$input: CandidateProfileVisibility!) { candidateProfile: CandidateProfile { visibilitySettings: VisibilitySettings(input: \$input) { visibility } } }"

    const val OPERATION_NAME: String = "UpdateVisibilitySettings"
  }
}
