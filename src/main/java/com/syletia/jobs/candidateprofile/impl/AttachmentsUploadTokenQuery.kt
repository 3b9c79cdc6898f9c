/*
 * Describes a GraphQL query with no variables that fetches an upload token string from the
 * candidate profile, for an Apollo client to run. The client sends id, document and name,
 * serializeVariables writes nothing, and adapter() parses the reply into Data, whose
 * candidateProfile is nullable.
 */
package com.syletia.jobs.candidateprofile.impl

import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.candidateprofile.impl.adapter.AttachmentsUploadTokenQuery_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "PropertyName",
    "RemoveExplicitTypeArguments", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier",
    "PrivatePropertyName", "UNCHECKED_CAST", "SpellCheckingInspection", "DuplicatedCode", "MoveLambdaOutsideParentheses")
class AttachmentsUploadTokenQuery : Query<AttachmentsUploadTokenQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the operation declares no variables.
   */
  override fun serializeVariables(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters) {
  }

  override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> = AttachmentsUploadTokenQuery_ResponseAdapter.Data.obj()

  override fun rootField(): com.apollographql.apollo3.api.CompiledField =
    com.apollographql.apollo3.api.CompiledField.Builder(name = "data", type = com.syletia.jobs.candidateprofile.impl.type.Query.type).selections(com.syletia.jobs.candidateprofile.impl.selections.AttachmentsUploadTokenQuerySelections.__root).build()

  /**
   * The class has no properties, so equality rests on class alone and every instance equals every
   * other.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Hashing the class keeps equal instances on the same hash code, matching equals.
   */
  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val candidateProfile: CandidateProfile?
  ) : Query.Data

  /**
   * uploadToken is non-null, so a missing token can only show as a null candidateProfile.
   */
  data class CandidateProfile(
    val uploadToken: String,
    val __typename: String
  )

  companion object {
    const val OPERATION_ID: String = "43120df0ed6a43d71f8b9423a55f9df730582b74e9edbb08c5d7361e3d7816ff"

    val OPERATION_DOCUMENT: String
      get() = "query AttachmentsUploadToken { candidateProfile: CandidateProfile { uploadToken: UploadToken __typename } }"

    const val OPERATION_NAME: String = "AttachmentsUploadToken"
  }
}
