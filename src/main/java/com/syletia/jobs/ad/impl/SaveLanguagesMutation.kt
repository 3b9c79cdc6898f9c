/*
 * Describes one GraphQL mutation that sends the candidate's language skills and reads back the
 * saved list. serializeVariables writes the input list, document() supplies the query text, and
 * adapter() hands the response to SaveLanguagesMutation_ResponseAdapter, which fills Data,
 * CandidateProfile and Language in that nesting.
 */
package com.syletia.jobs.ad.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.ad.impl.adapter.SaveLanguagesMutation_ResponseAdapter
import com.syletia.jobs.ad.impl.type.CandidateProfileLanguage
import com.syletia.jobs.ad.impl.type.CandidateProfileLanguageSkillInput
import com.syletia.jobs.ad.impl.type.CandidateProfileProficiency
import com.syletia.jobs.ad.impl.type.adapter.CandidateProfileLanguageSkillInput_InputAdapter

/**
 * Replaces the candidate's languages; answers with the languages saved.
 */
data class SaveLanguagesMutation(
  val input: List<CandidateProfileLanguageSkillInput>,
) : Mutation<SaveLanguagesMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes only the input name and its value, so the caller must already have opened the variables
   * object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    // Each element goes through the input object adapter inside one JSON array, and an empty list
    // is written as an empty array.
    CandidateProfileLanguageSkillInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, input)
  }

  override fun adapter(): Adapter<Data> = SaveLanguagesMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = com.syletia.jobs.ad.impl.type.Mutation.type).build()

  /**
   * Both this profile and its languages may be null, so a response lacking either still parses.
   */
  data class Data(
    val candidateProfile: CandidateProfile?,
  ) : Mutation.Data

  data class CandidateProfile(
    val languages: List<Language>?,
  )

  /**
   * Neither field is nullable, and the response adapter fails if either is missing.
   */
  data class Language(
    val language: CandidateProfileLanguage,
    val proficiency: CandidateProfileProficiency,
  )

  companion object {
    const val OPERATION_ID: String = "apply-success-save-languages"

    /**
     * This is a getter, so the string is built on each access, and ${'$'} puts a literal dollar
     * sign before input. The aliases candidateProfile and languages are the keys the response
     * adapter looks for.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation SaveLanguages(${'$'}input: [CandidateProfileLanguageSkillInput!]) { candidateProfile: CandidateProfile { languages: SaveLanguages(input: ${'$'}input) { language proficiency } } }"

    const val OPERATION_NAME: String = "SaveLanguages"
  }
}
