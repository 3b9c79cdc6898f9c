/*
 * Turns the JSON object of the applications search response into ApplicationsSearchQuery.Data and
 * back, with one adapter per nesting level. Data reads the applicationsSearch object through
 * ApplicationsSearch, which reads the apps array through App, and App hands each element to the
 * application search card fragment adapter. Reading goes top down, and each level returns a fully
 * built value to its parent. Writing follows the same path and emits field names in a fixed order.
 */
package com.syletia.jobs.employerpanel.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.impl.ApplicationsSearchQuery
import com.syletia.jobs.employerpanel.impl.fragment.ApplicationSearchCardImpl_ResponseAdapter

object ApplicationsSearchQuery_ResponseAdapter {

    object Data : Adapter<ApplicationsSearchQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("applicationsSearch")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplicationsSearchQuery.Data {
            var applicationsSearch: ApplicationsSearchQuery.ApplicationsSearch? = null

            // Each pass consumes one matching name and its value, and any selectName result other
            // than 0 ends the loop. A key that appears twice overwrites the earlier value.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> applicationsSearch = ApplicationsSearchQuery_ResponseAdapter.ApplicationsSearch.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // There is no null check here, so a missing key and an explicit null both give
            // Data(applicationsSearch = null).
            return ApplicationsSearchQuery.Data(
                applicationsSearch = applicationsSearch
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplicationsSearchQuery.Data) {
            writer.name("applicationsSearch")
            ApplicationsSearchQuery_ResponseAdapter.ApplicationsSearch.obj().nullable().toJson(writer, customScalarAdapters, value.applicationsSearch)
        }
    }

    object ApplicationsSearch : Adapter<ApplicationsSearchQuery.ApplicationsSearch> {
        val RESPONSE_NAMES: List<String> = listOf("apps")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplicationsSearchQuery.ApplicationsSearch {
            var apps: List<ApplicationsSearchQuery.App>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers each element so that App can rewind it. For example,
                    // [{...},{...}] gives a two-item list, while apps: null gives null and not an
                    // empty list.
                    0 -> apps = ApplicationsSearchQuery_ResponseAdapter.App.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ApplicationsSearchQuery.ApplicationsSearch(
                apps = apps
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplicationsSearchQuery.ApplicationsSearch) {
            writer.name("apps")
            ApplicationsSearchQuery_ResponseAdapter.App.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.apps)
        }
    }

    object App : Adapter<ApplicationsSearchQuery.App> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplicationsSearchQuery.App {
            var __typename: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // The first pass only picks up __typename, so an element without it fails here with
            // IllegalStateException before the fragment is read.
            checkNotNull(__typename) {
                "__typename was not found"
            }
            // This goes back to the start of this element, so the fragment adapter can read keys
            // the loop above skipped. It relies on the buffering from obj(true) in
            // ApplicationsSearch.
            reader.rewind()
            val applicationSearchCard = ApplicationSearchCardImpl_ResponseAdapter.ApplicationSearchCard.fromJson(reader, customScalarAdapters)

            return ApplicationsSearchQuery.App(
                __typename = __typename,
                applicationSearchCard = applicationSearchCard
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplicationsSearchQuery.App) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // No name is written before this call, so the fragment's output lands inside the same
            // object, right after __typename.
            ApplicationSearchCardImpl_ResponseAdapter.ApplicationSearchCard.toJson(writer, customScalarAdapters, value.applicationSearchCard)
        }
    }
}
