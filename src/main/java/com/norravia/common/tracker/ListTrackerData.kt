package com.norravia.common.tracker

import org.json.JSONArray

/** A list as one tracker value: its items as a JSON array string. */
fun List<String>.asTrackerData(): String = JSONArray(this).toString()
