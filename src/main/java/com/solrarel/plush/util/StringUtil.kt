package com.solrarel.plush.util

import android.content.Context
import android.text.format.DateFormat
import android.util.Patterns
import java.util.Date

object StringUtil {

    /** The first value that is neither null nor empty, or null when there is none. */
    fun coalesce(vararg values: String?): String? = values.firstOrNull { !it.isNullOrEmpty() }

    /** [millis] as the device's short time, as a notification's timestamp shows it. */
    fun getTimestampString(context: Context, millis: Long): String =
        DateFormat.getTimeFormat(context).format(Date(millis))

    fun isValidUrl(url: String?): Boolean =
        !url.isNullOrEmpty() && Patterns.WEB_URL.matcher(url).matches()

    /** Drops the backslashes that escape a JSON payload sent as a string. */
    fun unescapeJsonString(value: String): String =
        value.replace("\\\"", "\"").replace("\\\\", "\\").replace("\\{", "{").replace("\\}", "}")
}
