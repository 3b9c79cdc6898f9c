/*
 * Reads and writes SettingsPageFragment data through Apollo's JSON reader and writer, using one
 * adapter for the settings and one for the nested notifications object. Each fromJson collects
 * fields by their index in RESPONSE_NAMES until selectName yields no further listed name, then
 * builds the data class. notifications and dashboardEnabled are required; visibility and both
 * frequencies may be null. Enum fields go through the type adapters wrapped in nullable(), so a
 * JSON null becomes a Kotlin null and is written back as null.
 */
package com.syletia.jobs.candidateprofile.impl.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileNotificationFrequency
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileVisibility
import com.syletia.jobs.candidateprofile.impl.type.adapter.CandidateProfileNotificationFrequency_ResponseAdapter
import com.syletia.jobs.candidateprofile.impl.type.adapter.CandidateProfileVisibility_ResponseAdapter

object SettingsPageFragmentImpl_ResponseAdapter {
  object SettingsPageFragment : Adapter<com.syletia.jobs.candidateprofile.impl.fragment.SettingsPageFragment> {
    /**
     * The indexes in this list drive the when branches below, so both must keep the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("notifications", "visibility", "dashboardEnabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.syletia.jobs.candidateprofile.impl.fragment.SettingsPageFragment {
      var _notifications: com.syletia.jobs.candidateprofile.impl.fragment.SettingsPageFragment.Notifications? = null
      var _visibility: CandidateProfileVisibility? = null
      var _dashboardEnabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _notifications = Notifications.obj().fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into null instead of handing it to the enum adapter.
          1 -> _visibility = CandidateProfileVisibility_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _dashboardEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with NullPointerException if notifications or dashboardEnabled never appeared; a
      // missing visibility simply stays null.
      return com.syletia.jobs.candidateprofile.impl.fragment.SettingsPageFragment(
        notifications = _notifications!!,
        visibility = _visibility,
        dashboardEnabled = _dashboardEnabled!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.syletia.jobs.candidateprofile.impl.fragment.SettingsPageFragment) {
      writer.name("notifications")
      Notifications.obj().toJson(writer, customScalarAdapters, value.notifications)
      writer.name("visibility")
      // A null visibility is written as JSON null, so the field is present in every output.
      CandidateProfileVisibility_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.visibility)
      writer.name("dashboardEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.dashboardEnabled)
    }
  }

  object Notifications : Adapter<com.syletia.jobs.candidateprofile.impl.fragment.SettingsPageFragment.Notifications> {
    /**
     * Neither frequency is required, so an empty notifications object reads as both values null.
     */
    val RESPONSE_NAMES: List<String> = listOf("email", "push")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.syletia.jobs.candidateprofile.impl.fragment.SettingsPageFragment.Notifications {
      var _email: CandidateProfileNotificationFrequency? = null
      var _push: CandidateProfileNotificationFrequency? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _email = CandidateProfileNotificationFrequency_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _push = CandidateProfileNotificationFrequency_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There are no !! checks here, so absent keys simply leave both fields null.
      return com.syletia.jobs.candidateprofile.impl.fragment.SettingsPageFragment.Notifications(email = _email, push = _push)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.syletia.jobs.candidateprofile.impl.fragment.SettingsPageFragment.Notifications) {
      writer.name("email")
      // Writes each frequency even when it is null, matching the nullable reads in fromJson.
      CandidateProfileNotificationFrequency_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.email)
      writer.name("push")
      CandidateProfileNotificationFrequency_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.push)
    }
  }
}
