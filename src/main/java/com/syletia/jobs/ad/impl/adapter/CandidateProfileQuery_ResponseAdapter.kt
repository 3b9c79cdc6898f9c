/*
 * Converts the JSON response of CandidateProfileQuery into its Kotlin data classes and back, using
 * one adapter object per nested selection. Data is the root and passes candidateProfile to
 * CandidateProfile. That adapter hands profile, preferences and cv to Profile, Preferences and Cv;
 * Profile delegates further to BasicInfo, Education, Experience and Language, and Preferences to
 * Location. Each fromJson collects fields into local nullable variables in whatever order the JSON
 * gives them, then builds the result, forcing required fields with !! so that a missing one
 * throws. Every nested object here is reached through obj(), which enters and leaves the JSON
 * object, while list() and nullable() add array and null handling around it.
 */
package com.syletia.jobs.ad.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.ad.impl.CandidateProfileQuery
import com.syletia.jobs.ad.impl.type.CandidateProfileDrivingLicenseCategory
import com.syletia.jobs.ad.impl.type.CandidateProfileLanguage
import com.syletia.jobs.ad.impl.type.CandidateProfileProficiency
import com.syletia.jobs.ad.impl.type.adapter.CandidateProfileDrivingLicenseCategory_ResponseAdapter
import com.syletia.jobs.ad.impl.type.adapter.CandidateProfileLanguage_ResponseAdapter
import com.syletia.jobs.ad.impl.type.adapter.CandidateProfileProficiency_ResponseAdapter

/**
 * The adapters are stateless objects whose only fields are immutable name lists, so the same
 * instances serve every parse and write.
 */
object CandidateProfileQuery_ResponseAdapter {
  object Data : Adapter<CandidateProfileQuery.Data> {
    /**
     * Positions in this list are the branch numbers in fromJson, because selectName returns the
     * index of the matched name. Reordering or inserting names without renumbering the when
     * branches would store values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("candidateProfile", "__typename")

    /**
     * The loop accepts fields in any order, and a key that appears twice is overwritten by the
     * later value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileQuery.Data {
      // Stays null when the key is absent and also when it is JSON null, since the nullable()
      // wrapper returns null for a null value; both cases give a Data with no candidate profile.
      var candidateProfile: CandidateProfileQuery.CandidateProfile? = null

        var __typename: String? = null

        // Runs until selectName yields an index not handled below, which ends the field list. Each
        // branch consumes exactly one value, leaving the reader on the next name.
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> candidateProfile =
                CandidateProfile.obj().nullable().fromJson(reader, customScalarAdapters)
            // __typename holds the GraphQL type name; this code stores it but never inspects it.
            1 ->   __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // __typename!! throws a NullPointerException if the response lacked that field, so the
        // whole parse fails rather than producing a partial Data.
        return CandidateProfileQuery.Data(
          candidateProfile = candidateProfile
          , __typename = __typename!!
        )
      }

    /**
     * Writes name/value pairs only, with no beginObject or endObject, so the enclosing object must
     * already be open. For the nested adapters, obj() opens it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CandidateProfileQuery.Data,
    ) {
      // A null candidateProfile is written as an explicit JSON null rather than omitted, so the
      // output always carries both names.
      writer.name("candidateProfile")
        CandidateProfile.obj().nullable().toJson(writer, customScalarAdapters, value.candidateProfile)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      }
    }

  /**
   * Adapter for the candidate's profile node: profile and preferences are required, and cv is
   * optional.
   */
  object CandidateProfile : Adapter<CandidateProfileQuery.CandidateProfile> {
    val RESPONSE_NAMES: List<String> = listOf("profile", "preferences", "cv")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileQuery.CandidateProfile {
      var profile: CandidateProfileQuery.Profile? = null
      var preferences: CandidateProfileQuery.Preferences? = null
      var cv: CandidateProfileQuery.Cv? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike cv, profile and preferences are not wrapped in nullable(), so a JSON null here
          // is not turned into a Kotlin null.
          0 -> profile = Profile.obj().fromJson(reader, customScalarAdapters)
          1 -> preferences = Preferences.obj().fromJson(reader, customScalarAdapters)
          2 -> cv = Cv.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: {"profile": {...}, "preferences": {...}} with no cv key gives a CandidateProfile
      // whose cv is null, while dropping preferences makes preferences!! throw.
      return CandidateProfileQuery.CandidateProfile(
        profile = profile!!
        , preferences = preferences!!
        , cv = cv
      )
    }

