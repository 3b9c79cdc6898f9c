/*
 * Holds a day and its opening-time text as plain strings.
 */
package com.norravia.delivery.pl.impl.domain.models

data class OpenTime(
    val day: String,
    val time: String,
)
