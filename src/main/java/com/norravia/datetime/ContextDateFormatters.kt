package com.norravia.datetime

import android.content.Context
import androidx.core.os.ConfigurationCompat

/**
 * Date formatters in the locale the context's configuration shows, e.g. "3 Dec" for shortDate in
 * English.
 */
val Context.dateFormatters: DateFormatters
    get() = DateFormatters(ConfigurationCompat.getLocales(resources.configuration)[0] ?: java.util.Locale.getDefault())

/**
 * The formatters in the context's locale, as [dateFormatters] builds them (the call form the date modules use).
 */
@JvmName("dateFormattersOf")
fun getDateFormatters(context: Context): DateFormatters = context.dateFormatters

/**
 * The formatters in the context's locale, as [dateFormatters] builds them (the call form screens use).
 */
@JvmName("formattersOf")
fun Context.getDateFormatters(): DateFormatters = dateFormatters

