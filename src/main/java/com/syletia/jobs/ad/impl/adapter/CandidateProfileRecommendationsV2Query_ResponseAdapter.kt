/*
 * Converts the JSON response of a candidate-profile recommendations query to and from the model
 * types nested in CandidateProfileRecommendationsV2Query, with one Adapter object per model type.
 * Reading starts at Data and goes down through CandidateProfile, Recommendation and Ad, then
 * Location, Salary and Parameter, ending at leaf objects that hold a single string or double. Each
 * level hands nested objects to a sibling adapter wrapped in obj(), nullable() or list(). Every
 * fromJson gathers fields into local nullable variables in whatever order the keys arrive, then
 * builds the model, using !! on the fields it requires. Every toJson writes the same keys in
 * RESPONSE_NAMES order, and the adapters keep no mutable state between calls.
 */
package com.syletia.jobs.ad.impl.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.ad.impl.CandidateProfileRecommendationsV2Query

/**
 * Inside this object, simple names such as Location or Salary resolve to the sibling adapter
 * objects, while the model types are always written fully qualified through
 * CandidateProfileRecommendationsV2Query.
 */
@StabilityInferred(parameters = 1)
public object CandidateProfileRecommendationsV2Query_ResponseAdapter {
  /**
   * Reads one ad: addedAt, title, location and parameters are required, while salary may be absent
   * or null.
   */
  @StabilityInferred(parameters = 0)
  public object Ad : Adapter<CandidateProfileRecommendationsV2Query.Ad> {
    /**
     * Each name's index in this list is the number selectName returns, so the when branches in
     * fromJson depend on this order. Inserting a name in the middle without renumbering the
     * branches would send values to the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("addedAt", "title", "location", "salary",
        "parameters")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileRecommendationsV2Query.Ad {
      // Locals start as null so an absent key can be detected after the loop, and a key seen twice
      // simply overwrites the earlier value.
      var addedAt: String? = null
      var title: String? = null
      var location: CandidateProfileRecommendationsV2Query.Location? = null
      var salary: CandidateProfileRecommendationsV2Query.Salary? = null
      var parameters: List<CandidateProfileRecommendationsV2Query.Parameter>? = null
      // Keys may arrive in any order. The loop runs until selectName returns an index that matches
      // no branch, and the else branch treats that as the end of this object.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> addedAt = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Location is read through obj() alone, without the nullable() wrapper that salary gets
          // on the next line, matching the non-null location the model requires.
          2 -> location = Location.obj().fromJson(reader, customScalarAdapters)
          3 -> salary = Salary.obj().nullable().fromJson(reader, customScalarAdapters)
          // Each element of the parameters array is read as a whole Parameter object. An empty
          // array gives an empty list, which passes the !! check below.
          4 -> parameters = Parameter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If a required key is missing from the JSON, its local stays null and !! throws a
      // NullPointerException. A response without title, for example, fails here rather than
      // producing a partial Ad.
      return CandidateProfileRecommendationsV2Query.Ad(
        addedAt = addedAt!!,
        title = title!!,
        location = location!!,
        salary = salary,
        parameters = parameters!!
      )
    }

    /**
     * Writes only the fields; the enclosing braces come from the obj() wrapper that the parent
     * adapter (Recommendation) puts around Ad.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CandidateProfileRecommendationsV2Query.Ad
    ) {
      // Output follows RESPONSE_NAMES order, so output from toJson read back through fromJson
      // meets every key it expects.
      writer.name("addedAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.addedAt)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("location")
      Location.obj().toJson(writer, customScalarAdapters, value.location)

      writer.name("salary")
      // The salary name is written unconditionally, and nullable() is left to encode a missing
      // salary object.
      Salary.obj().nullable().toJson(writer, customScalarAdapters, value.salary)

      writer.name("parameters")
      Parameter.obj().list().toJson(writer, customScalarAdapters, value.parameters)
    }
  }

  /**
   * Both fields are required. An empty recommendations array still yields a profile whose list is
   * empty.
   */
  @StabilityInferred(parameters = 0)
  public object CandidateProfile : Adapter<CandidateProfileRecommendationsV2Query.CandidateProfile> {
    /**
     * __typename is read like any other string; this adapter does not branch on its value.
     */
    public val RESPONSE_NAMES: List<String> = listOf("recommendations", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileRecommendationsV2Query.CandidateProfile {
      var recommendations: List<CandidateProfileRecommendationsV2Query.Recommendation>? = null
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The elements here have no nullable() wrapper, unlike the values list in Parameter, so
          // each entry of the array is read as a Recommendation object.
          0 ->
              recommendations = Recommendation.obj().list().fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CandidateProfileRecommendationsV2Query.CandidateProfile(
        recommendations = recommendations!!,
        __typename = __typename!!
      )
    }

    /**
     * Writes the recommendations list first and __typename second, the same order as
     * RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CandidateProfileRecommendationsV2Query.CandidateProfile
    ) {
      writer.name("recommendations")
      Recommendation.obj().list().toJson(writer, customScalarAdapters, value.recommendations)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Leaf adapter with one required name. District has the same shape but is a separate type with
   * its own adapter.
   */
  @StabilityInferred(parameters = 0)
  public object City : Adapter<CandidateProfileRecommendationsV2Query.City> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileRecommendationsV2Query.City {
      var name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CandidateProfileRecommendationsV2Query.City(
        name = name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CandidateProfileRecommendationsV2Query.City
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Root of the tree. candidateProfile is its only field and is read through nullable(), and there
   * is no !! on it. A missing key gives Data(candidateProfile = null) instead of an error.
   */
  @StabilityInferred(parameters = 0)
  public object Data : Adapter<CandidateProfileRecommendationsV2Query.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("candidateProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileRecommendationsV2Query.Data {
      var candidateProfile: CandidateProfileRecommendationsV2Query.CandidateProfile? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> candidateProfile = CandidateProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CandidateProfileRecommendationsV2Query.Data(
        candidateProfile = candidateProfile
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CandidateProfileRecommendationsV2Query.Data
    ) {
      // The key is written even for a null profile, so the output always contains
      // candidateProfile.
      writer.name("candidateProfile")
      CandidateProfile.obj().nullable().toJson(writer, customScalarAdapters, value.candidateProfile)
    }
  }

  @StabilityInferred(parameters = 0)
  public object District : Adapter<CandidateProfileRecommendationsV2Query.District> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileRecommendationsV2Query.District {
      var name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CandidateProfileRecommendationsV2Query.District(
        name = name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CandidateProfileRecommendationsV2Query.District
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Holds the lower salary bound as a required Double. A Salary with from = null means this object
   * was absent, not that the bound is zero.
   */
  @StabilityInferred(parameters = 0)
  public object From : Adapter<CandidateProfileRecommendationsV2Query.From> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileRecommendationsV2Query.From {
      var value: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Input {"value":4500.0} gives From(value = 4500.0). If the key is missing, value stays
          // null and the !! below throws.
          0 -> value = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CandidateProfileRecommendationsV2Query.From(
        value = value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CandidateProfileRecommendationsV2Query.From
    ) {
      writer.name("value")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Both city and district are optional, so {} produces Location(city = null, district = null).
   * Only the Location object itself is required, by Ad.
   */
  @StabilityInferred(parameters = 0)
  public object Location : Adapter<CandidateProfileRecommendationsV2Query.Location> {
    public val RESPONSE_NAMES: List<String> = listOf("city", "district")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileRecommendationsV2Query.Location {
      var city: CandidateProfileRecommendationsV2Query.City? = null
      var district: CandidateProfileRecommendationsV2Query.District? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> city = City.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> district = District.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CandidateProfileRecommendationsV2Query.Location(
        city = city,
        district = district
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CandidateProfileRecommendationsV2Query.Location
    ) {
      // city and district are both written, each through nullable(), even when only one of them is
      // set.
      writer.name("city")
      City.obj().nullable().toJson(writer, customScalarAdapters, value.city)

      writer.name("district")
      District.obj().nullable().toJson(writer, customScalarAdapters, value.district)
    }
  }

  /**
   * code is required. values is a required list whose entries may each be null.
   */
  @StabilityInferred(parameters = 0)
  public object Parameter : Adapter<CandidateProfileRecommendationsV2Query.Parameter> {
    public val RESPONSE_NAMES: List<String> = listOf("code", "values")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileRecommendationsV2Query.Parameter {
      var code: String? = null
      var values: List<CandidateProfileRecommendationsV2Query.Value1?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          // The order of the wrappers matters: nullable() applies to each element and list() to
          // the array. So [{"label":"a"},null] becomes a list holding Value1(label = "a") and
          // null, while the array as a whole has no nullable() wrapper and must be present for the
          // !! below.
          1 -> values = Value1.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CandidateProfileRecommendationsV2Query.Parameter(
        code = code!!,
        values = values!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CandidateProfileRecommendationsV2Query.Parameter
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("values")
      // The same wrapper chain as in fromJson is used for writing, so null elements in values are
      // written back in place.
      Value1.obj().nullable().list().toJson(writer, customScalarAdapters, value.values)
    }
  }

  /**
   * adId, source and __typename are required strings, while ad is nullable. A recommendation can
   * therefore arrive with its id but no ad body.
   */
  @StabilityInferred(parameters = 0)
  public object Recommendation : Adapter<CandidateProfileRecommendationsV2Query.Recommendation> {
    public val RESPONSE_NAMES: List<String> = listOf("adId", "ad", "source", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileRecommendationsV2Query.Recommendation {
      var adId: String? = null
      var ad: CandidateProfileRecommendationsV2Query.Ad? = null
      var source: String? = null
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> adId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Ad is read through obj().nullable(), so both a missing key and an explicit null leave
          // ad as null, and the constructor below accepts that without !!.
          1 -> ad = Ad.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> source = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CandidateProfileRecommendationsV2Query.Recommendation(
        adId = adId!!,
        ad = ad,
        source = source!!,
        __typename = __typename!!
      )
    }

    /**
     * Writes all four keys, including ad when it is null, in RESPONSE_NAMES order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CandidateProfileRecommendationsV2Query.Recommendation
    ) {
      writer.name("adId")
      StringAdapter.toJson(writer, customScalarAdapters, value.adId)

      writer.name("ad")
      Ad.obj().nullable().toJson(writer, customScalarAdapters, value.ad)

      writer.name("source")
      StringAdapter.toJson(writer, customScalarAdapters, value.source)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Only currency is required; from, to and type may each be absent or null. For example,
   * {"currency":"X","to":{"value":9000.0}} yields Salary(from = null, to = To(9000.0), type =
   * null, currency = "X").
   */
  @StabilityInferred(parameters = 0)
  public object Salary : Adapter<CandidateProfileRecommendationsV2Query.Salary> {
    public val RESPONSE_NAMES: List<String> = listOf("from", "to", "type", "currency")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileRecommendationsV2Query.Salary {
      var from: CandidateProfileRecommendationsV2Query.From? = null
      var to: CandidateProfileRecommendationsV2Query.To? = null
      var type: CandidateProfileRecommendationsV2Query.Type? = null
      var currency: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> from = From.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> to = To.obj().nullable().fromJson(reader, customScalarAdapters)
          // Type is nested two levels deep: a Type object wrapping a Value object wrapping a code
          // string, each level read by its own adapter.
          2 -> type = Type.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CandidateProfileRecommendationsV2Query.Salary(
        from = from,
        to = to,
        type = type,
        currency = currency!!
      )
    }

    /**
     * The three optional bounds and the type are written through nullable(), and currency is
     * written as a plain string.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CandidateProfileRecommendationsV2Query.Salary
    ) {
      writer.name("from")
      From.obj().nullable().toJson(writer, customScalarAdapters, value.from)

      writer.name("to")
      To.obj().nullable().toJson(writer, customScalarAdapters, value.to)

      writer.name("type")
      Type.obj().nullable().toJson(writer, customScalarAdapters, value.type)

      writer.name("currency")
      StringAdapter.toJson(writer, customScalarAdapters, value.currency)
    }
  }

  /**
   * Holds the upper salary bound, with the same structure and rules as From.
   */
  @StabilityInferred(parameters = 0)
  public object To : Adapter<CandidateProfileRecommendationsV2Query.To> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileRecommendationsV2Query.To {
      var value: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing value key leaves value null, and the !! below throws, even though To itself
          // is optional inside Salary.
          0 -> value = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CandidateProfileRecommendationsV2Query.To(
        value = value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CandidateProfileRecommendationsV2Query.To
    ) {
      writer.name("value")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Type may be null inside Salary, but once the object is present its value object is required
   * and is read without nullable().
   */
  @StabilityInferred(parameters = 0)
  public object Type : Adapter<CandidateProfileRecommendationsV2Query.Type> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileRecommendationsV2Query.Type {
      var value: CandidateProfileRecommendationsV2Query.Value? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Value.obj() supplies the braces around the nested code object before Value.fromJson
          // reads its fields.
          0 -> value = Value.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CandidateProfileRecommendationsV2Query.Type(
        value = value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CandidateProfileRecommendationsV2Query.Type
    ) {
      writer.name("value")
      Value.obj().toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Holds the single required code string of a salary Type.
   */
  @StabilityInferred(parameters = 0)
  public object Value : Adapter<CandidateProfileRecommendationsV2Query.Value> {
    public val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileRecommendationsV2Query.Value {
      var code: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // As in the other leaf adapters, keys other than code end the loop through the else
          // branch.
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CandidateProfileRecommendationsV2Query.Value(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CandidateProfileRecommendationsV2Query.Value
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }

  /**
   * Unlike Value, this adapter carries label and is used by Parameter, while Value carries code
   * and is used by Type.
   */
  @StabilityInferred(parameters = 0)
  public object Value1 : Adapter<CandidateProfileRecommendationsV2Query.Value1> {
    public val RESPONSE_NAMES: List<String> = listOf("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CandidateProfileRecommendationsV2Query.Value1 {
      var label: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing label leaves the local null and the !! below throws. A null entry in
          // Parameter.values never reaches this adapter, because nullable() handles it first.
          0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CandidateProfileRecommendationsV2Query.Value1(
        label = label!!
      )
    }

    /**
     * Writes label as a plain string with no null handling of its own. Null entries are left to
     * the nullable() wrapper in Parameter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CandidateProfileRecommendationsV2Query.Value1
    ) {
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
