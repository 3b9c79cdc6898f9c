/*
 * Converts the JobOfferQuery response between JSON and its Kotlin model classes, with one adapter
 * object for each nested result type. Reading starts at Data, which passes the jobOfferQuery field
 * to JobOfferQuery. JobOfferQuery passes jobOffer to JobOffer, which in turn hands employer (with
 * its logoThumbnails) and postingComponent to their own adapters. Each fromJson gathers fields
 * into local nulls while the reader reports positions in RESPONSE_NAMES, then builds the model and
 * asserts non-null on the required fields. Each toJson writes field names in RESPONSE_NAMES order,
 * and none of the adapter objects holds mutable state.
 */
package com.syletia.jobs.ad.joboffer.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The adapters are nested in one object so they can refer to each other by short name, as
 * JobOfferQuery does with JobOffer.obj().
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "SimplifyNestedEachInScopeFunction", "RemoveExplicitSuperQualifier", "ObjectPropertyName",
    "ClassName", "REDUNDANT_PROJECTION", "DEPRECATION")
object JobOfferQuery_ResponseAdapter {
  public object Data : Adapter<com.syletia.jobs.ad.joboffer.JobOfferQuery.Data> {
    /**
     * selectName returns an index into this list, so the when branches below must keep the same
     * numbering; only jobOfferQuery, index 0, is read here.
     */
    public val RESPONSE_NAMES: List<String> = listOf("jobOfferQuery")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.syletia.jobs.ad.joboffer.JobOfferQuery.Data {
      var _jobOfferQuery: com.syletia.jobs.ad.joboffer.JobOfferQuery.JobOfferQueryResult? = null
      while (true) {
        // Each listed name that is found sets its local variable; any other result ends the loop,
        // and the model is built from whatever was collected.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the adapter so the nested JSON object is opened and closed around it, and
          // nullable() returns null for a JSON null instead of calling JobOfferQuery.fromJson.
          0 -> _jobOfferQuery = JobOfferQuery.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.syletia.jobs.ad.joboffer.JobOfferQuery.Data(
        jobOfferQuery = _jobOfferQuery
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.syletia.jobs.ad.joboffer.JobOfferQuery.Data
    ) {
      // No beginObject or endObject is written here, so the enclosing braces for Data are left to
      // whoever calls this adapter.
      writer.name("jobOfferQuery")
      JobOfferQuery.obj().nullable().toJson(writer, customScalarAdapters, value.jobOfferQuery)
    }
  }

  public object JobOfferQuery : Adapter<com.syletia.jobs.ad.joboffer.JobOfferQuery.JobOfferQueryResult> {
    public val RESPONSE_NAMES: List<String> = listOf("jobOffer", "__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.syletia.jobs.ad.joboffer.JobOfferQuery.JobOfferQueryResult {
      var _jobOffer: com.syletia.jobs.ad.joboffer.JobOfferQuery.JobOffer? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _jobOffer = JobOffer.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // __typename is required: if the response lacks it, the !! in the builder below throws a
          // NullPointerException.
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.syletia.jobs.ad.joboffer.JobOfferQuery.JobOfferQueryResult(
        jobOffer = _jobOffer,
        __typename = __typename!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.syletia.jobs.ad.joboffer.JobOfferQuery.JobOfferQueryResult
    ) {
      writer.name("jobOffer")
      JobOffer.obj().nullable().toJson(writer, customScalarAdapters,
          value.jobOffer)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  public object JobOffer : Adapter<com.syletia.jobs.ad.joboffer.JobOfferQuery.JobOffer> {
    /**
     * The positions are 0 userUUID, 1 employer, 2 postingComponent and 3 __typename; a response
     * name "employer" makes selectName return 1, which sends it to Employer.obj().
     */
    public val RESPONSE_NAMES: List<String> = listOf("userUUID", "employer", "postingComponent",
        "__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.syletia.jobs.ad.joboffer.JobOfferQuery.JobOffer {
      var _userUUID: String? = null
      var _employer: com.syletia.jobs.ad.joboffer.JobOfferQuery.Employer? = null
      var _postingComponent: com.syletia.jobs.ad.joboffer.JobOfferQuery.PostingComponent? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userUUID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike jobOffer above, employer and postingComponent are parsed without nullable(), so
          // an object is expected for each, and their absence makes the !! in the builder throw.
          1 -> _employer = Employer.obj().fromJson(reader, customScalarAdapters)
          2 -> _postingComponent = PostingComponent.obj().fromJson(reader,
              customScalarAdapters)
          3 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only userUUID may stay null here; a missing employer, postingComponent or __typename
      // raises a NullPointerException from !!.
      return com.syletia.jobs.ad.joboffer.JobOfferQuery.JobOffer(
        userUUID = _userUUID,
        employer = _employer!!,
        postingComponent = _postingComponent!!,
        __typename = __typename!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.syletia.jobs.ad.joboffer.JobOfferQuery.JobOffer
    ) {
      writer.name("userUUID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userUUID)
      writer.name("employer")
      Employer.obj().toJson(writer, customScalarAdapters, value.employer)
      writer.name("postingComponent")
      PostingComponent.obj().toJson(writer, customScalarAdapters, value.postingComponent)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  public object Employer : Adapter<com.syletia.jobs.ad.joboffer.JobOfferQuery.Employer> {
    /**
     * The seven names map to indexes 0 to 6, so "bannerUrl" is 4 and is handled by the fifth
     * branch; the two Boolean flags are the only required fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("isVerified", "hasProfile", "companyName",
        "description", "bannerUrl", "logoUrl", "logoThumbnails")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.syletia.jobs.ad.joboffer.JobOfferQuery.Employer {
      var _isVerified: Boolean? = null
      var _hasProfile: Boolean? = null
      var _companyName: String? = null
      var _description: String? = null
      var _bannerUrl: String? = null
      var _logoUrl: String? = null
      var _logoThumbnails: com.syletia.jobs.ad.joboffer.JobOfferQuery.LogoThumbnails? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isVerified = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasProfile = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _companyName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _bannerUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _logoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _logoThumbnails = LogoThumbnails.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // isVerified and hasProfile must have been seen, or !! throws; the four strings and
      // logoThumbnails stay null when they are absent or JSON null.
      return com.syletia.jobs.ad.joboffer.JobOfferQuery.Employer(
        isVerified = _isVerified!!,
        hasProfile = _hasProfile!!,
        companyName = _companyName,
        description = _description,
        bannerUrl = _bannerUrl,
        logoUrl = _logoUrl,
        logoThumbnails = _logoThumbnails
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.syletia.jobs.ad.joboffer.JobOfferQuery.Employer
    ) {
      // Fields are written in RESPONSE_NAMES order, and a null string or thumbnail is emitted as
      // an explicit JSON null by the nullable adapters.
      writer.name("isVerified")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isVerified)
      writer.name("hasProfile")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasProfile)
      writer.name("companyName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.companyName)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("bannerUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerUrl)
      writer.name("logoUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoUrl)
      writer.name("logoThumbnails")
      LogoThumbnails.obj().nullable().toJson(writer, customScalarAdapters,
          value.logoThumbnails)
    }
  }

  public object LogoThumbnails : Adapter<com.syletia.jobs.ad.joboffer.JobOfferQuery.LogoThumbnails> {
    /**
     * Only the single key "M" is recognised, and it is compared exactly, so a lowercase "m" in the
     * response does not match index 0.
     */
    public val RESPONSE_NAMES: List<String> = listOf("M")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.syletia.jobs.ad.joboffer.JobOfferQuery.LogoThumbnails {
      var _m: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _m = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // m is required, so an object without "M" makes !! throw, whereas the containing Employer
      // accepts a null logoThumbnails.
      return com.syletia.jobs.ad.joboffer.JobOfferQuery.LogoThumbnails(
        m = _m!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.syletia.jobs.ad.joboffer.JobOfferQuery.LogoThumbnails
    ) {
      writer.name("M")
      StringAdapter.toJson(writer, customScalarAdapters, value.m)
    }
  }

  public object PostingComponent : Adapter<com.syletia.jobs.ad.joboffer.JobOfferQuery.PostingComponent> {
    /**
     * gdprClause is the only field and it is nullable, so an empty object yields a
     * PostingComponent whose gdprClause is null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("gdprClause")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.syletia.jobs.ad.joboffer.JobOfferQuery.PostingComponent {
      var _gdprClause: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _gdprClause = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.syletia.jobs.ad.joboffer.JobOfferQuery.PostingComponent(
        gdprClause = _gdprClause
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.syletia.jobs.ad.joboffer.JobOfferQuery.PostingComponent
    ) {
      // The name is written even when gdprClause is null, so the output always carries the key,
      // with a JSON null value in that case.
      writer.name("gdprClause")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gdprClause)
    }
  }
}
