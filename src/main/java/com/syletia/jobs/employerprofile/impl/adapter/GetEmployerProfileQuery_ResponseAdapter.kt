package com.syletia.jobs.employerprofile.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.syletia.jobs.employerprofile.impl.GetEmployerProfileQuery
import com.syletia.jobs.employerprofile.impl.type.BenefitType
import com.syletia.jobs.employerprofile.impl.type.Industry
import com.syletia.jobs.employerprofile.impl.type.adapter.BenefitType_ResponseAdapter
import com.syletia.jobs.employerprofile.impl.type.adapter.Industry_ResponseAdapter

/**
 * Groups one Adapter per selection level of GetEmployerProfileQuery: Data → Profile → Headquarters
 * / Recruitment → Step. Each nested object is reached through Adapters._obj.
 */
public object GetEmployerProfileQuery_ResponseAdapter {
  public object Data : Adapter<GetEmployerProfileQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("profile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEmployerProfileQuery.Data {
      var _profile: GetEmployerProfileQuery.Profile? = null
      while (true) {
        // selectName returns the index of the current key within RESPONSE_NAMES; the number labels
        // in the when branches must match that order, so reordering the list without renumbering
        // assigns values to the wrong fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The profile object may be null or absent; in both cases Data is built with profile =
          // null rather than failing.
          0 -> _profile = Adapters._nullable(Adapters._obj(Profile)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response with no "profile" key still produces Data, since _profile starts as null and is
      // never required.
      return GetEmployerProfileQuery.Data(
        profile = _profile
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetEmployerProfileQuery.Data,
    ) {
      // profile is always written, as an explicit JSON null when absent, so reading it back gives
      // the same Data.
      writer.name("profile")
      Adapters._nullable(Adapters._obj(Profile)).toJson(writer, customScalarAdapters, value.profile)
    }
  }

  public object Profile : Adapter<GetEmployerProfileQuery.Profile> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "companyName", "tagline", "description",
        "logoUrl", "industry", "companySize", "companyUrl", "facebookUrl", "twitterUrl",
        "linkedinUrl", "instagramUrl", "youtubeUrl", "headquarters", "benefits", "recruitment",
        "email", "phone", "bannerUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEmployerProfileQuery.Profile {
      var _id: String? = null
      var _companyName: String? = null
      var _tagline: String? = null
      var _description: String? = null
      var _logoUrl: String? = null
      var _industry: Industry? = null
      var _companySize: String? = null
      var _companyUrl: String? = null
      var _facebookUrl: String? = null
      var _twitterUrl: String? = null
      var _linkedinUrl: String? = null
      var _instagramUrl: String? = null
      var _youtubeUrl: String? = null
      var _headquarters: GetEmployerProfileQuery.Headquarters? = null
      var _benefits: List<BenefitType>? = null
      var _recruitment: List<GetEmployerProfileQuery.Recruitment>? = null
      var _email: String? = null
      var _phone: String? = null
      var _bannerUrl: String? = null
      while (true) {
        // Branch numbers 0 through 18 map positionally onto RESPONSE_NAMES; inserting a name in
        // the middle shifts every later index, so the list and this when block have to change
        // together.
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is read with the non-null StringAdapter; a JSON null here throws even though the
          // local var is nullable.
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _companyName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _tagline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _logoUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Industry is an enum-style type decoded by its own adapter; a null value stays null
          // instead of being passed to that adapter.
          5 -> _industry = Adapters._nullable(Industry_ResponseAdapter).fromJson(reader,
              customScalarAdapters)
          6 -> _companySize = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _companyUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _facebookUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _twitterUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _linkedinUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _instagramUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _youtubeUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Headquarters is optional as a whole, but once present its own required fields (city,
          // lat, lng) must all be there.
          13 -> _headquarters = Adapters._nullable(Adapters._obj(Headquarters)).fromJson(reader,
              customScalarAdapters)
          // The outer _nullable allows "benefits": null, but each element goes through
          // BenefitType_ResponseAdapter directly, so a null inside the array is not accepted.
          14 -> _benefits = Adapters._nullable(Adapters._list_2(BenefitType_ResponseAdapter)).fromJson(reader,
              customScalarAdapters)
          // Same shape as benefits: the list itself may be null, each Recruitment element may not.
          // _obj reads every element as a nested JSON object.
          15 -> _recruitment = Adapters._nullable(Adapters._list_2(Adapters._obj(Recruitment))).fromJson(reader,
              customScalarAdapters)
          16 -> _email = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> _phone = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          18 -> _bannerUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fields flagged with !! here are required; if the response lacks "id", construction throws
      // a NullPointerException instead of returning a partial Profile. All other fields stay null
      // when absent.
      return GetEmployerProfileQuery.Profile(
        id = _id!!,
        companyName = _companyName,
        tagline = _tagline,
        description = _description,
        logoUrl = _logoUrl,
        industry = _industry,
        companySize = _companySize,
        companyUrl = _companyUrl,
        facebookUrl = _facebookUrl,
        twitterUrl = _twitterUrl,
        linkedinUrl = _linkedinUrl,
        instagramUrl = _instagramUrl,
        youtubeUrl = _youtubeUrl,
        headquarters = _headquarters,
        benefits = _benefits,
        recruitment = _recruitment,
        email = _email,
        phone = _phone,
        bannerUrl = _bannerUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetEmployerProfileQuery.Profile,
    ) {
      // toJson writes every field, nulls included, in the same order as RESPONSE_NAMES, so a
      // response written here can be read back by fromJson in a single forward pass.
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("companyName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.companyName)
      writer.name("tagline")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagline)
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("logoUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoUrl)
      writer.name("industry")
      Adapters._nullable(Industry_ResponseAdapter).toJson(writer, customScalarAdapters, value.industry)
      writer.name("companySize")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.companySize)
      writer.name("companyUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.companyUrl)
      writer.name("facebookUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.facebookUrl)
      writer.name("twitterUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.twitterUrl)
      writer.name("linkedinUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkedinUrl)
      writer.name("instagramUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.instagramUrl)
      writer.name("youtubeUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.youtubeUrl)
      writer.name("headquarters")
      Adapters._nullable(Adapters._obj(Headquarters)).toJson(writer, customScalarAdapters,
          value.headquarters)
      writer.name("benefits")
      Adapters._nullable(Adapters._list_2(BenefitType_ResponseAdapter)).toJson(writer,
          customScalarAdapters, value.benefits)
      writer.name("recruitment")
      Adapters._nullable(Adapters._list_2(Adapters._obj(Recruitment))).toJson(writer,
          customScalarAdapters, value.recruitment)
      writer.name("email")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("phone")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
      writer.name("bannerUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerUrl)
    }
  }

  /**
   * Adapter for the profile's headquarters location.
   */
  public object Headquarters : Adapter<GetEmployerProfileQuery.Headquarters> {
    public val RESPONSE_NAMES: List<String> = listOf("city", "zipCode", "region", "streetName",
        "streetNumber", "lat", "lng")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEmployerProfileQuery.Headquarters {
      var _city: String? = null
      var _zipCode: String? = null
      var _region: String? = null
      var _streetName: String? = null
      var _streetNumber: String? = null
      var _lat: Double? = null
      var _lng: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _city = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _zipCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _region = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _streetName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _streetNumber = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Coordinates are read as JSON numbers into Double; a non-numeric value fails in
          // DoubleAdapter.
          5 -> _lat = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> _lng = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // city, lat and lng are required here; a missing key makes the !! throw. A JSON null for
      // them already fails earlier, because StringAdapter and DoubleAdapter are not wrapped in
      // _nullable.
      return GetEmployerProfileQuery.Headquarters(
        city = _city!!,
        zipCode = _zipCode,
        region = _region,
        streetName = _streetName,
        streetNumber = _streetNumber,
        lat = _lat!!,
        lng = _lng!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetEmployerProfileQuery.Headquarters,
    ) {
      writer.name("city")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("zipCode")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.zipCode)
      writer.name("region")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.region)
      writer.name("streetName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetName)
      writer.name("streetNumber")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetNumber)
      writer.name("lat")
      Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
      writer.name("lng")
      Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.lng)
    }
  }

  /**
   * Adapter for one recruitment process entry together with its ordered steps.
   */
  public object Recruitment : Adapter<GetEmployerProfileQuery.Recruitment> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "steps")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEmployerProfileQuery.Recruitment {
      var _id: String? = null
      var _name: String? = null
      var _steps: List<GetEmployerProfileQuery.Step>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // steps is a non-null list of non-null objects: a null list or a null element is
          // rejected, while an empty array parses to an empty list.
          2 -> _steps = Adapters._list_2(Adapters._obj(Step)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // All three Recruitment fields are mandatory, so a recruitment entry missing "steps" fails
      // the whole profile parse rather than yielding an entry with no steps.
      return GetEmployerProfileQuery.Recruitment(
        id = _id!!,
        name = _name!!,
        steps = _steps!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetEmployerProfileQuery.Recruitment,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("steps")
      // The list keeps the step order from the model, so a round trip preserves the sequence of
      // steps.
      Adapters._list_2(Adapters._obj(Step)).toJson(writer, customScalarAdapters, value.steps)
    }
  }

  public object Step : Adapter<GetEmployerProfileQuery.Step> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEmployerProfileQuery.Step {
      var _title: String? = null
      var _description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both Step fields are required; a missing title or description throws at this point.
      return GetEmployerProfileQuery.Step(
        title = _title!!,
        description = _description!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetEmployerProfileQuery.Step,
    ) {
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
