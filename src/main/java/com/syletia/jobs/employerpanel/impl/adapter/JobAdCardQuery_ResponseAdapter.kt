/*
 * Converts the job ad card query response between JSON and JobAdCardQuery.Data. Data requires the
 * offerById object and reads it through OfferById. OfferById first collects __typename and url,
 * then rewinds the buffered object so that the job ad card fragment adapter can read the same
 * object into jobAdCard. Writing mirrors this order.
 */
package com.syletia.jobs.employerpanel.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.impl.JobAdCardQuery
import com.syletia.jobs.employerpanel.impl.fragment.JobAdCardImpl_ResponseAdapter

object JobAdCardQuery_ResponseAdapter {

    object Data : Adapter<JobAdCardQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("offerById")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JobAdCardQuery.Data {
            var offerById: JobAdCardQuery.OfferById? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole offer object so that OfferById.fromJson can
                    // rewind it.
                    0 -> offerById = JobAdCardQuery_ResponseAdapter.OfferById.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return JobAdCardQuery.Data(
                offerById = offerById!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JobAdCardQuery.Data) {
            writer.name("offerById")
            JobAdCardQuery_ResponseAdapter.OfferById.obj(true).toJson(writer, customScalarAdapters, value.offerById)
        }
    }

    object OfferById : Adapter<JobAdCardQuery.OfferById> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JobAdCardQuery.OfferById {
            var __typename: String? = null
            var url: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            checkNotNull(__typename) {
                "__typename was not found"
            }
            // This returns to the first key of the offer, so the fragment adapter starts from the
            // beginning and can read fields the loop above skipped.
            reader.rewind()
            val jobAdCard = JobAdCardImpl_ResponseAdapter.JobAdCard.fromJson(reader, customScalarAdapters)

            return JobAdCardQuery.OfferById(
                __typename = __typename,
                url = url!!,
                jobAdCard = jobAdCard
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JobAdCardQuery.OfferById) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
            // The fragment's fields go straight into the open offer object, after __typename and
            // url.
            JobAdCardImpl_ResponseAdapter.JobAdCard.toJson(writer, customScalarAdapters, value.jobAdCard)
        }
    }
}
