/*
 * Converts the JSON response of the notification-settings update mutation into nested response
 * objects and back, using one adapter object per level: Data, then CandidateProfile, then
 * NotificationsSettings, then Notifications. At each level, fromJson matches field names with
 * selectName against that level's RESPONSE_NAMES list. It passes nested objects to the next
 * adapter wrapped in obj(), which opens and closes the surrounding JSON object, and builds its
 * result once the loop ends. toJson walks the same chain, writing each name and handing the value
 * to the same adapter. The two leaf values go to the frequency enum's adapter wrapped in
 * nullable().
 */
package com.syletia.jobs.candidateprofile.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.candidateprofile.impl.UpdateNotificationSettingsMutation
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileNotificationFrequency
import com.syletia.jobs.candidateprofile.impl.type.adapter.CandidateProfileNotificationFrequency_ResponseAdapter

object UpdateNotificationSettingsMutation_ResponseAdapter {
  object Data : Adapter<UpdateNotificationSettingsMutation.Data> {
    /**
     * The position of each name is the index selectName returns, so this list's order must match
     * the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "candidateProfile"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateNotificationSettingsMutation.Data {
      var __candidateProfile: UpdateNotificationSettingsMutation.CandidateProfile? = null
      // Fields may arrive in any order, and each matched name assigns its slot, so a name seen
      // twice keeps its last value. The loop returns as soon as selectName yields anything other
      // than 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null leave candidateProfile null, and a missing field leaves
          // the initial null in place; Data accepts both.
          0 -> __candidateProfile = CandidateProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> return UpdateNotificationSettingsMutation.Data(
            candidateProfile = __candidateProfile
          )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateNotificationSettingsMutation.Data
    ) {
      writer.name("candidateProfile")
      // The name is always written, even when candidateProfile is null, in which case nullable()
      // writes a JSON null.
      CandidateProfile.obj().nullable().toJson(writer, customScalarAdapters, value.candidateProfile)
    }
  }

  object CandidateProfile : Adapter<UpdateNotificationSettingsMutation.CandidateProfile> {
    val RESPONSE_NAMES: List<String> = listOf(
      "notificationsSettings"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateNotificationSettingsMutation.CandidateProfile {
      var __notificationsSettings: UpdateNotificationSettingsMutation.NotificationsSettings? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // notificationsSettings is required: if the loop ends without this field, the !! below
          // throws NullPointerException instead of building the object.
          0 -> __notificationsSettings = NotificationsSettings.obj().fromJson(reader, customScalarAdapters)
          else -> return UpdateNotificationSettingsMutation.CandidateProfile(
            notificationsSettings = __notificationsSettings!!
          )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateNotificationSettingsMutation.CandidateProfile
    ) {
      writer.name("notificationsSettings")
      NotificationsSettings.obj().toJson(writer, customScalarAdapters, value.notificationsSettings)
    }
  }

  object NotificationsSettings : Adapter<UpdateNotificationSettingsMutation.NotificationsSettings> {
    val RESPONSE_NAMES: List<String> = listOf(
      "notifications"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateNotificationSettingsMutation.NotificationsSettings {
      var __notifications: UpdateNotificationSettingsMutation.Notifications? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The same rule applies here: a missing notifications field makes the !! below throw.
          0 -> __notifications = Notifications.obj().fromJson(reader, customScalarAdapters)
          else -> return UpdateNotificationSettingsMutation.NotificationsSettings(
            notifications = __notifications!!
          )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateNotificationSettingsMutation.NotificationsSettings
    ) {
      writer.name("notifications")
      Notifications.obj().toJson(writer, customScalarAdapters, value.notifications)
    }
  }

  object Notifications : Adapter<UpdateNotificationSettingsMutation.Notifications> {
    val RESPONSE_NAMES: List<String> = listOf(
      "email",
      "push"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateNotificationSettingsMutation.Notifications {
      var __email: CandidateProfileNotificationFrequency? = null
      var __push: CandidateProfileNotificationFrequency? = null
      // Either leaf may be absent or null because both start as null. For example, a payload
      // holding only "push" yields Notifications with email = null and push set.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __email = CandidateProfileNotificationFrequency_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> __push = CandidateProfileNotificationFrequency_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> return UpdateNotificationSettingsMutation.Notifications(
            email = __email,
            push = __push
          )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateNotificationSettingsMutation.Notifications
    ) {
      // Both names are always written, email before push, and null values are written as JSON
      // null.
      writer.name("email")
      CandidateProfileNotificationFrequency_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.email)
      writer.name("push")
      CandidateProfileNotificationFrequency_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.push)
    }
  }
}