    /**
     * The output order here is fixed at profile, preferences, cv. Because fromJson accepts any
     * order, the output still reads back.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CandidateProfileQuery.CandidateProfile,
    ) {
      writer.name("profile")
        Profile.obj().toJson(writer, customScalarAdapters, value.profile)
        writer.name("preferences")
        Preferences.obj().toJson(writer, customScalarAdapters, value.preferences)
        writer.name("cv")
        Cv.obj().nullable().toJson(writer, customScalarAdapters, value.cv)
      }
    }

  /**
   * Adapter for the main profile data. Only completeness and education must be present; the other
   * six fields may be null or absent.
   */
  object Profile : Adapter<CandidateProfileQuery.Profile> {
    /**
     * These eight names match branches 0 to 7 below, in the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("completeness", "basicInfo", "education",
        "experience", "drivingLicense", "languages", "skills", "hobby")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileQuery.Profile {
      var completeness: Int? = null
      var basicInfo: CandidateProfileQuery.BasicInfo? = null
      var education: List<CandidateProfileQuery.Education>? = null
      var experience: List<CandidateProfileQuery.Experience>? = null
      var drivingLicense: List<CandidateProfileDrivingLicenseCategory>? = null
      var languages: List<CandidateProfileQuery.Language>? = null
      var skills: List<String>? = null
      var hobby: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> completeness = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> basicInfo =
              BasicInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          // education is a required list: list() without nullable() means the array itself must be
          // present, and each element goes through Education.obj(). An empty array yields an empty
          // list, not null.
          2 -> education =
              Education.obj().list().fromJson(reader,customScalarAdapters)
          // The order of wrappers matters here. With list().nullable(), the whole array may be
          // null, but its elements are not wrapped in nullable(), so only the array itself may be
          // null.
          3 -> experience =
              Experience.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // Values are read by the type adapter for CandidateProfileDrivingLicenseCategory rather
          // than by a nested object adapter, so no obj() wrapper is used.
          4 -> drivingLicense =
              CandidateProfileDrivingLicenseCategory_ResponseAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          5 -> languages =
              Language.obj().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> skills =
              StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // NullableStringAdapter already maps JSON null to null, so hobby needs no nullable()
          // wrapper.
          7 -> hobby = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: {"completeness": 80, "education": []} yields completeness 80, an empty education
      // list and null for the other six fields. Without completeness, the !! throws.
      return CandidateProfileQuery.Profile(
        completeness = completeness!!
        , basicInfo = basicInfo
        , education = education!!
        , experience = experience
        , drivingLicense = drivingLicense
        , languages = languages
        , skills = skills
        , hobby = hobby
      )
    }

    /**
     * Writes all eight names even when a value is null; each null becomes an explicit JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CandidateProfileQuery.Profile,
    ) {
      writer.name("completeness")
        IntAdapter.toJson(writer, customScalarAdapters, value.completeness)
        writer.name("basicInfo")
        BasicInfo.obj().nullable().toJson(writer, customScalarAdapters, value.basicInfo)
        writer.name("education")
        Education.obj().list().toJson(writer, customScalarAdapters, value.education)
        writer.name("experience")
        Experience.obj().list().nullable().toJson(writer, customScalarAdapters, value.experience)
        writer.name("drivingLicense")
        CandidateProfileDrivingLicenseCategory_ResponseAdapter.list().nullable().toJson(writer, customScalarAdapters, value.drivingLicense)
        writer.name("languages")
        Language.obj().list().nullable().toJson(writer, customScalarAdapters, value.languages)
        writer.name("skills")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.skills)
        writer.name("hobby")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.hobby)
      }
    }

  /**
   * Adapter for first and last name; all three fields are required plain strings.
   */
  object BasicInfo : Adapter<CandidateProfileQuery.BasicInfo> {
    val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileQuery.BasicInfo {
      var firstName: String? = null
      var lastName: String? = null
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Any missing name fails the parse here through !!, so no default value is substituted.
      return CandidateProfileQuery.BasicInfo(
        firstName = firstName!!
        , lastName = lastName!!
        , __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CandidateProfileQuery.BasicInfo,
    ) {
      writer.name("firstName")
        StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      }
    }

  /**
   * An education entry carries only a required name and, unlike BasicInfo or Experience, selects
   * no __typename.
   */
  object Education : Adapter<CandidateProfileQuery.Education> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileQuery.Education {
      var name: String? = null

        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // An entry without name throws here. Since entries are read through list(), one bad entry
        // fails the whole education list and therefore the whole Profile.
        return CandidateProfileQuery.Education(
          name = name!!
        )
      }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CandidateProfileQuery.Education,
    ) {
      writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
      }
    }

