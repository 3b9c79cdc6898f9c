/*
 * Describes a GraphQL mutation that sends a list of skill strings and reads back one nullable
 * Boolean under candidateProfile.saveOtherSkills. serializeVariables writes the list, and
 * adapter() passes the response to SaveOtherSkillsMutation_ResponseAdapter.
 */
package com.syletia.jobs.ad.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.ad.impl.adapter.SaveOtherSkillsMutation_ResponseAdapter
import com.apollographql.apollo3.api.StringAdapter

/**
 * Replaces the candidate's skills.
 */
data class SaveOtherSkillsMutation(
  val input: List<String>,
) : Mutation<SaveOtherSkillsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    // Each string is written as a JSON string inside one array, and an empty list yields an empty
    // array.
    StringAdapter.list().toJson(writer, customScalarAdapters, input)
  }

  override fun adapter(): Adapter<Data> = SaveOtherSkillsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = com.syletia.jobs.ad.impl.type.Mutation.type).build()

  data class Data(
    val candidateProfile: CandidateProfile?,
  ) : Mutation.Data

  /**
   * This is null when the server sends null for it or omits it.
   */
  data class CandidateProfile(
    val saveOtherSkills: Boolean?,
  )

  companion object {
    const val OPERATION_ID: String = "apply-success-save-other-skills"

    /**
     * The string is built on each access. The alias saveOtherSkills matches the key read by the
     * response adapter, and ${'$'} yields a literal dollar sign.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation SaveOtherSkills(${'$'}input: [String!]) { candidateProfile: CandidateProfile { saveOtherSkills: SaveOtherSkills(input: ${'$'}input) } }"

    const val OPERATION_NAME: String = "SaveOtherSkills"
  }
}
