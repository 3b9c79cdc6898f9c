/*
 * Describes one Apollo GraphQL query for an employer profile: its uuid variable, the response tree
 * as nested data classes, and the operation's id, text and name. Apollo calls serializeVariables
 * to write the uuid and sends the operation. It then reads the reply through the adapter from
 * adapter(). rootField() gives the compiled selections matching the same tree.
 */
package com.syletia.jobs.employerprofile.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerprofile.impl.adapter.GetEmployerProfileQuery_ResponseAdapter
import com.syletia.jobs.employerprofile.impl.adapter.GetEmployerProfileQuery_VariablesAdapter
import com.syletia.jobs.employerprofile.impl.selections.GetEmployerProfileQuerySelections
import com.syletia.jobs.employerprofile.impl.type.BenefitType
import com.syletia.jobs.employerprofile.impl.type.Industry

/**
 * An employer's public profile, by the employer's uuid; no profile when the employer has none.
 */
data class GetEmployerProfileQuery(
  val uuid: String,
) : Query<GetEmployerProfileQuery.Data> {

  data class Data(
    val profile: Profile?,
  ) : Query.Data

  /**
   * Mirrors the profile selection field by field. Only id is non-null, so every other field may be
   * absent in a reply.
   */
  data class Profile(
    val id: String,
    val companyName: String?,
    val tagline: String?,
    val description: String?,
    val logoUrl: String?,
    val industry: Industry?,
    val companySize: String?,
    val companyUrl: String?,
    val facebookUrl: String?,
    val twitterUrl: String?,
    val linkedinUrl: String?,
    val instagramUrl: String?,
    val youtubeUrl: String?,
    val headquarters: Headquarters?,
    val benefits: List<BenefitType>?,
    val recruitment: List<Recruitment>?,
    val email: String?,
    val phone: String?,
    val bannerUrl: String?,
  )

  /**
   * City and both coordinates are required, while the street, zip and region parts may be null, so
   * an address can be just a city with its lat and lng.
   */
  data class Headquarters(
    val city: String,
    val zipCode: String?,
    val region: String?,
    val streetName: String?,
    val streetNumber: String?,
    val lat: Double,
    val lng: Double,
  )

  /**
   * Here a process always has a name and a step list, while the domain EmployerRecruitmentProcess
   * allows a null name.
   */
  data class Recruitment(
    val id: String,
    val name: String,
    val steps: List<Step>,
  )

  /**
   * Both title and description are required here, while RecruitmentStep allows a null description.
   */
  data class Step(
    val title: String,
    val description: String,
  )

  companion object {
    /**
     * Returned by id(). Apollo can send an id in place of the full text, so this value goes
     * together with OPERATION_DOCUMENT.
     */
    const val OPERATION_ID: String = "dc900d3726b078b6d1a0a3498d3c575421364c3df902aa963a203827f8829b1d"

    /**
     * The getter rebuilds the string on each read. ${'$'} puts a literal dollar sign into the
     * Kotlin string, so $uuid reaches GraphQL as a variable. ID! requires a non-null uuid.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetEmployerProfile(${'$'}uuid: ID!) { profile(uuid: ${'$'}uuid) { id companyName tagline description logoUrl industry companySize companyUrl facebookUrl twitterUrl linkedinUrl instagramUrl youtubeUrl headquarters { city zipCode region streetName streetNumber lat lng } benefits recruitment { id name steps { title description } } email phone bannerUrl } }"

    /**
     * Must match the name after "query" in the document.
     */
    const val OPERATION_NAME: String = "GetEmployerProfile"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes the single uuid entry through the variables adapter.
    GetEmployerProfileQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that the reply is read as a JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = GetEmployerProfileQuery_ResponseAdapter.Data.obj()

  /**
   * The root is the data field of the schema's Query type, with selections that mirror the
   * document's fields.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.employerprofile.impl.type.Query.type
  )
    .selections(GetEmployerProfileQuerySelections.__root)
    .build()
}
