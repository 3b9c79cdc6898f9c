/*
 * Describes one GraphQL mutation that submits an application. The instance carries the
 * ApplicationInput variable, and serializeVariables hands the instance to the variables adapter,
 * which writes it as JSON. The reply is parsed by the response adapter into Data, whose optional
 * candidateProfile holds the applyNew string. id, document and name return fixed companion
 * constants, so two instances differ only by input.
 */
package com.syletia.jobs.applyform.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.applyform.impl.adapter.NewApplyMutation_ResponseAdapter
import com.syletia.jobs.applyform.impl.adapter.NewApplyMutation_VariablesAdapter
import com.syletia.jobs.applyform.impl.selections.NewApplyMutationSelections
import com.syletia.jobs.applyform.impl.type.ApplicationInput

data class NewApplyMutation(
  val input: ApplicationInput
) : Mutation<NewApplyMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Parsing goes through the Data response adapter wrapped by obj(), so the data object of the
   * reply is read as a JSON object.
   */
  override fun adapter(): Adapter<Data> = NewApplyMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.syletia.jobs.applyform.impl.type.Mutation.type).selections(NewApplyMutationSelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    NewApplyMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val candidateProfile: CandidateProfile?
  ) : Mutation.Data

  data class CandidateProfile(
    val applyNew: String
  )

  companion object {
    const val OPERATION_ID: String =
        "af221b0f16b08c7f4dd05d5b88819fe115050c2283800137fe95b3193db0d263"

    /**
     * The aliases in this text, candidateProfile and applyNew, are the keys the response carries,
     * and they match the property names of Data and CandidateProfile.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation NewApply(\$input: ApplicationInput!) { candidateProfile: CandidateProfile { applyNew: ApplyNew(input: \$input) } }"

    const val OPERATION_NAME: String = "NewApply"
  }
}
