/*
 * Converts the JSON response of GetEmployerProfileQuery into its Kotlin model classes, and
 * converts those classes back into JSON. Control passes down the tree Data → Profile →
 * Headquarters and Recruitment → Step. Each level calls the next adapter wrapped in obj(), which
 * opens and closes the nested JSON object, so no fromJson or toJson here opens its own braces.
 * Reading collects fields into local variables in whatever order they arrive, then builds the
 * immutable model once the object ends. Writing always emits every field in a fixed order,
 * including nulls, and must be called while the writer is positioned inside an object.
 */
package com.syletia.jobs.employerprofile.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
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
 * / Recruitment → Step. Each nested object is reached through obj().
 */
public object GetEmployerProfileQuery_ResponseAdapter {
  /**
   * Root adapter for the query's top-level object; the caller opens and closes that object around
   * fromJson and toJson.
   */
  public object Data : Adapter<GetEmployerProfileQuery.Data> {
    /**
     * The position of each name here is the branch number used in the when block of fromJson, so
     * the two must be changed together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("profile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEmployerProfileQuery.Data {
      var _profile: GetEmployerProfileQuery.Profile? = null
      // selectName gives the position within RESPONSE_NAMES of the next field read; any other
      // result, including the end of the object, leaves the loop through the else branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a Kotlin null, and obj() reads the braces of the
          // profile object around Profile.fromJson.
          0 -> _profile = Profile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "profile" never appears in the response, the model gets null, the same as for an
      // explicit JSON null.
      return GetEmployerProfileQuery.Data(
        profile = _profile
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetEmployerProfileQuery.Data,
    ) {
      writer.name("profile")
      // The same wrapper chain as in fromJson, so a null profile is written as a JSON null rather
      // than being left out.
      Profile.obj().nullable().toJson(writer, customScalarAdapters, value.profile)
    }
  }

  /**
   * Reads and writes the employer profile. Only id is required; every other scalar may be absent
   * or null.
   */
  public object Profile : Adapter<GetEmployerProfileQuery.Profile> {
    /**
     * 19 names, indexed 0 to 18. For example, "industry" is at position 5 and is handled by branch
     * 5 below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "companyName", "tagline", "description",
        "logoUrl", "industry", "companySize", "companyUrl", "facebookUrl", "twitterUrl",
        "linkedinUrl", "instagramUrl", "youtubeUrl", "headquarters", "benefits", "recruitment",
        "email", "phone", "bannerUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEmployerProfileQuery.Profile {
      // All locals start as null, so a field missing from the JSON simply leaves its default in
      // place.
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
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter has no null handling, so id must be a JSON string and not null.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _companyName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _tagline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _logoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // industry is decoded by the Industry enum's adapter; nullable() lets a JSON null
          // through before that adapter is reached.
          5 -> _industry = Industry_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          6 -> _companySize = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _companyUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _facebookUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _twitterUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _linkedinUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _instagramUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _youtubeUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _headquarters = Headquarters.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // benefits is a nullable array whose elements are non-null BenefitType enum values. Null
          // elements are not allowed, because nullable() wraps the whole list, not each item.
          14 -> _benefits = BenefitType_ResponseAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          // Each array element is read as a Recruitment object through obj(); the array itself may
          // be null, but its entries may not.
          15 -> _recruitment = Recruitment.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          16 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> _phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          18 -> _bannerUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id!! throws NullPointerException if the response had no "id" field. The other fields are
      // passed through as read, null or not.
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
      // Field order in the output follows these calls, not RESPONSE_NAMES or the order of the
      // input. Every name is written even when its value is null.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("companyName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.companyName)
      writer.name("tagline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagline)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("logoUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoUrl)
      writer.name("industry")
      Industry_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.industry)
      writer.name("companySize")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.companySize)
      writer.name("companyUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.companyUrl)
      writer.name("facebookUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.facebookUrl)
      writer.name("twitterUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.twitterUrl)
      writer.name("linkedinUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkedinUrl)
      writer.name("instagramUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.instagramUrl)
      writer.name("youtubeUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.youtubeUrl)
      writer.name("headquarters")
      // Null headquarters are written as JSON null; otherwise obj() writes the braces around
      // Headquarters.toJson.
      Headquarters.obj().nullable().toJson(writer, customScalarAdapters,
          value.headquarters)
      writer.name("benefits")
      BenefitType_ResponseAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.benefits)
      writer.name("recruitment")
      Recruitment.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.recruitment)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("phone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
      writer.name("bannerUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerUrl)
    }
  }

  /**
   * Reads and writes the headquarters address. city, lat and lng are required, and the other four
   * strings are optional.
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
      // lat and lng are held as boxed Double? only so that a missing field can be detected at
      // construction time.
      var _lat: Double? = null
      var _lng: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _city = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _zipCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _region = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _streetName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _streetNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // DoubleAdapter is not wrapped in nullable(), so lat and lng must be JSON numbers.
          5 -> _lat = DoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> _lng = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // city!!, lat!! and lng!! throw if their fields were missing, so a partial address cannot
      // produce a Headquarters.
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
      StringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("zipCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.zipCode)
      writer.name("region")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.region)
      writer.name("streetName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetName)
      writer.name("streetNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetNumber)
      writer.name("lat")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
      writer.name("lng")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.lng)
    }
  }

  /**
   * Reads and writes one recruitment process. All three of its fields are required.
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
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // steps is an array of Step objects with no nullable() wrapper at either level, so the
          // list and each element must be present and non-null.
          2 -> _steps = Step.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException when the matching field never appeared in the object.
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
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("steps")
      // Writes steps as an array, with each Step enclosed in its own object by obj().
      Step.obj().list().toJson(writer, customScalarAdapters, value.steps)
    }
  }

  /**
   * Leaf adapter for one recruitment step; title and description are both required strings.
   */
  public object Step : Adapter<GetEmployerProfileQuery.Step> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEmployerProfileQuery.Step {
      var _title: String? = null
      var _description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A step that contains other JSON fields ends the loop at the first name not in
          // RESPONSE_NAMES, so only fields read before that point are kept.
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both !! checks fail if title or description was absent, for example when the loop stopped
      // early on a name outside the list.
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
      // Writes title and then description, with no null handling, as both model fields are
      // non-null Strings.
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
