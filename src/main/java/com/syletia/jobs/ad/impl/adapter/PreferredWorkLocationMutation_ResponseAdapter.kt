/*
 * Converts the preferred-work-location mutation response between JSON and model objects through
 * four nested adapters: Data, CandidateProfile, PreferredLocation and Location. Only
 * candidateProfile is wrapped with nullable(), while preferredLocation and location use obj()
 * alone and are read as non-null objects. Each fromJson collects fields into nullable locals while
 * selectName yields indices, stops at -1, then builds the model and forces required values with
 * !!. Each toJson writes the keys in RESPONSE_NAMES order.
 */
package com.syletia.jobs.ad.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.ad.impl.PreferredWorkLocationMutation

public object PreferredWorkLocationMutation_ResponseAdapter {
  public object Data: Adapter<PreferredWorkLocationMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreferredWorkLocationMutation.Data {
      var _candidateProfile: PreferredWorkLocationMutation.CandidateProfile? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _candidateProfile = CandidateProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PreferredWorkLocationMutation.Data(
        _candidateProfile
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PreferredWorkLocationMutation.Data) {
      writer.name("candidateProfile")
      CandidateProfile.obj().nullable().toJson(writer, customScalarAdapters, value.candidateProfile)
    }

    public val RESPONSE_NAMES: List<String> = listOf("candidateProfile")
  }

  public object CandidateProfile: Adapter<PreferredWorkLocationMutation.CandidateProfile> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreferredWorkLocationMutation.CandidateProfile {
      var _preferredLocation: PreferredWorkLocationMutation.PreferredLocation? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Without nullable(), a JSON null here is not turned into null; the object adapter is
          // applied to it directly.
          0 -> _preferredLocation = PreferredLocation.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A profile whose preferredLocation key is missing throws NullPointerException here.
      return PreferredWorkLocationMutation.CandidateProfile(
        _preferredLocation!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PreferredWorkLocationMutation.CandidateProfile) {
      writer.name("preferredLocation")
      PreferredLocation.obj().toJson(writer, customScalarAdapters, value.preferredLocation)
    }

    public val RESPONSE_NAMES: List<String> = listOf("preferredLocation")
  }

  public object PreferredLocation: Adapter<PreferredWorkLocationMutation.PreferredLocation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreferredWorkLocationMutation.PreferredLocation {
      var _location: PreferredWorkLocationMutation.Location? = null
      var _locationRange: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _location = Location.obj().fromJson(reader, customScalarAdapters)
          // IntAdapter reads this value through the reader's nextInt.
          1 -> _locationRange = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. For {"locationRange":10}, selectName yields 1 and then -1, so
      // _location stays null and this call throws.
      return PreferredWorkLocationMutation.PreferredLocation(
        _location!!,
        _locationRange!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PreferredWorkLocationMutation.PreferredLocation) {
      writer.name("location")
      Location.obj().toJson(writer, customScalarAdapters, value.location)
      writer.name("locationRange")
      IntAdapter.toJson(writer, customScalarAdapters, value.locationRange)
    }

    /**
     * Index 0 is location and index 1 is locationRange, matching the when branches above, so keep
     * the two in step when adding a field.
     */
    public val RESPONSE_NAMES: List<String> = listOf("location", "locationRange")
  }

  public object Location: Adapter<PreferredWorkLocationMutation.Location> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreferredWorkLocationMutation.Location {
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
      // name, cityId and districtId are all required, so a missing one throws here. A repeated key
      // keeps its last value.
      return PreferredWorkLocationMutation.Location(
        _name!!,
        _cityId!!,
        _districtId!!
      )
    }

    /**
     * Writes name, cityId and districtId in that order without opening or closing an object; obj()
     * supplies the braces when this adapter is used nested.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PreferredWorkLocationMutation.Location) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("cityId")
      IntAdapter.toJson(writer, customScalarAdapters, value.cityId)
      writer.name("districtId")
      IntAdapter.toJson(writer, customScalarAdapters, value.districtId)
    }

    /**
     * The order here fixes the branch numbers in fromJson: 0 is name, 1 is cityId and 2 is
     * districtId.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "cityId", "districtId")
  }
}
