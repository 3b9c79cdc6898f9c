/*
 * Describes a GraphQL mutation without variables that copies the candidate's CV and reads back the
 * copy's id, name and url. document() and id() supply the request, adapter() parses the reply into
 * Data, and rootField() roots the selections at the schema's Mutation type.
 */
package com.syletia.jobs.applyform.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.applyform.impl.adapter.CopyCvMutation_ResponseAdapter
import com.syletia.jobs.applyform.impl.selections.CopyCvMutationSelections

class CopyCvMutation() : Mutation<CopyCvMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation has no variables
  }

  override fun adapter(): Adapter<Data> = CopyCvMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as Mutation, so its selection tree matches the nesting
   * Data, CandidateProfile, CopyCV.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.applyform.impl.type.Mutation.type
  ).selections(selections = CopyCvMutationSelections.__root).build()

  /**
   * Since there are no variables, equality by type alone stays consistent with the class-based
   * hashCode.
   */
  override fun equals(other: Any?): Boolean = other is CopyCvMutation

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * copyCV may be null even when the profile is present; callers check both levels before reading
   * the copy.
   */
  data class CandidateProfile(
    val copyCV: CopyCV?,
  )

  data class Data(
    val candidateProfile: CandidateProfile?,
  ) : Mutation.Data

  /**
   * All three fields are non-null, so a CopyCV object in the reply must include id, name and url.
   */
  data class CopyCV(
    val id: String,
    val name: String,
    val url: String,
  )

  companion object {
    const val OPERATION_ID: String = "d49c29e8ef1ee87b73080ac1a399e17d1e3f1907010c0c82827b469cb5416cf5"

    /**
     * The aliases, for example copyCV: CopyCV and id: ID, set the response keys to the property
     * names used here.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CopyCv { candidateProfile: CandidateProfile { copyCV: CopyCV { id: ID name url } } }"

    const val OPERATION_NAME: String = "CopyCv"
  }
}
