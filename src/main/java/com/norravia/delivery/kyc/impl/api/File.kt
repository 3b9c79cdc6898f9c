/*
 * Serializable pair of a file's name and its identifier.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.Serializable

@Serializable
internal data class File(val filename: String, val id: String)
