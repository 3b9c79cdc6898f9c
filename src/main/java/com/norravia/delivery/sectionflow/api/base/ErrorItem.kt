/*
 * Pairs an error code with its readable description as one serializable value.
 */
package com.norravia.delivery.sectionflow.api.base

import kotlinx.serialization.Serializable

@Serializable
public data class ErrorItem(val code: String, val description: String)
