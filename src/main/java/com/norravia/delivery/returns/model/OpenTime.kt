/*
 * Pairs a day string with a time string as a plain value holder.
 */
package com.norravia.delivery.returns.model

data class OpenTime(val day: String, val time: String)
