/*
 * Converts the JSON response of ApplicationByOfferIdCandidateIdQuery into its model and back. Data
 * reads one required object, and ApplicationByOfferIdCandidateId takes only __typename from it in
 * a first pass. It then rewinds and hands the same object to
 * ApplicationDetailsImpl_ResponseAdapter for all the detail fields. That rewind needs the object
 * buffered, which is why Data always wraps the adapter with obj(true), both when reading and when
 * writing.
 */
package com.syletia.jobs.employerpanel.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.impl.ApplicationByOfferIdCandidateIdQuery
import com.syletia.jobs.employerpanel.impl.fragment.ApplicationDetailsImpl_ResponseAdapter

public object ApplicationByOfferIdCandidateIdQuery_ResponseAdapter {
  public object Data : Adapter<ApplicationByOfferIdCandidateIdQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "applicationByOfferIdCandidateId",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplicationByOfferIdCandidateIdQuery.Data {
      var _applicationByOfferIdCandidateId: ApplicationByOfferIdCandidateIdQuery.ApplicationByOfferIdCandidateId? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole nested object, so the nested adapter can later rewind and
          // read it a second time.
          0 -> _applicationByOfferIdCandidateId = ApplicationByOfferIdCandidateId.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing key leaves the value null, and !! then throws a NullPointerException.
      return ApplicationByOfferIdCandidateIdQuery.Data(
        _applicationByOfferIdCandidateId!!,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ApplicationByOfferIdCandidateIdQuery.Data,
    ) {
      writer.name("applicationByOfferIdCandidateId")

      ApplicationByOfferIdCandidateId.obj(true).toJson(writer, customScalarAdapters, value.applicationByOfferIdCandidateId)
    }
  }

  public object ApplicationByOfferIdCandidateId : Adapter<ApplicationByOfferIdCandidateIdQuery.ApplicationByOfferIdCandidateId> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplicationByOfferIdCandidateIdQuery.ApplicationByOfferIdCandidateId {
      var __typename: String? = null
      // Only __typename is selected here; selectName skips the other keys until it reports that
      // none are left.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val _typename = __typename
      // If __typename is missing the object cannot be classified, so reading fails with an
      // IllegalStateException.
      if (_typename == null) {
        throw IllegalStateException("__typename was not found".toString())
      } else {
        // the fragment fields are read from the same object again
        reader.rewind()
      }
      
      // The fragment adapter reads from the start of the rewound object, so it sees every key,
      // including __typename again.
      val applicationDetails = ApplicationDetailsImpl_ResponseAdapter.ApplicationDetails.fromJson(reader, customScalarAdapters)
      return ApplicationByOfferIdCandidateIdQuery.ApplicationByOfferIdCandidateId(
        _typename,
        applicationDetails = applicationDetails,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ApplicationByOfferIdCandidateIdQuery.ApplicationByOfferIdCandidateId,
    ) {
      writer.name("__typename")

      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the same JSON object after __typename rather than in a
      // nested one.
      ApplicationDetailsImpl_ResponseAdapter.ApplicationDetails.toJson(writer, customScalarAdapters, value.applicationDetails)
    }
  }
}
