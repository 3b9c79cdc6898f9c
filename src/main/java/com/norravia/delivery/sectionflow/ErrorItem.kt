/*
 * Serializable error entry holding one code string and one description string.
 */
package com.norravia.delivery.sectionflow

import kotlinx.serialization.Serializable

@Serializable
data class ErrorItem(val code: String, val description: String)
