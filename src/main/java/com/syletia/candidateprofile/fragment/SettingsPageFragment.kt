/*
 * Reads and writes the GraphQL fragment SettingsPageFragment on CandidateProfileSettings, which
 * holds per-channel notification frequencies and a visibility setting. The companion invoke reads
 * each field from a ResponseReader in RESPONSE_FIELDS order and reads the nested Notifications
 * through readObject. marshaller writes the same fields back by the same indices. Enum fields
 * travel as raw strings: reading maps them through safeValueOf and writing emits rawValue. Each
 * RESPONSE_FIELDS array must stay index-aligned with its reader and marshaller, and QUERY_DOCUMENT
 * must select the same fields.
 */
package com.syletia.candidateprofile.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseFieldMarshaller
import com.apollographql.apollo.api.ResponseReader
import com.syletia.candidateprofile.type.CandidateProfileNotificationFrequency
import com.syletia.candidateprofile.type.CandidateProfileVisibility

public data class SettingsPageFragment(
  public val notifications: Notifications,
  public val visibility: CandidateProfileVisibility?,
  public val __typename: String,
) {
  /**
   * Writes by index into the outer RESPONSE_FIELDS; a null visibility goes out as a null string,
   * while notifications delegates to the nested marshaller.
   */
  public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeObject(RESPONSE_FIELDS[0], notifications.marshaller())
    writer.writeString(RESPONSE_FIELDS[1], visibility?.rawValue)
    writer.writeString(RESPONSE_FIELDS[2], __typename)
  }

  public data class Notifications(
    public val email: CandidateProfileNotificationFrequency?,
    public val push: CandidateProfileNotificationFrequency?,
    public val __typename: String,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], email?.rawValue)
      writer.writeString(RESPONSE_FIELDS[1], push?.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], __typename)
    }

    public companion object {
      /**
       * Indices 0 and 1 are nullable enum fields and index 2 is the required __typename, and both
       * invoke and marshaller depend on this order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forEnum("email", "email", null, true, null),
        ResponseField.forEnum("push", "push", null, true, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Notifications = Notifications(
        email = reader.readString(RESPONSE_FIELDS[0])?.let {
          CandidateProfileNotificationFrequency.safeValueOf(it)
        },
        push = reader.readString(RESPONSE_FIELDS[1])?.let {
          CandidateProfileNotificationFrequency.safeValueOf(it)
        },
        __typename = reader.readString(RESPONSE_FIELDS[2])!!
      )
    }
  }

  public companion object {
    public const val QUERY_DOCUMENT: String = "fragment SettingsPageFragment on CandidateProfileSettings {\n" +
        "  notifications {\n" +
        "    email\n" +
        "    push\n" +
        "    __typename\n" +
        "  }\n" +
        "  visibility\n" +
        "  __typename\n" +
        "}"

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forObject("notifications", "notifications", null, false, null),
      ResponseField.forEnum("visibility", "visibility", null, true, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )

    /**
     * notifications and __typename are required, so a null from the reader for either makes the !!
     * throw NullPointerException, while an absent visibility simply stays null.
     */
    public operator fun invoke(reader: ResponseReader): SettingsPageFragment = SettingsPageFragment(
      notifications = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
        Notifications.invoke(reader)
      }!!,
      visibility = reader.readString(RESPONSE_FIELDS[1])?.let {
        CandidateProfileVisibility.safeValueOf(it)
      },
      __typename = reader.readString(RESPONSE_FIELDS[2])!!
    )
  }
}
