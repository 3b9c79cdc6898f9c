/*
 * Apollo mutation that sets the candidate's candidates-database consent to consent and reads back
 * the stored value. SaveCandidatesDatabaseConsentMutation_VariablesAdapter writes the variables,
 * and rootField() attaches the selections from SaveCandidatesDatabaseConsentMutationSelections.
 * adapter() parses the answer into Data. Because this is a data class, two mutations with the same
 * consent compare equal.
 */
package com.syletia.jobs.ad.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.ad.impl.adapter.SaveCandidatesDatabaseConsentMutation_ResponseAdapter
import com.syletia.jobs.ad.impl.adapter.SaveCandidatesDatabaseConsentMutation_VariablesAdapter
import com.syletia.jobs.ad.impl.selections.SaveCandidatesDatabaseConsentMutationSelections

/**
 * Sets the signed-in candidate's consent to the candidates database; answers the value now set.
 */
data class SaveCandidatesDatabaseConsentMutation(
  val consent: Boolean,
) : Mutation<SaveCandidatesDatabaseConsentMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The whole mutation object is passed to the variables adapter, which reads its fields from
   * there.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SaveCandidatesDatabaseConsentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SaveCandidatesDatabaseConsentMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
  CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.ad.impl.type.Mutation.type
  )
    .selections(SaveCandidatesDatabaseConsentMutationSelections.__root)
    .build()

  data class Data(
    val candidateProfile: CandidateProfile?,
  ) : Mutation.Data

  /**
   * The setting object is nullable, so a reply can come back without any confirmed value.
   */
  data class CandidateProfile(
    val candidatesDatabaseConsentSetting: CandidatesDatabaseConsentSetting?,
  )

  /**
   * value is the consent as stored after the call, which callers can compare with the consent they
   * sent.
   */
  data class CandidatesDatabaseConsentSetting(
    val value: Boolean,
    val __typename: String,
  )

  companion object {
    /**
     * id() returns this readable name unchanged.
     */
    const val OPERATION_ID: String = "SaveCandidatesDatabaseConsent"

    val OPERATION_DOCUMENT: String
      get() =
          "mutation SaveCandidatesDatabaseConsent(${'$'}consent: Boolean!) { candidateProfile: CandidateProfile { candidatesDatabaseConsentSetting: CandidatesDatabaseConsentSetting(value: ${'$'}consent) { value __typename } } }"

    const val OPERATION_NAME: String = "SaveCandidatesDatabaseConsent"
  }
}
