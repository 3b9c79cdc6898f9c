/*
 * Parses the CountersQuery answer into CountersQuery models and writes them back; the answer is
 * b2c holding a list of adCounters, each with a status enum and a count. Data and B2c accept null
 * or missing values at their level, while each AdCounter demands both of its fields. Each fromJson
 * uses a labeled loop that ends at the first selectName result outside the known names, then
 * builds its model with named arguments.
 */
package com.norravia.myads.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.norravia.myads.CountersQuery
import com.norravia.myads.type.adapter.B2CAdStatus_ResponseAdapter

object CountersQuery_ResponseAdapter {
    object Data : Adapter<CountersQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("b2c")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CountersQuery.Data {
            var b2c: CountersQuery.B2c? = null

            // The label makes explicit that else leaves the while loop itself and not just the
            // when.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> b2c = B2c.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return CountersQuery.Data(b2c = b2c)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CountersQuery.Data) {
            writer.name("b2c")
            B2c.obj().nullable().toJson(writer, customScalarAdapters, value.b2c)
        }
    }

    object B2c : Adapter<CountersQuery.B2c> {
        val RESPONSE_NAMES: List<String> = listOf("adCounters")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CountersQuery.B2c {
            var adCounters: List<CountersQuery.AdCounter>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // adCounters may be null as a whole, but its entries are non-null AdCounter
                    // objects; an empty array yields an empty list.
                    0 -> adCounters = AdCounter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return CountersQuery.B2c(adCounters = adCounters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CountersQuery.B2c) {
            writer.name("adCounters")
            AdCounter.obj().list().nullable().toJson(writer, customScalarAdapters, value.adCounters)
        }
    }

    object AdCounter : Adapter<CountersQuery.AdCounter> {
        val RESPONSE_NAMES: List<String> = listOf("status", "count")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CountersQuery.AdCounter {
            // status uses the fully qualified B2CAdStatus name because only its adapter is
            // imported in this file.
            var status: com.norravia.myads.type.B2CAdStatus? = null
            var count: Int? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> status = B2CAdStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    1 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Both fields are required but checked only by !!: for {"count": 4} with no status,
            // the !! on status throws NullPointerException.
            return CountersQuery.AdCounter(
                status = status!!,
                count = count!!
            )
        }

        /**
         * Writes status before count, both as non-null values.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CountersQuery.AdCounter) {
            writer.name("status")
            B2CAdStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("count")
            IntAdapter.toJson(writer, customScalarAdapters, value.count)
        }
    }
}
