/*
 * Serializable wrapper whose only field, data, has no default, so decoding fails when data is
 * missing.
 */
package com.norravia.useraccounts.dac7.profile.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class Dac7StatusResponse(
    val data: Dac7Data
)