  /**
   * Adapter for one work-history entry. jobTitle, startYear, startMonth, ongoing and __typename
   * are required; employerName, description, endYear and endMonth may be null.
   */
  object Experience : Adapter<CandidateProfileQuery.Experience> {
    val RESPONSE_NAMES: List<String> = listOf("jobTitle", "employerName", "description",
        "startYear", "startMonth", "endYear", "endMonth", "ongoing", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileQuery.Experience {
      var jobTitle: String? = null
      var employerName: String? = null
      var description: String? = null
      var startYear: Int? = null
      var startMonth: Int? = null
      var endYear: Int? = null
      var endMonth: Int? = null
      var ongoing: Boolean? = null
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> jobTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> employerName =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> startYear = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> startMonth = IntAdapter.fromJson(reader, customScalarAdapters)
          // End year and month use the nullable int adapter, so an entry with "endYear": null and
          // "ongoing": true parses with endYear null. Nothing here checks that ongoing and the end
          // date agree.
          5 -> endYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> endMonth = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // ongoing is read with the non-null BooleanAdapter, and its absence is caught by
          // ongoing!! below.
          7 -> ongoing = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: an entry missing startMonth throws at startMonth!!, whereas one missing
      // employerName builds normally with employerName null.
      return CandidateProfileQuery.Experience(
        jobTitle = jobTitle!!
        , employerName = employerName
        , description = description
        , startYear = startYear!!
        , startMonth = startMonth!!
        , endYear = endYear
        , endMonth = endMonth
        , ongoing = ongoing!!
        , __typename = __typename!!
      )
    }

    /**
     * A null endYear or endMonth is written as JSON null through the nullable adapters and reads
     * back as null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CandidateProfileQuery.Experience,
    ) {
      writer.name("jobTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.jobTitle)
        writer.name("employerName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.employerName)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("startYear")
        IntAdapter.toJson(writer, customScalarAdapters, value.startYear)
        writer.name("startMonth")
        IntAdapter.toJson(writer, customScalarAdapters, value.startMonth)
        writer.name("endYear")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.endYear)
        writer.name("endMonth")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.endMonth)
        writer.name("ongoing")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.ongoing)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      }
    }

  /**
   * Adapter for one language entry; language and proficiency go through their type adapters rather
   * than being read as plain strings.
   */
  object Language : Adapter<CandidateProfileQuery.Language> {
    val RESPONSE_NAMES: List<String> = listOf("language", "proficiency", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileQuery.Language {
      var language: CandidateProfileLanguage? = null
      var proficiency: CandidateProfileProficiency? = null
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> language = CandidateProfileLanguage_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> proficiency = CandidateProfileProficiency_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are required. An entry lacking proficiency fails the parse and, through
      // list(), fails the whole languages list.
      return CandidateProfileQuery.Language(
        language = language!!
        , proficiency = proficiency!!
        , __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CandidateProfileQuery.Language,
    ) {
      writer.name("language")
        CandidateProfileLanguage_ResponseAdapter.toJson(writer, customScalarAdapters, value.language)
        writer.name("proficiency")
        CandidateProfileProficiency_ResponseAdapter.toJson(writer, customScalarAdapters, value.proficiency)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      }
    }

  /**
   * Adapter for the candidate's preferences: a required location object, a required integer
   * locationRange and __typename.
   */
  object Preferences : Adapter<CandidateProfileQuery.Preferences> {
    val RESPONSE_NAMES: List<String> = listOf("location", "locationRange", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileQuery.Preferences {
      var location: CandidateProfileQuery.Location? = null
      var locationRange: Int? = null
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // location uses obj() without nullable(), so unlike cv it cannot come back as null.
          0 -> location = Location.obj().fromJson(reader, customScalarAdapters)
          1 -> locationRange = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CandidateProfileQuery.Preferences(
        location = location!!
        , locationRange = locationRange!!
        , __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CandidateProfileQuery.Preferences,
    ) {
      writer.name("location")
        Location.obj().toJson(writer, customScalarAdapters, value.location)
        writer.name("locationRange")
        IntAdapter.toJson(writer, customScalarAdapters, value.locationRange)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      }
    }

  /**
   * Adapter for a preferred location. cityId and districtId are both required integers, so every
   * location in the JSON must carry a districtId.
   */
  object Location : Adapter<CandidateProfileQuery.Location> {
    val RESPONSE_NAMES: List<String> = listOf("name", "cityId", "districtId", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileQuery.Location {
      var name: String? = null
      var cityId: Int? = null
      var districtId: Int? = null
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> cityId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> districtId = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: {"name": "x", "cityId": 5, "__typename": "y"} without districtId throws at
      // districtId!!.
      return CandidateProfileQuery.Location(
        name = name!!
        , cityId = cityId!!
        , districtId = districtId!!
        , __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CandidateProfileQuery.Location,
    ) {
      writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("cityId")
        IntAdapter.toJson(writer, customScalarAdapters, value.cityId)
        writer.name("districtId")
        IntAdapter.toJson(writer, customScalarAdapters, value.districtId)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      }
    }

  /**
   * Adapter for the attached CV, used in this file only by CandidateProfile, where it is optional;
   * once present, both id and name must be set.
   */
  object Cv : Adapter<CandidateProfileQuery.Cv> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileQuery.Cv {
      var id: String? = null
      var name: String? = null

        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // A missing id or name throws here. The outer nullable() covers only a null or absent cv,
        // not an incomplete one.
        return CandidateProfileQuery.Cv(
          id = id!!
          , name = name!!
        )
      }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CandidateProfileQuery.Cv,
    ) {
      // Writes id before name, the same order as RESPONSE_NAMES, though fromJson does not depend
      // on that order.
      writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
      }
    }
  }
