/*
 * Outer response envelope whose single data field holds the flag payload.
 */
package com.norravia.delivery.flagcontrol

import kotlinx.serialization.Serializable

@Serializable
internal data class FlagControlResponse(val data: Data)
