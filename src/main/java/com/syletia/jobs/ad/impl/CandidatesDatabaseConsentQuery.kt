/*
 * Apollo query with no variables for the candidate's candidates-database consent, together with
 * basic contact data and the preferred city id. rootField() attaches the selection set from
 * CandidatesDatabaseConsentQuerySelections, and adapter() parses the reply into Data. equals
 * accepts any object of exactly this class, so all instances are equal and share the class's hash.
 */
package com.syletia.jobs.ad.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.ad.impl.adapter.CandidatesDatabaseConsentQuery_ResponseAdapter
import com.syletia.jobs.ad.impl.selections.CandidatesDatabaseConsentQuerySelections

/**
 * The signed-in candidate's consent to the candidates database, with the basic data and city the
 * consent dialog shows.
 */
class CandidatesDatabaseConsentQuery : Query<CandidatesDatabaseConsentQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = CandidatesDatabaseConsentQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
  CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.ad.impl.type.Query.type
  )
    .selections(CandidatesDatabaseConsentQuerySelections.__root)
    .build()

  /**
   * Equality is decided by exact class. With no variables, any two instances describe the same
   * request.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val candidateProfile: CandidateProfile?,
  ) : Query.Data

  data class CandidateProfile(
    val settings: Settings,
    val profile: Profile,
    val preferences: Preferences,
  )

  /**
   * candidatesDatabaseConsent is Boolean?, so three states reach the caller: true, false and null.
   */
  data class Settings(
    val candidatesDatabaseConsent: Boolean?,
  )

  data class Profile(
    val basicInfo: BasicInfo?,
  )

  /**
   * firstName and lastName are required, while phoneNumber and emailAddress may be null. basicInfo
   * itself is nullable in Profile.
   */
  data class BasicInfo(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String?,
    val emailAddress: String?,
  )

  data class Preferences(
    val location: Location,
  )

  /**
   * Only the city id is read here, not the location's name or district.
   */
  data class Location(
    val cityId: Int,
  )

  companion object {
    const val OPERATION_ID: String = "CandidatesDatabaseConsent"

    val OPERATION_DOCUMENT: String
      get() =
          "query CandidatesDatabaseConsent { CandidateProfile { settings { candidatesDatabaseConsent } profile { basicInfo { firstName lastName phoneNumber emailAddress } } preferences { location { cityId } } } }"

    const val OPERATION_NAME: String = "CandidatesDatabaseConsent"
  }
}
