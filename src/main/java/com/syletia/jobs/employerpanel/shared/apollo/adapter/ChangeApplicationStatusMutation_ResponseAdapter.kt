/*
 * Converts the response of the status-changing mutation between JSON and
 * ChangeApplicationStatusMutation values. Data reads changeMultiAppStatus through the
 * ChangeMultiAppStatus adapter wrapped in obj(). That adapter passes its status field to
 * ApplicationStatus_ResponseAdapter. The nested adapter is declared before Data, but Kotlin
 * objects are referenced only when called, so the order of the two declarations makes no
 * difference.
 */
package com.syletia.jobs.employerpanel.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.shared.apollo.ChangeApplicationStatusMutation
import com.syletia.jobs.employerpanel.shared.apollo.type.ApplicationStatus
import com.syletia.jobs.employerpanel.shared.apollo.type.adapter.ApplicationStatus_ResponseAdapter

object ChangeApplicationStatusMutation_ResponseAdapter {
    object ChangeMultiAppStatus: Adapter<ChangeApplicationStatusMutation.ChangeMultiAppStatus> {
        val RESPONSE_NAMES = listOf("status")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeApplicationStatusMutation.ChangeMultiAppStatus {
            var _status: ApplicationStatus? = null
            // Because keys are matched by name, status is found wherever it appears among the
            // object's keys, and any other selectName result ends the loop.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _status = ApplicationStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing status makes the !! throw, so a ChangeMultiAppStatus is never built with a
            // null status.
            return ChangeApplicationStatusMutation.ChangeMultiAppStatus(
                status = _status!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeApplicationStatusMutation.ChangeMultiAppStatus) {
            writer.name("status")
            ApplicationStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
        }
    }

    object Data: Adapter<ChangeApplicationStatusMutation.Data> {
        val RESPONSE_NAMES = listOf("changeMultiAppStatus")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeApplicationStatusMutation.Data {
            var _changeMultiAppStatus: ChangeApplicationStatusMutation.ChangeMultiAppStatus? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() opens and closes the nested object around
                    // ChangeMultiAppStatus.fromJson, which reads only the keys inside it.
                    0 -> _changeMultiAppStatus = ChangeMultiAppStatus.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // changeMultiAppStatus is required, and if the key is absent the !! throws
            // NullPointerException.
            return ChangeApplicationStatusMutation.Data(
                changeMultiAppStatus = _changeMultiAppStatus!!
            )
        }

        /**
         * This writes the single key and then the nested object, and the obj() wrapper adds that
         * object's braces.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeApplicationStatusMutation.Data) {
            writer.name("changeMultiAppStatus")
            ChangeMultiAppStatus.obj().toJson(writer, customScalarAdapters, value.changeMultiAppStatus)
        }
    }
}
