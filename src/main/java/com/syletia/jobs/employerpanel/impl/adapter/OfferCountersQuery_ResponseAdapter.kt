/*
 * Converts the offer counters query response between JSON and OfferCountersQuery.Data. Data reads
 * the required offerById object through a buffered OfferById adapter. OfferById reads only
 * __typename in a first pass, then rewinds and lets the job ad counters fragment adapter read the
 * same object into jobAdCounters. On writing, __typename is emitted first and the fragment's
 * fields follow in the same object.
 */
package com.syletia.jobs.employerpanel.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.impl.OfferCountersQuery
import com.syletia.jobs.employerpanel.impl.fragment.JobAdCountersImpl_ResponseAdapter

object OfferCountersQuery_ResponseAdapter {

    object Data : Adapter<OfferCountersQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("offerById")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferCountersQuery.Data {
            var offerById: OfferCountersQuery.OfferById? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // This is buffered with obj(true) because OfferById rewinds the reader after
                    // its first pass.
                    0 -> offerById = OfferCountersQuery_ResponseAdapter.OfferById.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return OfferCountersQuery.Data(
                offerById = offerById!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferCountersQuery.Data) {
            writer.name("offerById")
            OfferCountersQuery_ResponseAdapter.OfferById.obj(true).toJson(writer, customScalarAdapters, value.offerById)
        }
    }

    object OfferById : Adapter<OfferCountersQuery.OfferById> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferCountersQuery.OfferById {
            var __typename: String? = null

            // Any selectName result other than 0 stops the pass, and __typename is the only key
            // kept here.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Without __typename, the object is rejected with IllegalStateException and the
            // counters are never read.
            checkNotNull(__typename) {
                "__typename was not found"
            }
            // This restarts at the first key of the buffered offer, so the counters fragment
            // adapter reads from the beginning of the object.
            reader.rewind()
            val jobAdCounters = JobAdCountersImpl_ResponseAdapter.JobAdCounters.fromJson(reader, customScalarAdapters)

            return OfferCountersQuery.OfferById(
                __typename = __typename,
                jobAdCounters = jobAdCounters
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferCountersQuery.OfferById) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            JobAdCountersImpl_ResponseAdapter.JobAdCounters.toJson(writer, customScalarAdapters, value.jobAdCounters)
        }
    }
}
