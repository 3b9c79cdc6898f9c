/*
 * Pattern strings that DateFormatters passes to DateTimeFormatter.ofPattern; JvmName fixes the
 * name of the Java class that exposes them as DateFormattersKt.
 */
@file:JvmName("DateFormattersKt")

package com.norravia.datetime

const val PATTERN_SHORT_TIME = "HH:mm"
const val PATTERN_SHORT_DATE = "d MMM"
const val PATTERN_MEDIUM_DATE = "dd MMMM"
const val PATTERN_LONG_DATE = "d MMMM yyyy"
const val PATTERN_FULL_DATE_TIME = "dd.MM.yyyy, HH:mm"
const val PATTERN_NUMERIC_DATE = "dd.MM"
const val PATTERN_FULL_NUMERIC_DATE = "dd.MM.yyyy"
const val PATTERN_MONTH_YEAR = "MMMM yyyy"
