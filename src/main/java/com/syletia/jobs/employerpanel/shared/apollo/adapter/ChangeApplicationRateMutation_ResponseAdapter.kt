/*
 * Converts the response of the rate-changing mutation between JSON and
 * ChangeApplicationRateMutation values. Data reads setMultiAppRate through the SetMultiAppRate
 * adapter wrapped in obj(). SetMultiAppRate passes its rate field to
 * ApplicationRate_ResponseAdapter, so reading and writing both go from Data to SetMultiAppRate to
 * the rate value.
 */
package com.syletia.jobs.employerpanel.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.shared.apollo.ChangeApplicationRateMutation
import com.syletia.jobs.employerpanel.shared.apollo.type.ApplicationRate
import com.syletia.jobs.employerpanel.shared.apollo.type.adapter.ApplicationRate_ResponseAdapter

object ChangeApplicationRateMutation_ResponseAdapter {
    object Data: Adapter<ChangeApplicationRateMutation.Data> {
        val RESPONSE_NAMES = listOf("setMultiAppRate")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeApplicationRateMutation.Data {
            var _setMultiAppRate: ChangeApplicationRateMutation.SetMultiAppRate? = null
            // The loop ends as soon as selectName returns anything other than 0, which is the
            // index of setMultiAppRate.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() handles the start and end of the nested JSON object, so
                    // SetMultiAppRate.fromJson sees only the keys inside it.
                    0 -> _setMultiAppRate = SetMultiAppRate.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ChangeApplicationRateMutation.Data(
                setMultiAppRate = _setMultiAppRate!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeApplicationRateMutation.Data) {
            writer.name("setMultiAppRate")
            SetMultiAppRate.obj().toJson(writer, customScalarAdapters, value.setMultiAppRate)
        }
    }

    object SetMultiAppRate: Adapter<ChangeApplicationRateMutation.SetMultiAppRate> {
        val RESPONSE_NAMES = listOf("rate")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeApplicationRateMutation.SetMultiAppRate {
            var _rate: ApplicationRate? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Converting the rate value itself is left to ApplicationRate_ResponseAdapter,
                    // and this adapter only finds the rate key.
                    0 -> _rate = ApplicationRate_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // rate is non-null in the result, so a response without the rate key throws at the !!
            // instead of returning a SetMultiAppRate.
            return ChangeApplicationRateMutation.SetMultiAppRate(
                rate = _rate!!
            )
        }

        /**
         * Only the rate key and its value are written here, and the braces around them come from
         * the obj() wrapper that Data.toJson uses.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeApplicationRateMutation.SetMultiAppRate) {
            writer.name("rate")
            ApplicationRate_ResponseAdapter.toJson(writer, customScalarAdapters, value.rate)
        }
    }
}
