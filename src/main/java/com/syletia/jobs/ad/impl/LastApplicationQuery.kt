/*
 * Apollo query for the candidate's latest application to the ad given by adID.
 * LastApplicationQuery_VariablesAdapter writes the variables, and rootField() carries the
 * selection set from LastApplicationQuerySelections. adapter() parses the reply into Data, where
 * each level down to the application object can be null.
 */
package com.syletia.jobs.ad.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.syletia.jobs.ad.impl.adapter.LastApplicationQuery_ResponseAdapter
import com.syletia.jobs.ad.impl.adapter.LastApplicationQuery_VariablesAdapter
import com.syletia.jobs.ad.impl.selections.LastApplicationQuerySelections
import java.io.IOException

/**
 * The signed-in candidate's latest application to one job ad (ApplyValidationQuery's sibling on the
 * candidate profile).
 */
class LastApplicationQuery(
  val adID: String,
) : Query<LastApplicationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writing to a JsonWriter can fail with IOException. The annotation declares this so that Java
   * callers see it as a checked exception.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LastApplicationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = LastApplicationQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
  CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.ad.impl.type.Query.type
  )
    .selections(LastApplicationQuerySelections.__root)
    .build()

  data class Data(
    val candidateProfile: CandidateProfile?,
  ) : Query.Data

  /**
   * latestApplication is nullable, so callers must handle a reply that carries no application
   * object.
   */
  data class CandidateProfile(
    val latestApplication: LatestApplication?,
    val __typename: String,
  )

  /**
   * createdAt and id are always present, while employerStatus and employerStatusChangedAt may be
   * null. All four arrive as plain strings and are not parsed here.
   */
  data class LatestApplication(
    val createdAt: String,
    val id: String,
    val employerStatus: String?,
    val employerStatusChangedAt: String?,
    val __typename: String,
  )

  companion object {
    /**
     * id() returns this value; the readable request text is OPERATION_DOCUMENT below.
     */
    const val OPERATION_ID: String =
        "949e6f3711ad240b9bece07f9d4c11879b35e49699d9e4ce2d23684e93536205"

    val OPERATION_DOCUMENT: String
      get() =
          "query LastApplication(${'$'}adID: String!) { candidateProfile: CandidateProfile { latestApplication: LatestApplication(adID: ${'$'}adID) { createdAt id employerStatus employerStatusChangedAt __typename } __typename } }"

    const val OPERATION_NAME: String = "LastApplication"
  }
}
