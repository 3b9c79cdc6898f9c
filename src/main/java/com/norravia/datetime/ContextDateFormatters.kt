package com.norravia.datetime

import android.content.Context
import androidx.core.os.ConfigurationCompat

/**
 * Date formatters in the locale the context's configuration shows, e.g. "3 Dec" for shortDate in
 * English.
 */
val Context.dateFormatters: DateFormatters
    get() = DateFormatters(ConfigurationCompat.getLocales(resources.configuration)[0] ?: java.util.Locale.getDefault())
