/*
 * Describes a GraphQL query without variables that asks for the candidate profile's upload token.
 * document() and id() supply the request text and its id, adapter() turns the reply's data into
 * Data, and rootField() ties the selections to the schema's Query root.
 */
package com.syletia.jobs.applyform.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.applyform.impl.adapter.AttachmentsUploadTokenQuery_ResponseAdapter
import com.syletia.jobs.applyform.impl.selections.AttachmentsUploadTokenQuerySelections

class AttachmentsUploadTokenQuery() : Query<AttachmentsUploadTokenQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation has no variables
  }

  override fun adapter(): Adapter<Data> = AttachmentsUploadTokenQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as Query, so its selection tree covers the whole reply.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.applyform.impl.type.Query.type
  ).selections(selections = AttachmentsUploadTokenQuerySelections.__root).build()

  /**
   * Equality by type alone matches hashCode, which hashes only the class, so any two instances
   * compare equal.
   */
  override fun equals(other: Any?): Boolean = other is AttachmentsUploadTokenQuery

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * uploadToken is non-null, so a profile present in the reply must carry a token; only the
   * profile itself may be null.
   */
  data class CandidateProfile(
    val uploadToken: String,
  )

  data class Data(
    val candidateProfile: CandidateProfile?,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String = "7456f06dce758e2b7897ee3336a07298d99dc5af1b85941bae2bc32864074994"

    /**
     * Each alias in the text, such as uploadToken: UploadToken, gives the response key that
     * matches the Kotlin property.
     */
    val OPERATION_DOCUMENT: String
      get() = "query AttachmentsUploadToken { candidateProfile: CandidateProfile { uploadToken: UploadToken } }"

    const val OPERATION_NAME: String = "AttachmentsUploadToken"
  }
}
