/*
 * Defines the SaveBasicInfo GraphQL mutation for the Apollo client. An instance carries the
 * CandidateProfileBasicInfoInput that is sent as $input, and the companion object supplies the id,
 * operation text and name. serializeVariables hands the instance to the variables adapter.
 * adapter() reads the reply into the nested classes, which follow the selection set one object at
 * a time.
 */
package com.syletia.jobs.applyform.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.applyform.impl.adapter.SaveBasicInfoMutation_ResponseAdapter
import com.syletia.jobs.applyform.impl.adapter.SaveBasicInfoMutation_VariablesAdapter
import com.syletia.jobs.applyform.impl.selections.SaveBasicInfoMutationSelections
import com.syletia.jobs.applyform.impl.type.CandidateProfileBasicInfoInput

data class SaveBasicInfoMutation(
  val input: CandidateProfileBasicInfoInput
) : Mutation<SaveBasicInfoMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = SaveBasicInfoMutation_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree at the data field of the schema's Mutation type, the key under which
   * a GraphQL reply carries its result.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.applyform.impl.type.Mutation.type
  ).selections(selections = SaveBasicInfoMutationSelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SaveBasicInfoMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val candidateProfile: CandidateProfile?
  ) : Mutation.Data

  data class CandidateProfile(
    val basicInfo: BasicInfo
  )

  /**
   * completeness is required, while the inner basicInfo object may be null; BasicInfo1 is that
   * inner object, which reuses its parent's field name.
   */
  data class BasicInfo(
    val completeness: Int,
    val basicInfo: BasicInfo1?
  )

  data class BasicInfo1(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String?,
    val emailAddress: String?,
    val yearOfBirth: Int?
  )

  companion object {
    const val OPERATION_ID: String = "1ab7db94eb27b155dceb9730e92e85367acb74481129146cc7c99232b07280f0"

    /**
     * The \$ escapes keep $input literal in the operation text, where it names the variable
     * written by serializeVariables.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SaveBasicInfo(\$input: CandidateProfileBasicInfoInput!) { candidateProfile: CandidateProfile { basicInfo: BasicInfo(input: \$input) { completeness basicInfo { firstName lastName phoneNumber emailAddress yearOfBirth } } } }"

    const val OPERATION_NAME: String = "SaveBasicInfo"
  }
}
