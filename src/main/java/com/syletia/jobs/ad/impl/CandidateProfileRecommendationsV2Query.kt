/*
 * Apollo query for the candidate's recommended job ads, each with its ad id, an optional ad
 * summary and a source string. The only variable, param, is written only when it is Present.
 * adapter() parses the reply into Data, and the classes below follow the document's selections
 * level by level. Value holds a salary type code, while Value1 holds one label of an ad parameter;
 * they are separate types.
 */
package com.syletia.jobs.ad.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.ad.impl.adapter.CandidateProfileRecommendationsV2Query_ResponseAdapter

/**
 * The candidate's recommended job ads; [param] is the recommendations experiment's variant, left
 * out of the variables when absent.
 */
class CandidateProfileRecommendationsV2Query(
  val param: Optional<String?> = Optional.Absent,
) : Query<CandidateProfileRecommendationsV2Query.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // When param is absent, the variables object stays empty. Present(null) writes an explicit
    // null. param.value is the unwrapped String? that NullableStringAdapter writes.
    if (param is Optional.Present) {
      writer.name("param")
      NullableStringAdapter.toJson(writer, customScalarAdapters, param.value)
    }
  }

  override fun adapter(): Adapter<Data> = CandidateProfileRecommendationsV2Query_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder(
      name = "data",
      type = com.syletia.jobs.ad.impl.type.Query.type
    ).build()

  data class Data(
    val candidateProfile: CandidateProfile?,
  ) : Query.Data

  /**
   * recommendations is a non-null list, but each Recommendation's ad may be null, so an entry can
   * carry adId and source with no ad details.
   */
  data class CandidateProfile(
    val recommendations: List<Recommendation>,
    val __typename: String,
  )

  data class Recommendation(
    val adId: String,
    val ad: Ad?,
    val source: String,
    val __typename: String,
  )

  data class Ad(
    val addedAt: String,
    val title: String,
    val location: Location,
    val salary: Salary?,
    val parameters: List<Parameter>,
  )

  data class Location(
    val city: City?,
    val district: District?,
  )

  data class City(
    val name: String,
  )

  data class District(
    val name: String,
  )

  /**
   * from and to are each nullable, so a salary may give only a lower bound, only an upper bound,
   * both or neither. The amounts are Doubles, while currency is always present.
   */
  data class Salary(
    val from: From?,
    val to: To?,
    val type: Type?,
    val currency: String,
  )

  data class From(
    val value: Double,
  )

  data class To(
    val value: Double,
  )

  data class Type(
    val value: Value,
  )

  data class Value(
    val code: String,
  )

  /**
   * values is a non-null list, but it may hold null entries, so each label must be null-checked.
   */
  data class Parameter(
    val code: String,
    val values: List<Value1?>,
  )

  data class Value1(
    val label: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "c2e4ade3f8e56ce921042e6edad726ada78e02f9d94b11a12a0dcb5be9cf3409"

    val OPERATION_DOCUMENT: String
      get() =
          "query CandidateProfileRecommendationsV2(${'$'}param: String) { candidateProfile: CandidateProfile { recommendations: Recommendations(param: ${'$'}param) { adId ad { addedAt title location { city { name } district { name } } salary { from { value } to { value } type { value { code } } currency } parameters { code values { label } } } source __typename } __typename } }"

    const val OPERATION_NAME: String = "CandidateProfileRecommendationsV2"
  }
}
