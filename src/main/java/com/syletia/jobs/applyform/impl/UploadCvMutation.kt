/*
 * Defines the UploadCv GraphQL mutation, which sends an AttachmentInput as $input and reads back
 * the stored CV's metadata. The operation follows the same path as the other mutations here: the
 * companion object supplies the id, text and name; serializeVariables delegates to the variables
 * adapter; and adapter() parses data.candidateProfile.cv.
 */
package com.syletia.jobs.applyform.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.applyform.impl.adapter.UploadCvMutation_ResponseAdapter
import com.syletia.jobs.applyform.impl.adapter.UploadCvMutation_VariablesAdapter
import com.syletia.jobs.applyform.impl.selections.UploadCvMutationSelections
import com.syletia.jobs.applyform.impl.type.AttachmentInput

data class UploadCvMutation(
  val input: AttachmentInput
) : Mutation<UploadCvMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = UploadCvMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.applyform.impl.type.Mutation.type
  ).selections(selections = UploadCvMutationSelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UploadCvMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val candidateProfile: CandidateProfile?
  ) : Mutation.Data

  /**
   * cv may be null, so a reply with no CV object still gives a CandidateProfile.
   */
  data class CandidateProfile(
    val cv: Cv?
  )

  /**
   * Every field of Cv is non-null, including the download token and the createdAt string.
   */
  data class Cv(
    val ID: String,
    val name: String,
    val downloadURL: String,
    val downloadToken: String,
    val createdAt: String
  )

  companion object {
    const val OPERATION_ID: String = "2961b45411351d9dc93171cd0f2c50826a2b5e08056477d3bbc609bf7b013f53"

    val OPERATION_DOCUMENT: String
      get() = "mutation UploadCv(\$input: AttachmentInput!) { candidateProfile: CandidateProfile { cv: CV(input: \$input) { ID name downloadURL downloadToken createdAt } } }"

    const val OPERATION_NAME: String = "UploadCv"
  }
}
