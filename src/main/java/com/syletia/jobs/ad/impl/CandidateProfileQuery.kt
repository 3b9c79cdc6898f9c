/*
 * Apollo query with no variables that fetches the candidate's profile, preferences and stored CV
 * in one request. adapter() turns the reply into the nested Data classes below, whose shape
 * follows the selections in OPERATION_DOCUMENT. Because the query takes no arguments, equals
 * treats every instance as the same query, and hashCode uses the class, so all instances hash
 * alike.
 */
package com.syletia.jobs.ad.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.ad.impl.adapter.CandidateProfileQuery_ResponseAdapter
import com.syletia.jobs.ad.impl.type.CandidateProfileDrivingLicenseCategory
import com.syletia.jobs.ad.impl.type.CandidateProfileLanguage
import com.syletia.jobs.ad.impl.type.CandidateProfileProficiency

/**
 * The candidate's profile, preferred location and stored CV, as the apply success page reads them.
 */
class CandidateProfileQuery : Query<CandidateProfileQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The body is empty because the document declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = CandidateProfileQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = com.syletia.jobs.ad.impl.type.Query.type).build()

  /**
   * Any two CandidateProfileQuery objects are equal, which makes them interchangeable wherever
   * queries are compared or used as keys.
   */
  override fun equals(other: Any?): Boolean = other is CandidateProfileQuery

  override fun hashCode(): Int = CandidateProfileQuery::class.hashCode()

  /**
   * __typename is requested at the root and on several nested objects. Those fields are non-null
   * Strings, so each of these objects is parsed together with its type name.
   */
  data class Data(
    val candidateProfile: CandidateProfile?,
    val __typename: String,
  ) : Query.Data

  /**
   * profile and preferences are non-null while cv is nullable, so a candidate without a stored CV
   * yields cv = null rather than a parse failure.
   */
  data class CandidateProfile(
    val profile: Profile,
    val preferences: Preferences,
    val cv: Cv?,
  )

  /**
   * education is a non-null list, whereas experience, drivingLicense, languages and skills may
   * each be null. completeness is a plain Int.
   */
  data class Profile(
    val completeness: Int,
    val basicInfo: BasicInfo?,
    val education: List<Education>,
    val experience: List<Experience>?,
    val drivingLicense: List<CandidateProfileDrivingLicenseCategory>?,
    val languages: List<Language>?,
    val skills: List<String>?,
    val hobby: String?,
  )

  data class BasicInfo(
    val firstName: String,
    val lastName: String,
    val __typename: String,
  )

  data class Education(
    val name: String,
  )

  /**
   * The start year and month are required, while the end year and month are nullable. ongoing is a
   * separate required flag.
   */
  data class Experience(
    val jobTitle: String,
    val employerName: String?,
    val description: String?,
    val startYear: Int,
    val startMonth: Int,
    val endYear: Int?,
    val endMonth: Int?,
    val ongoing: Boolean,
    val __typename: String,
  )

  data class Language(
    val language: CandidateProfileLanguage,
    val proficiency: CandidateProfileProficiency,
    val __typename: String,
  )

  data class Preferences(
    val location: Location,
    val locationRange: Int,
    val __typename: String,
  )

  data class Location(
    val name: String,
    val cityId: Int,
    val districtId: Int,
    val __typename: String,
  )

  data class Cv(
    val id: String,
    val name: String,
  )

  companion object {
    /**
     * id() returns this string unchanged.
     */
    const val OPERATION_ID: String = "candidate-profile-apply-success"

    val OPERATION_DOCUMENT: String
      get() =
          "query CandidateProfile { candidateProfile: CandidateProfile { profile: Profile { completeness basicInfo { firstName lastName __typename } education { name } experience { jobTitle employerName description startYear startMonth endYear endMonth ongoing __typename } drivingLicense languages { language proficiency __typename } skills hobby } preferences: Preferences { location { name cityId districtId __typename } locationRange __typename } cv: CV { id name } } __typename }"

    const val OPERATION_NAME: String = "CandidateProfile"
  }
}
