/*
 * Converts preferences data between Apollo's JSON reader and writer and the
 * PreferencesPageFragment data classes, with one adapter object per nested type. Each fromJson
 * reads fields by their index in RESPONSE_NAMES until selectName yields no further listed name.
 * Only then does it build the data class, so fields may arrive in any order. The top-level adapter
 * reads the salary and location objects through the nested adapters, wrapped with obj(). toJson
 * writes the same fields in list order with the same scalar adapters.
 */
package com.syletia.jobs.candidateprofile.impl.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileSalaryPeriod
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileSalaryType

/**
 * The nested object names shadow the data classes, which is why the data classes are written with
 * their full package names throughout.
 */
object PreferencesPageFragmentImpl_ResponseAdapter {
  object PreferencesPageFragment : Adapter<com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment> {
    /**
     * A name's position in this list is the index selectName returns, so the when branches below
     * must follow the same order; reordering only one side puts values into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("preferredRoles", "preferredSalary", "preferredWorkingHoursV2",
        "preferredContractsV2", "location", "locationRange")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment {
      // Every slot starts as null, so a field that never appears is caught by the !! checks when
      // the result is built.
      var _preferredRoles: List<String>? = null
      var _preferredSalary: com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment.PreferredSalary? = null
      var _preferredWorkingHoursV2: List<String>? = null
      var _preferredContractsV2: List<String>? = null
      var _location: com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment.Location? = null
      var _locationRange: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() wraps StringAdapter to read a JSON array whose elements are each read as a
          // non-null string.
          0 -> _preferredRoles = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // obj() wraps the nested adapter so that it reads the salary object's own braces.
          1 -> _preferredSalary = PreferredSalary.obj().fromJson(reader, customScalarAdapters)
          2 -> _preferredWorkingHoursV2 = StringAdapter.list().fromJson(reader, customScalarAdapters)
          3 -> _preferredContractsV2 = StringAdapter.list().fromJson(reader, customScalarAdapters)
          4 -> _location = Location.obj().fromJson(reader, customScalarAdapters)
          5 -> _locationRange = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If a name repeats, the last value read wins. Any required field still null fails here with
      // NullPointerException; for example, a response without locationRange fails even if every
      // other field was read.
      return com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment(
        preferredRoles = _preferredRoles!!,
        preferredSalary = _preferredSalary!!,
        preferredWorkingHoursV2 = _preferredWorkingHoursV2!!,
        preferredContractsV2 = _preferredContractsV2!!,
        location = _location!!,
        locationRange = _locationRange!!
      )
    }

    /**
     * Writes names and values only; the surrounding object is opened and closed by the caller, or
     * by obj() for nested use.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment) {
      writer.name("preferredRoles")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.preferredRoles)
      writer.name("preferredSalary")
      PreferredSalary.obj().toJson(writer, customScalarAdapters, value.preferredSalary)
      writer.name("preferredWorkingHoursV2")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.preferredWorkingHoursV2)
      writer.name("preferredContractsV2")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.preferredContractsV2)
      writer.name("location")
      Location.obj().toJson(writer, customScalarAdapters, value.location)
      writer.name("locationRange")
      IntAdapter.toJson(writer, customScalarAdapters, value.locationRange)
    }
  }

  object PreferredSalary : Adapter<com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment.PreferredSalary> {
    /**
     * amount, type and period are required, while currency may be null or absent.
     */
    val RESPONSE_NAMES: List<String> = listOf("amount", "type", "period", "currency")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment.PreferredSalary {
      var _amount: Double? = null
      var _type: CandidateProfileSalaryType? = null
      var _period: CandidateProfileSalaryPeriod? = null
      var _currency: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _amount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // Enum fields arrive as JSON strings and are converted with safeValueOf; toJson writes
          // them back from rawValue.
          1 -> _type = CandidateProfileSalaryType.safeValueOf(StringAdapter.fromJson(reader, customScalarAdapters))
          2 -> _period = CandidateProfileSalaryPeriod.safeValueOf(StringAdapter.fromJson(reader, customScalarAdapters))
          // currency is the only field here allowed to stay null, so it has no !! below and an
          // absent currency gives null.
          3 -> _currency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment.PreferredSalary(
        amount = _amount!!,
        type = _type!!,
        period = _period!!,
        currency = _currency
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment.PreferredSalary) {
      writer.name("amount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type.rawValue)
      writer.name("period")
      StringAdapter.toJson(writer, customScalarAdapters, value.period.rawValue)
      writer.name("currency")
      // A null currency is written as JSON null rather than being left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currency)
    }
  }

  object Location : Adapter<com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment.Location> {
    /**
     * All three location fields are required; a missing one fails at the !! checks below.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "cityId", "districtId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment.Location {
      var _name: String? = null
      var _cityId: Int? = null
      var _districtId: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _cityId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _districtId = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment.Location(
        name = _name!!,
        cityId = _cityId!!,
        districtId = _districtId!!
      )
    }

    /**
     * Writes the three fields in RESPONSE_NAMES order, so a value written here can be read back by
     * fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment.Location) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("cityId")
      IntAdapter.toJson(writer, customScalarAdapters, value.cityId)
      writer.name("districtId")
      IntAdapter.toJson(writer, customScalarAdapters, value.districtId)
    }
  }
}
