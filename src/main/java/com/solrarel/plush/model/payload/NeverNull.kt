package com.solrarel.plush.model.payload

/** This value, or [default]'s when it is null. */
internal inline fun <T> T?.neverNull(default: () -> T): T = this ?: default()
