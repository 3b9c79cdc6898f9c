/*
 * Converts the JSON reply of CandidateProfileApplyFormQuery into its data classes and back. There
 * is one adapter object per nested object, and obj() chains each adapter to the adapter of the
 * next level down. The enum fields go through the adapters of the type package. Most fromJson
 * methods loop over selectName, fill a local variable per listed key until a result has no branch,
 * and check required fields with !!. Cv instead fills an array indexed by position in
 * RESPONSE_NAMES. Every toJson writes its keys in RESPONSE_NAMES order.
 */
package com.syletia.jobs.applyform.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.applyform.impl.CandidateProfileApplyFormQuery
import com.syletia.jobs.applyform.impl.type.adapter.CandidateProfileDrivingLicenseCategory_ResponseAdapter
import com.syletia.jobs.applyform.impl.type.adapter.CandidateProfileLanguage_ResponseAdapter
import com.syletia.jobs.applyform.impl.type.adapter.CandidateProfileVisibility_ResponseAdapter

object CandidateProfileApplyFormQuery_ResponseAdapter {
  /**
   * Reads the top-level data object, whose candidateProfile may be null.
   */
  object Data : Adapter<CandidateProfileApplyFormQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("candidateProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileApplyFormQuery.Data {
      var _candidateProfile: CandidateProfileApplyFormQuery.CandidateProfile? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _candidateProfile = CandidateProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CandidateProfileApplyFormQuery.Data(candidateProfile = _candidateProfile)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileApplyFormQuery.Data) {
      writer.name("candidateProfile")
      CandidateProfile.obj().nullable().toJson(writer, customScalarAdapters, value.candidateProfile)
    }
  }

  object CandidateProfile : Adapter<CandidateProfileApplyFormQuery.CandidateProfile> {
    val RESPONSE_NAMES: List<String> = listOf("profile", "settings", "cv")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileApplyFormQuery.CandidateProfile {
      var _profile: CandidateProfileApplyFormQuery.Profile? = null
      var _settings: CandidateProfileApplyFormQuery.Settings? = null
      var _cv: CandidateProfileApplyFormQuery.Cv? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // profile and settings are read without nullable(), so a JSON null there fails, whereas
          // cv accepts null.
          0 -> _profile = Profile.obj().fromJson(reader, customScalarAdapters)
          1 -> _settings = Settings.obj().fromJson(reader, customScalarAdapters)
          2 -> _cv = Cv.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A reply lacking profile or settings throws NullPointerException on !! here.
      return CandidateProfileApplyFormQuery.CandidateProfile(profile = _profile!!, settings = _settings!!, cv = _cv)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileApplyFormQuery.CandidateProfile) {
      writer.name("profile")
      Profile.obj().toJson(writer, customScalarAdapters, value.profile)
      writer.name("settings")
      Settings.obj().toJson(writer, customScalarAdapters, value.settings)
      writer.name("cv")
      Cv.obj().nullable().toJson(writer, customScalarAdapters, value.cv)
    }
  }

  object Profile : Adapter<CandidateProfileApplyFormQuery.Profile> {
    /**
     * Eight keys are read; the position of each name must match its branch in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("completeness", "basicInfo", "education", "experience",
        "drivingLicense", "languages", "skills", "hobby")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileApplyFormQuery.Profile {
      var _completeness: Int? = null
      var _basicInfo: CandidateProfileApplyFormQuery.BasicInfo? = null
      var _education: List<CandidateProfileApplyFormQuery.Education>? = null
      var _experience: List<CandidateProfileApplyFormQuery.Experience>? = null
      var _drivingLicense: List<com.syletia.jobs.applyform.impl.type.CandidateProfileDrivingLicenseCategory>? = null
      var _languages: List<CandidateProfileApplyFormQuery.Language>? = null
      var _skills: List<String>? = null
      var _hobby: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // completeness is read as a non-null Int and is required by the !! check further down.
          0 -> _completeness = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _basicInfo = BasicInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          // education is the only required list: its elements and the list itself must be
          // non-null. The lists that follow may be null as a whole, but not element by element.
          2 -> _education = Education.obj().list().fromJson(reader, customScalarAdapters)
          3 -> _experience = Experience.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // Each driving licence entry is read through the CandidateProfileDrivingLicenseCategory
          // enum adapter, not as a string.
          4 -> _drivingLicense = CandidateProfileDrivingLicenseCategory_ResponseAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _languages = Language.obj().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> _skills = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // hobby is a single nullable string, not a list.
          7 -> _hobby = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only completeness and education are forced with !!; the other six fields stay null when
      // absent.
      return CandidateProfileApplyFormQuery.Profile(
        completeness = _completeness!!,
        basicInfo = _basicInfo,
        education = _education!!,
        experience = _experience,
        drivingLicense = _drivingLicense,
        languages = _languages,
        skills = _skills,
        hobby = _hobby
      )
    }

    /**
     * Writes every key, including null ones, so a round trip keeps the same set of keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileApplyFormQuery.Profile) {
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

  object BasicInfo : Adapter<CandidateProfileApplyFormQuery.BasicInfo> {
    /**
     * Unlike the SaveBasicInfo reply, this selection has no yearOfBirth; firstName and lastName
     * are required.
     */
    val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName", "phoneNumber", "emailAddress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileApplyFormQuery.BasicInfo {
      var _firstName: String? = null
      var _lastName: String? = null
      var _phoneNumber: String? = null
      var _emailAddress: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _emailAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing firstName or lastName throws here; phone and email default to null.
      return CandidateProfileApplyFormQuery.BasicInfo(
        firstName = _firstName!!,
        lastName = _lastName!!,
        phoneNumber = _phoneNumber,
        emailAddress = _emailAddress
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileApplyFormQuery.BasicInfo) {
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("emailAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
    }
  }

  object Education : Adapter<CandidateProfileApplyFormQuery.Education> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileApplyFormQuery.Education {
      var _name: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each education entry must carry a name, or !! throws.
      return CandidateProfileApplyFormQuery.Education(name = _name!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileApplyFormQuery.Education) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Experience : Adapter<CandidateProfileApplyFormQuery.Experience> {
    val RESPONSE_NAMES: List<String> = listOf("jobTitle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileApplyFormQuery.Experience {
      var _jobTitle: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _jobTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each experience entry must carry a jobTitle, or !! throws.
      return CandidateProfileApplyFormQuery.Experience(jobTitle = _jobTitle!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileApplyFormQuery.Experience) {
      writer.name("jobTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.jobTitle)
    }
  }

  object Language : Adapter<CandidateProfileApplyFormQuery.Language> {
    val RESPONSE_NAMES: List<String> = listOf("language")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileApplyFormQuery.Language {
      var _language: com.syletia.jobs.applyform.impl.type.CandidateProfileLanguage? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The language value goes through the CandidateProfileLanguage enum adapter and is
          // required.
          0 -> _language = CandidateProfileLanguage_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CandidateProfileApplyFormQuery.Language(language = _language!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileApplyFormQuery.Language) {
      writer.name("language")
      CandidateProfileLanguage_ResponseAdapter.toJson(writer, customScalarAdapters, value.language)
    }
  }

  object Settings : Adapter<CandidateProfileApplyFormQuery.Settings> {
    val RESPONSE_NAMES: List<String> = listOf("visibility")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileApplyFormQuery.Settings {
      var _visibility: com.syletia.jobs.applyform.impl.type.CandidateProfileVisibility? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // visibility may be null, so Settings can exist while holding no visibility value.
          0 -> _visibility = CandidateProfileVisibility_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CandidateProfileApplyFormQuery.Settings(visibility = _visibility)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileApplyFormQuery.Settings) {
      writer.name("visibility")
      CandidateProfileVisibility_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.visibility)
    }
  }

  object Cv : Adapter<CandidateProfileApplyFormQuery.Cv> {
    /**
     * The positions in this list are the indexes of the values array below and of the list built
     * in toJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "url", "downloadURL", "downloadToken", "createdAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CandidateProfileApplyFormQuery.Cv {
      // The array has one slot per name, six in all, and each slot starts null until its key is
      // read.
      val values = arrayOfNulls<String>(RESPONSE_NAMES.size)
      while(true) {
        val index = reader.selectName(RESPONSE_NAMES)
        // Any index outside 0..5 ends the loop, including the result selectName gives when the
        // object ends.
        if (index !in RESPONSE_NAMES.indices) break
        // Every field is read as a non-null string. For "url", index 2 is returned, and the value
        // lands in values[2].
        values[index] = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // All six fields are required: any key left unread keeps a null slot and throws on !!.
      return CandidateProfileApplyFormQuery.Cv(
        id = values[0]!!,
        name = values[1]!!,
        url = values[2]!!,
        downloadURL = values[3]!!,
        downloadToken = values[4]!!,
        createdAt = values[5]!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileApplyFormQuery.Cv) {
      // The order of this list must match RESPONSE_NAMES, since index pairs each value with its
      // key name; reordering one list without the other writes values under the wrong keys.
      listOf(value.id, value.name, value.url, value.downloadURL, value.downloadToken, value.createdAt)
        .forEachIndexed { index, field ->
          writer.name(RESPONSE_NAMES[index])
          StringAdapter.toJson(writer, customScalarAdapters, field)
        }
    }
  }
}
