/*
 * Converts the JSON response of CandidatesDatabaseConsentQuery into its nested Kotlin data classes
 * and back, with one adapter object per level: Data, then CandidateProfile, then Settings, Profile
 * with BasicInfo, and Preferences with Location. Reading starts at Data.fromJson. Each level hands
 * every key it matches to the next adapter down, wrapped by obj(), which opens and closes the
 * nested JSON object, and by nullable() where that field may be null. Each adapter keeps the
 * fields in local variables in whatever order the keys arrive, and builds its result only after
 * its object ends. toJson walks the same tree and writes the fields in list order.
 */
package com.syletia.jobs.ad.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.ad.impl.CandidatesDatabaseConsentQuery

public object CandidatesDatabaseConsentQuery_ResponseAdapter {
  public object Data : Adapter<CandidatesDatabaseConsentQuery.Data> {
    /**
     * The key read and written is exactly "CandidateProfile", the same name toJson writes. A
     * response without this key leaves candidateProfile null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("CandidateProfile")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CandidatesDatabaseConsentQuery.Data {
      var _candidateProfile: CandidatesDatabaseConsentQuery.CandidateProfile? = null
      // selectName returns the position in RESPONSE_NAMES of the next key that matches, and any
      // other result ends the loop. A key missing from the response therefore leaves its variable
      // at null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() maps a JSON null to a null profile, and obj() consumes the surrounding
          // braces so that CandidateProfile.fromJson only sees the fields inside them.
          0 -> _candidateProfile = CandidateProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CandidatesDatabaseConsentQuery.Data(
        candidateProfile = _candidateProfile
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CandidatesDatabaseConsentQuery.Data,
    ) {
      // Only the field is written here, because the enclosing braces come from the obj() wrapper
      // of the caller. Calling toJson directly needs a writer that is already inside an object.
      writer.name("CandidateProfile")
      CandidateProfile.obj().nullable().toJson(writer, customScalarAdapters, value.candidateProfile)
    }
  }

  public object CandidateProfile : Adapter<CandidatesDatabaseConsentQuery.CandidateProfile> {
    /**
     * Positions in this list are the numbers matched in fromJson. For example, "profile" yields 1
     * and is stored in _profile, so reordering the list without changing the when branches would
     * put values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("settings", "profile", "preferences")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidatesDatabaseConsentQuery.CandidateProfile {
      var _settings: CandidatesDatabaseConsentQuery.Settings? = null
      var _profile: CandidatesDatabaseConsentQuery.Profile? = null
      var _preferences: CandidatesDatabaseConsentQuery.Preferences? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // These three fields are read without nullable(), so each one must arrive as a JSON
          // object.
          0 -> _settings = Settings.obj().fromJson(reader, customScalarAdapters)
          1 -> _profile = Profile.obj().fromJson(reader, customScalarAdapters)
          2 -> _preferences = Preferences.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws a NullPointerException if its key was absent, so a partial profile never
      // produces an object.
      return CandidatesDatabaseConsentQuery.CandidateProfile(
            settings = _settings!!,
            profile = _profile!!,
            preferences = _preferences!!
          )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CandidatesDatabaseConsentQuery.CandidateProfile,
    ) {
      writer.name("settings")
      // Fields are written in the order of RESPONSE_NAMES, through the same wrapped adapters that
      // fromJson uses to read them.
      Settings.obj().toJson(writer, customScalarAdapters, value.settings)

      writer.name("profile")
      Profile.obj().toJson(writer, customScalarAdapters, value.profile)

      writer.name("preferences")
      Preferences.obj().toJson(writer, customScalarAdapters, value.preferences)
    }
  }

  public object Settings : Adapter<CandidatesDatabaseConsentQuery.Settings> {
    public val RESPONSE_NAMES: List<String> = listOf("candidatesDatabaseConsent")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidatesDatabaseConsentQuery.Settings {
      var _candidatesDatabaseConsent: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Consent can be true, false or null, and a null is kept as null instead of being turned
          // into false.
          0 -> _candidatesDatabaseConsent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CandidatesDatabaseConsentQuery.Settings(
            candidatesDatabaseConsent = _candidatesDatabaseConsent
          )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CandidatesDatabaseConsentQuery.Settings,
    ) {
      writer.name("candidatesDatabaseConsent")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.candidatesDatabaseConsent)
    }
  }

  public object Profile : Adapter<CandidatesDatabaseConsentQuery.Profile> {
    public val RESPONSE_NAMES: List<String> = listOf("basicInfo")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidatesDatabaseConsentQuery.Profile {
      var _basicInfo: CandidatesDatabaseConsentQuery.BasicInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the fields of its parent, basicInfo is optional, so a null or absent entry
          // gives a Profile whose basicInfo is null.
          0 -> _basicInfo = BasicInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CandidatesDatabaseConsentQuery.Profile(
            basicInfo = _basicInfo
          )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CandidatesDatabaseConsentQuery.Profile,
    ) {
      writer.name("basicInfo")
      BasicInfo.obj().nullable().toJson(writer, customScalarAdapters, value.basicInfo)
    }
  }

  public object BasicInfo : Adapter<CandidatesDatabaseConsentQuery.BasicInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName", "phoneNumber",
        "emailAddress")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidatesDatabaseConsentQuery.BasicInfo {
      var _firstName: String? = null
      var _lastName: String? = null
      var _phoneNumber: String? = null
      var _emailAddress: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The names are required strings, and phone and email are optional. For example, an
          // object holding only firstName and lastName builds a BasicInfo whose phoneNumber and
          // emailAddress are null.
          0 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _emailAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If firstName or lastName is absent, the !! throws, and that aborts parsing of the whole
      // response.
      return CandidatesDatabaseConsentQuery.BasicInfo(
            firstName = _firstName!!,
            lastName = _lastName!!,
            phoneNumber = _phoneNumber,
            emailAddress = _emailAddress
          )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CandidatesDatabaseConsentQuery.BasicInfo,
    ) {
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

      writer.name("lastName")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastName)

      writer.name("phoneNumber")
      // A null phone number or email is still written as its key with a JSON null, so the output
      // always carries all four keys.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)

      writer.name("emailAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
    }
  }

  public object Preferences : Adapter<CandidatesDatabaseConsentQuery.Preferences> {
    public val RESPONSE_NAMES: List<String> = listOf("location")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidatesDatabaseConsentQuery.Preferences {
      var _location: CandidatesDatabaseConsentQuery.Location? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // location is required, and the !! in the constructor call below enforces this when the
          // key is absent.
          0 -> _location = Location.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CandidatesDatabaseConsentQuery.Preferences(
            location = _location!!
          )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CandidatesDatabaseConsentQuery.Preferences,
    ) {
      writer.name("location")
      Location.obj().toJson(writer, customScalarAdapters, value.location)
    }
  }

  public object Location : Adapter<CandidatesDatabaseConsentQuery.Location> {
    public val RESPONSE_NAMES: List<String> = listOf("cityId")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidatesDatabaseConsentQuery.Location {
      var _cityId: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter reads cityId as a non-null integer and passes it through unchanged, so 42
          // in the JSON becomes a cityId of 42.
          0 -> _cityId = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CandidatesDatabaseConsentQuery.Location(
            cityId = _cityId!!
          )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CandidatesDatabaseConsentQuery.Location,
    ) {
      writer.name("cityId")
      IntAdapter.toJson(writer, customScalarAdapters, value.cityId)
    }
  }
}
