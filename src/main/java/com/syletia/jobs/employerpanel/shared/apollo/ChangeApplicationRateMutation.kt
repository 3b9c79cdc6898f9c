/*
 * Wraps the rate-setting mutation for the Apollo runtime. Its one input is written as the $input
 * variable by the variables adapter, and the reply is read into Data, whose setMultiAppRate
 * carries only rate, typed as the generated ApplicationRate. rootField() gives the runtime the
 * same selection tree, rooted at the Mutation type and built from the generated selections object.
 */
package com.syletia.jobs.employerpanel.shared.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.shared.apollo.adapter.ChangeApplicationRateMutation_ResponseAdapter
import com.syletia.jobs.employerpanel.shared.apollo.adapter.ChangeApplicationRateMutation_VariablesAdapter
import com.syletia.jobs.employerpanel.shared.apollo.selections.ChangeApplicationRateMutationSelections
import com.syletia.jobs.employerpanel.shared.apollo.type.ApplicationRate
import com.syletia.jobs.employerpanel.shared.apollo.type.MultiAppRateInput

/**
 * Rates an application; the server answers with the rate it keeps.
 */
data class ChangeApplicationRateMutation(
  val input: MultiAppRateInput,
) : Mutation<ChangeApplicationRateMutation.Data> {

  data class Data(
    val setMultiAppRate: SetMultiAppRate,
  ) : Mutation.Data

  /**
   * Only rate is selected, so the reply says nothing else about the application; any field added
   * to the document must also be added here and to the response adapter.
   */
  data class SetMultiAppRate(
    val rate: ApplicationRate,
  )

  companion object {
    const val OPERATION_ID: String = "763016cb60805db1079ccc52c6da9bdaf896fdec300e8a0706d724c4a18b6026"

    val OPERATION_DOCUMENT: String
      get() = "mutation ChangeApplicationRate(${'$'}input: MultiAppRateInput!) { setMultiAppRate(input: ${'$'}input) { rate } }"

    const val OPERATION_NAME: String = "ChangeApplicationRate"
  }

  /**
   * id(), document() and name() return the companion's constants, so every instance reports the
   * same operation whatever its input.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ChangeApplicationRateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ChangeApplicationRateMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.employerpanel.shared.apollo.type.Mutation.type
  )
    .selections(ChangeApplicationRateMutationSelections.__root)
    .build()
}
